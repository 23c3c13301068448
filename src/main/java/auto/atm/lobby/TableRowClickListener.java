/*
 * Click handling for a TableRow. A click copies the table's required gold, max bet, step and id
 * into GameState. It then either offers a deposit through the confirm dialog, or sets the current
 * bet to the max bet, opens the waiting dialog and asks ResourceUtil to join the table. Touch down
 * fades the row to half alpha, and touch up restores full alpha, each over 0.2 seconds.
 */
package auto.atm.lobby;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.game.GameState;
import auto.atm.model.TableData;
import auto.atm.util.ResourceUtil;

final class TableRowClickListener
  extends ClickListener
{
  final LobbyScreen screen;
  final TableData tableData;
  final TableRow row;
  
  TableRowClickListener(TableRow paramTableRow, LobbyScreen paramLobbyScreen, TableData paramTableData)
  {
    this.row = paramTableRow;
    this.screen = paramLobbyScreen;
    this.tableData = paramTableData;
  }
  
  @Override
  public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2)
  {
    // These writes come before the check below, so GameState holds this table's values even when
    // only the deposit prompt is shown.
    GameState.getInstance().tableRequiredGold = this.tableData.requiredGold;
    GameState.getInstance().tableBetMax = this.tableData.maxBet;
    GameState.getInstance().tableStep = this.tableData.step;
    // The id is narrowed to short, so ids outside -32768..32767 wrap.
    GameState.getInstance().tableId = (short)this.tableData.id;
    // When lacksRequiredGold() is true, a confirm dialog offering a deposit is shown instead of joining.
    if (GameState.getInstance().lacksRequiredGold())
    {
      this.row.screen.game.confirmDialog.show("Bạn không đủ tiền để vào chơi bàn này. Bạn cần ít nhất " + GameState.formatCoins(this.tableData.requiredGold) + "Gold. Bạn có muốn nạp tiền không?", new DepositConfirmListener(this));
    }
    else
    {
      // The chained assignment leaves both currentBet and tableBetMax equal to maxBet.
      GameState.getInstance().currentBet = (GameState.getInstance().tableBetMax = this.tableData.maxBet);
      this.row.screen.game.waitingDialog.open();
      ResourceUtil.joinTable(this.tableData.id, -1L);
    }
  }
  
  @Override
  public final boolean touchDown(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2)
  {
    this.row.addAction(Actions.alpha(0.5F, 0.2F));
    // Returns super's result so ClickListener still tracks the press and can fire clicked on
    // release.
    return super.touchDown(paramInputEvent, paramFloat1, paramFloat2, paramInt1, paramInt2);
  }
  
  @Override
  public final void touchUp(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2)
  {
    // super runs first so the click is resolved before the fade back to full alpha starts.
    super.touchUp(paramInputEvent, paramFloat1, paramFloat2, paramInt1, paramInt2);
    this.row.addAction(Actions.alpha(1.0F, 0.2F));
  }
}
