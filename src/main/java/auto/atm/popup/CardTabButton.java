/*
 * Card tab button used by two popups. Built with an AgentDialog, it selects that dialog's tab 1;
 * built with a RewardExchangePopup, it shows that popup's tab 0.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class CardTabButton extends SelectableItem {

final AgentDialog screen;
/** Set when the button is the exchange popup's card tab (its tab 0). */
RewardExchangePopup exchange;

CardTabButton(final AgentDialog screen, final String title, final TextureRegion background, final BitmapFont font, final Color normalColor) {
	super(title, background, font, normalColor);
	this.screen = screen;
}

CardTabButton(final RewardExchangePopup exchange, final String title, final TextureRegion background, final BitmapFont font, final Color normalColor) {
	super(title, background, font, normalColor);
	// screen stays null in this mode, but onActivate checks exchange first, so screen is never
	// dereferenced here.
	this.screen = null;
	this.exchange = exchange;
}

@Override
public final void onActivate() {
	if (this.exchange != null) this.exchange.showTab(0);
	else this.screen.selectTab(1);
}

}
