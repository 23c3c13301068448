/*
 * Outcome panel 2: super(2) sets its type, and a tap sends door id 4 through TableScreen.bet.
 */
package auto.atm.lobby.game.xocdia;

/** The outcome panel of type 2 (four white coins): its bets go as door 4. */
final class OptionTwoPanel extends BetOptionPanel {
	final TableScreen table;

	OptionTwoPanel(BetOptionBar bar, TableScreen table) {
		super(2);
		this.table = table;
	}

	@Override
	public void onRound() {
		table.bet((byte) 4);
	}
}
