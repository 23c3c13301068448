/*
 * Lays out four bet option panels in a row with 50-unit gaps and controls which panel shows its
 * glow. Each panel receives both this bar and the table screen.
 */
package auto.atm.lobby.game.xocdia;

import com.badlogic.gdx.scenes.scene2d.Group;

public final class BetOptionBar extends Group {
	TableScreen table;
	public BetOptionPanel optionOne, optionTwo, optionThree, optionFour;

	public BetOptionBar(TableScreen table) {
		this.table = table;

		optionOne = new OptionOnePanel(this, table);
		addActor(optionOne);
		// The size is set as soon as the first panel exists, from four of its widths plus three
		// 50-unit gaps (150), so every panel is assumed to be as wide as the first.
		setSize(optionOne.getWidth() * 4 + 150, optionOne.getHeight());
		optionOne.setPosition(0, 0);

		optionTwo = new OptionTwoPanel(this, table);
		addActor(optionTwo);
		optionTwo.setPosition(optionOne.getX() + optionOne.getWidth() + 50, 0);

		optionThree = new OptionThreePanel(this, table);
		addActor(optionThree);
		optionThree.setPosition(optionTwo.getX() + optionTwo.getWidth() + 50, 0);

		optionFour = new OptionFourPanel(this, table);
		addActor(optionFour);
		optionFour.setPosition(optionThree.getX() + optionThree.getWidth() + 50, 0);
	}

	/**
	 * Index 0 clears every glow. Indexes 1 to 4 light only the matching panel and clear the
	 * others; for example, 3 lights optionThree. Any other index matches no case, so the current
	 * glows stay as they are.
	 */
	public final void selectOption(int index) {
		switch (index) {
		case 0: {
			optionOne.setGlowVisible(false);
			optionTwo.setGlowVisible(false);
			optionThree.setGlowVisible(false);
			optionFour.setGlowVisible(false);
		}
			break;
		case 1: {
			optionOne.setGlowVisible(true);
			optionTwo.setGlowVisible(false);
			optionThree.setGlowVisible(false);
			optionFour.setGlowVisible(false);
		}
			break;
		case 2: {
			optionOne.setGlowVisible(false);
			optionTwo.setGlowVisible(true);
			optionThree.setGlowVisible(false);
			optionFour.setGlowVisible(false);
		}
			break;
		case 3: {
			optionOne.setGlowVisible(false);
			optionTwo.setGlowVisible(false);
			optionThree.setGlowVisible(true);
			optionFour.setGlowVisible(false);
		}
			break;
		case 4: {
			optionOne.setGlowVisible(false);
			optionTwo.setGlowVisible(false);
			optionThree.setGlowVisible(false);
			optionFour.setGlowVisible(true);
		}
			break;
		}
	}
}
