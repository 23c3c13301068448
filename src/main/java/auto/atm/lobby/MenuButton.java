/*
 * Lobby button that opens the deposit dialog. The partner id is read from settings on every
 * activation, so the check always uses the current value.
 */
package auto.atm.lobby;

import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

final class MenuButton
  extends SelectableItem
{
  final LobbyPanel screen;
  
  MenuButton(LobbyPanel paramLobbyPanel, String paramString)
  {
    super(paramString);
    this.screen = paramLobbyPanel;
  }
  
  @Override
  public final void onActivate()
  {
    // Opens the deposit dialog unless the partner id is 10.
    if (this.screen.game.settings.getPartnerId() != 10) {
      this.screen.game.depositDialog.open();
    }
  }
}
