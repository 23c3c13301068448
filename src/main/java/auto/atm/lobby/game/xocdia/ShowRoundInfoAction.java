/*
 * Menu entry that vibrates, then does nothing more for the dealer. For any other player it opens
 * the round info panel and, only while fewer than four players are counted, sends a Packet with
 * command byte -124.
 */
package auto.atm.lobby.game.xocdia;

import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;
import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

final class ShowRoundInfoAction extends SelectableItem {
	final TableScreen table;

	ShowRoundInfoAction(TableScreen table, String text) {
		super(text);
		this.table = table;
	}

	@Override
	public final void onActivate() {
		GameState.getInstance().vibrate();

		GameState state = GameState.getInstance();
		// The player's userName must not be null, because equals is called on it; a null
		// dealerName simply counts as "not the dealer".
		if (!state.player.userName.equals(table.dealerName)) {
			table.roundInfoPanel.setOpen(true);
			if (table.playerCount < 4) {
				try {
					Packet packet = new Packet((byte) -124);
					NetworkClient.getInstance().send(packet);

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}
}
