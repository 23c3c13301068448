package auto.atm.lobby;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.Game;

/**
 * A click shows infoDialog after the base click handling runs.
 */
final class CloseDialogListener
  extends ClickListener
{
  final Game menu;
  final LobbyPanel screen;
  
  CloseDialogListener(LobbyPanel paramLobbyPanel, Game paramGame)
  {
    this.screen = paramLobbyPanel;
    this.menu = paramGame;
  }
  
  @Override
  public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2)
  {
    super.clicked(paramInputEvent, paramFloat1, paramFloat2);
    this.menu.infoDialog.show();
  }
}
