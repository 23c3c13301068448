/*
 * Handles taps on the odd door. It repeats TableScreen.bet's checks itself and sends door 1 with
 * table.currentBet, or shows the game's toast when betting is closed.
 */
package auto.atm.lobby.game.xocdia;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import auto.atm.util.ResourceUtil;

final class OddDoorPanel extends OddEvenBetPanel {
	final TableScreen table;
	final MainGame dialog;

	OddDoorPanel(TableScreen table, MainGame dialog) {
		this.table = table;
		this.dialog = dialog;
	}

	/**
	 * Places a type-1 bet of table.currentBet only while betting is open and the player is not the
	 * dealer. Otherwise it shows a not-yet-time toast.
	 */
	@Override
	public final void onRound() {
		if (table.bettingOpen) {
			GameState state = GameState.getInstance();
			// When the player is the dealer, nothing happens and no toast shows.
			if (!state.player.userName.equals(table.dealerName)) {
				// A toast still showing from an earlier closed-betting tap is hidden before the
				// bet is sent.
				if (dialog.toast.isVisible()) {
					dialog.toast.setVisible(false);
				}

				ResourceUtil.placeBet((byte) 1, table.currentBet);
			}
		} else {
			dialog.toast.setMessage("Chưa đến thời gian đặt cược !");
		}
	}
}
