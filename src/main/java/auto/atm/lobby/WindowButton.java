package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.ui.lobby.widget.BaseScreen;
import auto.atm.widget.SelectableItem;

/**
 * Activating it opens the support dialog. The string is only the button label.
 */
final class WindowButton
  extends SelectableItem
{
  final MainGame menu;
  final BaseScreen screen;
  
  WindowButton(BaseScreen paramLobbyPanel, String paramString, MainGame paramGame)
  {
    super(paramString);
    this.screen = paramLobbyPanel;
    this.menu = paramGame;
  }
  
  @Override
  public final void onActivate()
  {
    this.menu.supportDialog.open();
    LobbyPanel.showing = true;
  }
}
