/*
 * Base class for the xocdia chip buttons. Each subclass supplies amount(), usually a multiple of
 * the table's stake. refresh writes that amount on the chip's centred label, and activation copies
 * it into the table's currentBet and highlights the chip through BetChipBar. Amounts are computed
 * on each call, so refresh must run again after the stake changes.
 */
package auto.atm.lobby.game.xocdia;

import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/** A chip of the chip bar: a tap makes its amount the bet amount and moves the highlight onto it. */
public abstract class ChipButton extends SelectableItem {
	final BetChipBar bar;
	public Label amountLabel;

	ChipButton(BetChipBar bar, TextureRegion region) {
		super(region);
		this.bar = bar;
		amountLabel = new Label("", Assets.getInstance().labelStyle);
		amountLabel.setSize(getWidth(), getHeight());
		amountLabel.setAlignment(Align.center);
		// Ignoring touches lets a tap on the text land on the chip itself.
		amountLabel.setTouchable(Touchable.disabled);
		addActor(amountLabel);
	}

	/** The amount this chip bets. */
	abstract long amount();

	void refresh() {
		amountLabel.setText(GameState.formatShort(amount()));
	}

	@Override
	public void onActivate() {
		bar.table.currentBet = amount();
		bar.moveHighlight(this);
	}
}
