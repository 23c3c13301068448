/*
 * The third chip: 10 times the stake, for example 1000 at a stake of 100.
 */
package auto.atm.lobby.game.xocdia;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The chip worth 10 x the table's stake. */
final class ChipThreeButton extends ChipButton {
	ChipThreeButton(BetChipBar bar, TextureRegion region) {
		super(bar, region);
	}

	@Override
	long amount() {
		return 10 * bar.table.stake;
	}
}
