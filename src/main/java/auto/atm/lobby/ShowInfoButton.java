/*
 * Lobby button that opens the mail dialog with GameState's current mail list.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

final class ShowInfoButton
  extends SelectableItem
{
  final MainGame menu;
  final LobbyPanel screen;
  
  ShowInfoButton(LobbyPanel paramLobbyPanel, String paramString, MainGame paramGame)
  {
    super(paramString);
    this.screen = paramLobbyPanel;
    this.menu = paramGame;
  }
  
  @Override
  public final void onActivate()
  {
    // Passes GameState's mails to the mail dialog on every activation.
    this.menu.mailDialog.show(GameState.getInstance().mails);
  }
}
