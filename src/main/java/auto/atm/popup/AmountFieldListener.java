/*
 * Click listener on the transfer panel's amount field; it rebinds the shared on-screen keyboard to
 * that field in numeric mode.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class AmountFieldListener extends ClickListener {

final TransferPanel panel;
final AgentDialog screen;

AmountFieldListener(TransferPanel panel, final AgentDialog screen) {
	super();
	this.panel = panel;
	this.screen = screen;
}

@Override
public final void clicked(InputEvent event, float x, float y) {
	super.clicked(event, x, y);
	// Hides any open keyboard before binding it to goldField.
	panel.owner.game.keyboard.hide();
	panel.owner.game.keyboard.attach(panel.goldField, false, "");
	panel.owner.game.keyboard.open("", true, panel.owner, new EmptyCallbackB(this));
	// Numeric mode is set after open, on every click.
	panel.owner.game.keyboard.setNumeric(true);
}

}
