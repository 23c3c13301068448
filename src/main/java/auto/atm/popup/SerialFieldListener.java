/*
 * Click listener for the serial field: each tap hides the game keyboard, attaches it to
 * serialField and reopens it. It passes a SerialNextAction built from this listener as the
 * callback.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class SerialFieldListener extends ClickListener {
	final CardTopUpPanel panel;

	final AgentDialog dialog;

	SerialFieldListener(final CardTopUpPanel panel, AgentDialog screen) {
		this.panel = panel;
		this.dialog = screen;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		panel.screen.game.keyboard.hide();
		panel.screen.game.keyboard.attach(panel.serialField, false, "");
		// Opens with an empty key label, unlike the Next label used for the card code field.
		panel.screen.game.keyboard.open("", false, panel.screen, new SerialNextAction(this));
	}

}
