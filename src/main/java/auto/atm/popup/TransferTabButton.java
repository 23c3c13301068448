/*
 * Tab button that switches AgentDialog to its transfer tab when activated.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class TransferTabButton extends SelectableItem {

final AgentDialog screen;

TransferTabButton(final AgentDialog screen, final String title, final TextureRegion background, final BitmapFont font, final Color normalColor) {
	super(title, background, font, normalColor);
	this.screen = screen;
}

@Override
public final void onActivate() {
	// Index 5 is the selectTab case that shows transferPanel and highlights transferTab.
	screen.selectTab(5);
}

}
