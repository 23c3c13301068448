package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class SerialFieldListener extends ClickListener {
	final CardTopUpPanel panel;

	final AgentDialog dialog;

	SerialFieldListener(final CardTopUpPanel panel, AgentDialog screen) {
		this.panel = panel;
		this.dialog = screen;
	}

	/**
	 * Same steps as CardCodeFieldListener, but for serialField. The action label is empty and its
	 * callback, SerialNextAction, has an empty body.
	 */
	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		panel.screen.game.ui.keyboard.reset();
		panel.screen.game.ui.keyboard.attach(panel.serialField, false, "");
		panel.screen.game.ui.keyboard.setAction("", false, panel.screen, new SerialNextAction(this));
	}

}
