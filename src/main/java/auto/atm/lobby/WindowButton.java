package auto.atm.lobby;

import auto.atm.core.Game;
import auto.atm.widget.SelectableItem;

/**
 * Activating it shows the wallet dialog. The string is only the button label.
 */
final class WindowButton
  extends SelectableItem
{
  final Game menu;
  final LobbyPanel screen;
  
  WindowButton(LobbyPanel paramLobbyPanel, String paramString, Game paramGame)
  {
    super(paramString);
    this.screen = paramLobbyPanel;
    this.menu = paramGame;
  }
  
  @Override
  public final void onActivate()
  {
    this.menu.walletDialog.show();
  }
}
