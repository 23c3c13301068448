package auto.atm.lobby;

import auto.atm.core.Game;
import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

final class ShowInfoButton
  extends SelectableItem
{
  final Game menu;
  final LobbyPanel screen;
  
  ShowInfoButton(LobbyPanel paramLobbyPanel, String paramString, Game paramGame)
  {
    super(paramString);
    this.screen = paramLobbyPanel;
    this.menu = paramGame;
  }
  
  @Override
  public final void onActivate()
  {
    // Passes GameState's playerList to the list view on every activation.
    this.menu.playerListView.setItems(GameState.getInstance().playerList);
  }
}
