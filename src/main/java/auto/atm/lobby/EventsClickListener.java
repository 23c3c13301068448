/*
 * A lobby click handler that opens the game's info dialog each time it fires. The dialog is
 * reached through the MainGame given at construction, so the same dialog opens whichever lobby
 * panel holds the listener.
 */
package auto.atm.lobby;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.MainGame;

/**
 * A click shows infoDialog after the base click handling runs.
 */
final class EventsClickListener
  extends ClickListener
{
  final MainGame menu;
  final LobbyPanel screen;
  
  EventsClickListener(LobbyPanel paramLobbyPanel, MainGame paramGame)
  {
    this.screen = paramLobbyPanel;
    this.menu = paramGame;
  }
  
  @Override
  public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2)
  {
    super.clicked(paramInputEvent, paramFloat1, paramFloat2);
    this.menu.infoDialog.open();
  }
}
