/*
 * Builds a horizontal bar of five chip buttons and a highlight image that sits behind the chosen
 * chip. Each button is placed 50 units past the right edge of the one before it, and each receives
 * this bar when it is constructed. moveHighlight centres the highlight on whichever chip it is
 * given.
 */
package auto.atm.lobby.game.xocdia;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import auto.atm.core.Assets;

import com.badlogic.gdx.utils.Align;

public final class BetChipBar extends Group {
	TableScreen table;
	Image chipBackground;
	public ChipButton chipOne, chipTwo, chipThree, chipFour, allIn;

	public BetChipBar(TableScreen table) {
		this.table = table;

		chipBackground = new Image(Assets.getInstance().atlas.findRegion("muccuocxoay"));
		addActor(chipBackground);
		chipBackground.setOrigin(Align.center);

		chipOne = new ChipOneButton(this, Assets.getInstance().atlas.findRegion("muccuoc1"));
		chipOne.setPosition(0, 0);
		addActor(chipOne);

		chipTwo = new ChipTwoButton(this, Assets.getInstance().atlas.findRegion("muccuoc2"));
		chipTwo.setPosition(chipOne.getX() + chipOne.getWidth() + 50, 0);
		addActor(chipTwo);

		chipThree = new ChipThreeButton(this, Assets.getInstance().atlas.findRegion("muccuoc3"));
		chipThree.setPosition(chipTwo.getX() + chipTwo.getWidth() + 50, 0);
		addActor(chipThree);

		chipFour = new ChipFourButton(this, Assets.getInstance().atlas.findRegion("muccuoc4"));
		chipFour.setPosition(chipThree.getX() + chipThree.getWidth() + 50, 0);
		addActor(chipFour);

		allIn = new AllInButton(this, Assets.getInstance().atlas.findRegion("btnTatTay"));
		// Only the all-in button hides its amount label; the four value chips keep theirs.
		allIn.amountLabel.setVisible(false);
		allIn.setPosition(chipFour.getX() + chipFour.getWidth() + 50, 0);
		addActor(allIn);

		// The highlight starts centred on the first chip, offset by 1 unit on each axis, the same
		// offset that moveHighlight uses.
		chipBackground.setPosition(chipOne.getX(Align.center) + 1, chipOne.getY(Align.center) + 1, Align.center);

		// The bar's size comes from the first chip only, which assumes all five chips share its
		// width. For example, a chip width of 100 gives 5 × 100 + 4 gaps × 50 = 700.
		setSize(chipOne.getWidth() * 5 + 200, chipOne.getHeight());
	}

	public final void moveHighlight(ChipButton button) {
		chipBackground.setPosition(button.getX(Align.center) + 1, button.getY(Align.center) + 1, Align.center);
	}
}
