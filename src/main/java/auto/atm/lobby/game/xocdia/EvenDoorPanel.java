/*
 * Handles taps on the even door by passing door id 2 to TableScreen.bet, which checks the phase
 * and the dealer.
 */
package auto.atm.lobby.game.xocdia;

/** The even door ("Cuachan2"): its bets go as door 2 (OddDoorPanel is the odd door, door 1). */
final class EvenDoorPanel extends DoorBetPanel {
	final TableScreen table;

	EvenDoorPanel(TableScreen table) {
		this.table = table;
	}

	@Override
	public void onRound() {
		table.bet((byte) 2);
	}
}
