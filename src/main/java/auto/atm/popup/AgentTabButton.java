/*
 * Tab button that switches AgentDialog to its agent tab when activated.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class AgentTabButton extends SelectableItem {

final AgentDialog screen;

AgentTabButton(final AgentDialog screen, final String title, final TextureRegion background, final BitmapFont font, final Color normalColor) {
	super(title, background, font, normalColor);
	this.screen = screen;
}

@Override
public final void onActivate() {
	// Index 6 is the selectTab case that shows agentPanel and highlights agentTab.
	screen.selectTab(6);
}

}
