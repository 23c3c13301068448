package auto.atm.popup;

import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ai;

final class CardTabButton extends SelectableItem {

final AgentDialog screen;

CardTabButton(final AgentDialog screen, final String title, final ai background, final BitmapFont font, final Color normalColor) {
	super(title, background, font, normalColor);
	this.screen = screen;
}

/**
 * Index 1 must match the card case in AgentDialog.selectTab. Change both together.
 */
@Override
public final void onActivate() {
	this.screen.selectTab(1);
}

}
