/*
 * The first chip: exactly the table's stake, and the chip onState activates when the stake
 * changes.
 */
package auto.atm.lobby.game.xocdia;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The chip worth the table's stake. */
final class ChipOneButton extends ChipButton {
	ChipOneButton(BetChipBar bar, TextureRegion region) {
		super(bar, region);
	}

	@Override
	long amount() {
		return bar.table.stake;
	}
}
