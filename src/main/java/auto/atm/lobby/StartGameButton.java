package auto.atm.lobby;

import auto.atm.core.Game;
import auto.atm.game.GameState;
import auto.atm.service.ResourceUtil;
import auto.atm.widget.SelectableItem;

final class StartGameButton
  extends SelectableItem
{
  final LobbyPanel screen;
  final Game menu;
  
  StartGameButton(LobbyPanel paramLobbyPanel, String paramString, Game paramGame)
  {
    super(paramString);
    this.screen = paramLobbyPanel;
    this.menu = paramGame;
  }
  
  @Override
  public final void onActivate()
  {
    GameState.getInstance().refreshAi();
    GameState.getInstance().flushInput();
    // The bet dialog opens only when at least one table and one player are listed. Otherwise the
    // need-table message is shown.
    if ((GameState.getInstance().tables.size() > 0) && (GameState.getInstance().players.size() > 0))
    {
      this.menu.betDialog.show();
      this.menu.dialog.open();
    }
    else
    {
      ResourceUtil.showNeedTable();
    }
  }
}
