package auto.atm.lobby;

import auto.atm.core.Game;
import auto.atm.widget.SelectableItem;

/**
 * Activating it shows the history dialog. The string is only the button label.
 */
final class PanelButton
  extends SelectableItem
{
  final Game menu;
  final LobbyPanel screen;
  
  PanelButton(LobbyPanel paramLobbyPanel, String paramString, Game paramGame)
  {
    super(paramString);
    this.screen = paramLobbyPanel;
    this.menu = paramGame;
  }
  
  @Override
  public final void onActivate()
  {
    this.menu.historyDialog.show();
  }
}
