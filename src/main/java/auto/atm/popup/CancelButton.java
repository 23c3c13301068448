/*
 * Transfer panel button that empties both the ID and amount fields; nothing is sent to the server.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class CancelButton extends SelectableItem {

final TransferPanel panel;
final AgentDialog screen;

CancelButton(final TransferPanel panel, final String title, final AgentDialog screen) {
	super(title);
	this.panel = panel;
	this.screen = screen;
}

@Override
public final void onActivate() {
	panel.idField.setText("");
	panel.goldField.setText("");
}

}
