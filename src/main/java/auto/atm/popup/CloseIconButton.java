/*
 * Corner X button of AgentDialog; activating it closes the dialog's host.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class CloseIconButton extends SelectableItem {

final AgentDialog screen;

CloseIconButton(AgentDialog screen, String title) {
	super(title);
	this.screen = screen;
}

@Override
public final void onActivate() {
	this.screen.host.close();
}

}
