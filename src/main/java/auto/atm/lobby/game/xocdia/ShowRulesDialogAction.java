/*
 * Menu entry that vibrates and then sends a Packet with command byte -116 through the shared
 * NetworkClient. Any exception from building or sending the packet is printed and swallowed, so
 * the user sees no error.
 */
package auto.atm.lobby.game.xocdia;

import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;
import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

final class ShowRulesDialogAction extends SelectableItem {
	final TableScreen table;

	ShowRulesDialogAction(TableScreen table, String text) {
		super(text);
		this.table = table;
	}

	@Override
	public final void onActivate() {
		GameState.getInstance().vibrate();

		try {
			Packet packet = new Packet((byte) -116);
			NetworkClient.getInstance().send(packet);
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
