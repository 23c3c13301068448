/*
 * Outcome panel 3: super(3) sets its type, and a tap sends door id 5 through TableScreen.bet.
 */
package auto.atm.lobby.game.xocdia;

/** The outcome panel of type 3 (three red one white): its bets go as door 5. */
final class OptionThreePanel extends BetOptionPanel {
	final TableScreen table;

	OptionThreePanel(BetOptionBar bar, TableScreen table) {
		super(3);
		this.table = table;
	}

	@Override
	public void onRound() {
		table.bet((byte) 5);
	}
}
