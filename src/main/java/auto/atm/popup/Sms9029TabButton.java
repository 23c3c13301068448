/*
 * Tab button that asks AgentDialog for tab 3 when activated.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class Sms9029TabButton extends SelectableItem {

final AgentDialog screen;

Sms9029TabButton(final AgentDialog screen, final String title, final TextureRegion background, final BitmapFont font, final Color normalColor) {
	super(title, background, font, normalColor);
	this.screen = screen;
}

@Override
public final void onActivate() {
	// In selectTab, index 3 highlights this button but leaves every panel hidden.
	screen.selectTab(3);
}

}
