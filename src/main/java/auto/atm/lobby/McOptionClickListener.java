/*
 * Applies a clicked McOption. It stores the option's gold as the lobby-wide selected level, opens
 * the waiting dialog and hides the popup. It then relabels the popup button, asks ResourceUtil to
 * refresh the table list, and moves the highlight from the previous pick to this one.
 */
package auto.atm.lobby;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.game.GameState;
import auto.atm.util.ResourceUtil;

final class McOptionClickListener
  extends ClickListener
{
  final McOption option;
  final LobbyScreen screen;
  final McPopup popup;
  
  McOptionClickListener(McOption paramMcOption, LobbyScreen paramLobbyScreen, McPopup paramMcPopup)
  {
    option = paramMcOption;
    screen = paramLobbyScreen;
    popup = paramMcPopup;
  }
  
  @Override
  public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2)
  {
    // The chosen level is stored in LobbyScreen.selectedLevel, where 0 means no level filter.
    LobbyScreen.selectedLevel = option.gold;
    option.screen.game.waitingDialog.open();
    popup.hide();
    if (option.gold == 0L) {
      popup.cancelButton.setLabelText("Tất cả MC");
    } else {
      popup.cancelButton.setLabelText(GameState.formatCoins(option.gold) + " Gold");
    }
    ResourceUtil.refreshTableList();
    // selectedOption is null before the first pick, so there may be no old highlight to clear.
    if (popup.selectedOption != null) {
      popup.selectedOption.setHighlighted(false);
    }
    popup.selectedOption = option;
    option.setHighlighted(true);
    // cancelImage was added after cancelButton, so it draws over the button until hidden here.
    popup.cancelImage.setVisible(false);
    super.clicked(paramInputEvent, paramFloat1, paramFloat2);
  }
}
