package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class AmountFieldListener extends ClickListener {

final TransferPanel panel;
final AgentDialog screen;

AmountFieldListener(TransferPanel panel, final AgentDialog screen) {
	super();
	this.panel = panel;
	this.screen = screen;
}

/**
 * Same keyboard setup as for the ID field, but bound to the amount field. Numeric mode is switched
 * on only after show is called.
 */
@Override
public final void clicked(InputEvent event, float x, float y) {
	super.clicked(event, x, y);
	panel.owner.game.screen.keyboard.clear();
	panel.owner.game.screen.keyboard.bind(panel.goldField, false, "");
	panel.owner.game.screen.keyboard.show("", true, panel.owner, new EmptyCallbackB(this));
	panel.owner.game.screen.keyboard.setNumeric(true);
}

}
