/*
 * The button that opens and closes McPopup. Each activation flips popup.opened. When the flag
 * becomes true, the frame, list and background are shown; otherwise popup.hide() hides them and
 * resets the flag.
 */
package auto.atm.lobby;

import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class McToggleButton
  extends SelectableItem
{
  final McPopup popup;
  final LobbyScreen screen;
  
  McToggleButton(McPopup paramMcPopup, String paramString, TextureRegion paramTextureRegion, BitmapFont paramBitmapFont, Color paramColor, LobbyScreen paramLobbyScreen)
  {
    super(paramString, paramTextureRegion, paramBitmapFont, paramColor);
    this.popup = paramMcPopup;
    this.screen = paramLobbyScreen;
  }
  
  @Override
  public final void onActivate()
  {
    // McPopupCloseListener also goes through hide, so this flip stays correct after a background
    // click closes the popup.
    this.popup.opened = (!this.popup.opened);
    if (this.popup.opened)
    {
      this.popup.opened = true;
      this.popup.mcImage.setVisible(true);
      this.popup.listScroll.setVisible(true);
      this.popup.background.setVisible(true);
    }
    else
    {
      this.popup.hide();
    }
  }
}
