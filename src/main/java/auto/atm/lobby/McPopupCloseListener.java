/*
 * Click listener on McPopup's full-screen background. A click anywhere on it runs the base
 * ClickListener handling and then hides the popup. Hiding also clears the opened flag, so the
 * toggle button stays in step.
 */
package auto.atm.lobby;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class McPopupCloseListener
  extends ClickListener
{
  final LobbyScreen screen;
  final McPopup popup;
  
  McPopupCloseListener(McPopup paramMcPopup, LobbyScreen paramLobbyScreen)
  {
    this.popup = paramMcPopup;
    this.screen = paramLobbyScreen;
  }
  
  @Override
  public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2)
  {
    super.clicked(paramInputEvent, paramFloat1, paramFloat2);
    this.popup.hide();
  }
}
