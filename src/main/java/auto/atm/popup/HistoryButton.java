/*
 * Transfer panel button that sends a packet of code -73 with no body.
 */
package auto.atm.popup;

import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;
import auto.atm.widget.SelectableItem;

final class HistoryButton extends SelectableItem {

final TransferPanel owner;
final AgentDialog screen;

HistoryButton(final TransferPanel owner, final String title, final AgentDialog screen) {
	super(title);
	this.owner = owner;
	this.screen = screen;
}

@Override
public final void onActivate() {
	// Any error while building or sending is printed and otherwise ignored.
	try {
		final Packet p = new Packet((byte) -73);
		NetworkClient.getInstance().send(p);
	} catch (Exception e) {
		e.printStackTrace();
	}
}

}
