/*
 * A chip whose amount is the player's gold, read at the time of the call, so a tap bets the
 * balance at that moment.
 */
package auto.atm.lobby.game.xocdia;

import auto.atm.game.GameState;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** All in: the bet amount is the player's whole balance. */
final class AllInButton extends ChipButton {
	AllInButton(BetChipBar bar, TextureRegion region) {
		super(bar, region);
	}

	@Override
	long amount() {
		return GameState.getInstance().player.gold;
	}
}
