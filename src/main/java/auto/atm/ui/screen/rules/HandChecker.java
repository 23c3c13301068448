/*
 * Tells whether exactly three card codes share one rank. For example, 5, 18 and 31 all have rank
 * 5, so they pass.
 */
package auto.atm.ui.screen.rules;

/** The 3-card table's hand rule. Card codes 0..51: rank = code % 13. */
public final class HandChecker {
	private HandChecker() {
	}

	/** Three cards of one rank ("Sáp"). */
	public static boolean isSpecialHand(int[] cards) {
		return cards.length == 3 && cards[0] % 13 == cards[1] % 13 && cards[1] % 13 == cards[2] % 13;
	}
}
