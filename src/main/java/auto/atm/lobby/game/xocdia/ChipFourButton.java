/*
 * The fourth chip: 50 times the stake, for example 5000 at a stake of 100.
 */
package auto.atm.lobby.game.xocdia;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The chip worth 50 x the table's stake. */
final class ChipFourButton extends ChipButton {
	ChipFourButton(BetChipBar bar, TextureRegion region) {
		super(bar, region);
	}

	@Override
	long amount() {
		return 50 * bar.table.stake;
	}
}
