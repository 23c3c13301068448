/*
 * The second chip: 5 times the stake, for example 500 at a stake of 100.
 */
package auto.atm.lobby.game.xocdia;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The chip worth 5 x the table's stake. */
final class ChipTwoButton extends ChipButton {
	ChipTwoButton(BetChipBar bar, TextureRegion region) {
		super(bar, region);
	}

	@Override
	long amount() {
		return 5 * bar.table.stake;
	}
}
