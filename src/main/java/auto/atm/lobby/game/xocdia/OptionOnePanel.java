/*
 * Outcome panel 1: super(1) sets its type, and a tap sends door id 3 through TableScreen.bet.
 */
package auto.atm.lobby.game.xocdia;

/** The outcome panel of type 1 (four red coins): its bets go as door 3. */
final class OptionOnePanel extends BetOptionPanel {
	final TableScreen table;

	OptionOnePanel(BetOptionBar bar, TableScreen table) {
		super(1);
		this.table = table;
	}

	@Override
	public void onRound() {
		table.bet((byte) 3);
	}
}
