/*
 * Outcome panel 4: super(4) sets its type, and a tap sends door id 6 through TableScreen.bet.
 */
package auto.atm.lobby.game.xocdia;

/** The outcome panel of type 4 (one red three white): its bets go as door 6. */
final class OptionFourPanel extends BetOptionPanel {
	final TableScreen table;

	OptionFourPanel(BetOptionBar bar, TableScreen table) {
		super(4);
		this.table = table;
	}

	@Override
	public void onRound() {
		table.bet((byte) 6);
	}
}
