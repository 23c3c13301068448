/*
 * Click listener on the transfer panel's ID field. It binds the shared keyboard to idField with a
 * "Next" label; idField.nextField links on to the amount field.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ConfirmTransferListener extends ClickListener {

final TransferPanel panel;
final AgentDialog screen;

ConfirmTransferListener(final TransferPanel panel, final AgentDialog screen) {
	super();
	this.panel = panel;
	this.screen = screen;
}

@Override
public final void clicked(InputEvent event, float x, float y) {
	super.clicked(event, x, y);
	panel.owner.game.keyboard.hide();
	panel.owner.game.keyboard.attach(panel.idField, false, "");

	panel.owner.game.keyboard.open("Next", true, panel.owner, new EmptyCallbackA(this));
}

}
