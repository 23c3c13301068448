/*
 * Base actor for one betting option. It shows a background, a column of four coin images whose
 * front and back mix depends on the type, an odds label, a hidden rotating glow, and two amount
 * labels. It keeps two running totals, each mirrored in its own label: the add methods accumulate,
 * the set methods replace, and resetBets sets both to zero. Subclasses supply onRound, and a
 * BetPanelClickListener attached at the end of the constructor receives this panel.
 */
package auto.atm.lobby.game.xocdia;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.game.GameState;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public abstract class BetOptionPanel extends Group {
	/**
	 * In every case both regions are loaded from the same atlas entry.
	 */
	com.badlogic.gdx.graphics.g2d.TextureRegion texture, hoverTexture;
	Image background;
	Image glow;
	Label firstLabel, secondLabel;
	Label oddsLabel;
	/**
	 * Each total is the only source for its label's text, so any change must go through the
	 * methods below to keep the two in step.
	 */
	private long firstTotal, secondTotal;

	/**
	 * The type picks the coin pattern and the odds. Type 1 uses four fronts and type 2 four backs,
	 * both with "1:10". Type 3 puts one back under three fronts and type 4 one front under three
	 * backs, both with "1:3". Any other value skips the switch, which leaves background and
	 * oddsLabel null and the panel size zero for everything laid out afterwards.
	 */
	public BetOptionPanel(int type) {
		switch (type) {
		case 1: {
			texture = Assets.getInstance().atlas.findRegion("cuanho");
			hoverTexture = Assets.getInstance().atlas.findRegion("cuanho");
			background = new Image(texture);
			addActor(background);
			// The panel's size is taken from the background here, before the odds label, the glow
			// and the amount labels size or place themselves from getWidth and getHeight.
			setSize(background.getWidth(), background.getHeight());

			Image coinOne = new Image(Assets.getInstance().coinFront);
			coinOne.setSize(40, 40);
			// Coins are stacked upward from y = 25, each one 40 high plus a 1-unit gap: y = 25,
			// 66, 107, 148.
			coinOne.setPosition(10, 25);
			addActor(coinOne);

			Image coinTwo = new Image(Assets.getInstance().coinFront);
			coinTwo.setSize(40, 40);
			coinTwo.setPosition(10, coinOne.getY() + coinOne.getHeight() + 1);
			addActor(coinTwo);

			Image coinThree = new Image(Assets.getInstance().coinFront);
			coinThree.setSize(40, 40);
			coinThree.setPosition(10, coinTwo.getY() + coinTwo.getHeight() + 1);
			addActor(coinThree);

			Image coinFour = new Image(Assets.getInstance().coinFront);
			coinFour.setSize(40, 40);
			coinFour.setPosition(10, coinThree.getY() + coinThree.getHeight() + 1);
			addActor(coinFour);

			oddsLabel = new Label("1:10", Assets.getInstance().labelStyle);
			// The odds label fills the whole panel, so centre alignment puts its text in the
			// middle of the panel.
			oddsLabel.setSize(this.getWidth(), this.getHeight());
			oddsLabel.setAlignment(Align.center);
			oddsLabel.setColor(Color.YELLOW);
			addActor(oddsLabel);

		}
			break;
		case 2: {
			texture = Assets.getInstance().atlas.findRegion("cuanho");
			hoverTexture = Assets.getInstance().atlas.findRegion("cuanho");
			background = new Image(texture);
			addActor(background);
			setSize(background.getWidth(), background.getHeight());

			Image coinOne = new Image(Assets.getInstance().coinBack);
			coinOne.setSize(40, 40);
			coinOne.setPosition(10, 25);
			addActor(coinOne);

			Image coinTwo = new Image(Assets.getInstance().coinBack);
			coinTwo.setSize(40, 40);
			coinTwo.setPosition(10, coinOne.getY() + coinOne.getHeight() + 1);
			addActor(coinTwo);

			Image coinThree = new Image(Assets.getInstance().coinBack);
			coinThree.setSize(40, 40);
			coinThree.setPosition(10, coinTwo.getY() + coinTwo.getHeight() + 1);
			addActor(coinThree);

			Image coinFour = new Image(Assets.getInstance().coinBack);
			coinFour.setSize(40, 40);
			coinFour.setPosition(10, coinThree.getY() + coinThree.getHeight() + 1);
			addActor(coinFour);

			oddsLabel = new Label("1:10", Assets.getInstance().labelStyle);
			oddsLabel.setSize(this.getWidth(), this.getHeight());
			oddsLabel.setAlignment(Align.center);
			oddsLabel.setColor(Color.YELLOW);
			addActor(oddsLabel);

		}
			break;
		case 3: {
			texture = Assets.getInstance().atlas.findRegion("cuanho");
			hoverTexture = Assets.getInstance().atlas.findRegion("cuanho");
			background = new Image(texture);
			addActor(background);
			setSize(background.getWidth(), background.getHeight());

			Image coinOne = new Image(Assets.getInstance().coinBack);
			coinOne.setSize(40, 40);
			coinOne.setPosition(10, 25);
			addActor(coinOne);

			Image coinTwo = new Image(Assets.getInstance().coinFront);
			coinTwo.setSize(40, 40);
			coinTwo.setPosition(10, coinOne.getY() + coinOne.getHeight() + 1);
			addActor(coinTwo);

			Image coinThree = new Image(Assets.getInstance().coinFront);
			coinThree.setSize(40, 40);
			coinThree.setPosition(10, coinTwo.getY() + coinTwo.getHeight() + 1);
			addActor(coinThree);

			Image coinFour = new Image(Assets.getInstance().coinFront);
			coinFour.setSize(40, 40);
			coinFour.setPosition(10, coinThree.getY() + coinThree.getHeight() + 1);
			addActor(coinFour);

			oddsLabel = new Label("1:3", Assets.getInstance().labelStyle);
			oddsLabel.setSize(this.getWidth(), this.getHeight());
			oddsLabel.setAlignment(Align.center);
			oddsLabel.setColor(Color.YELLOW);
			addActor(oddsLabel);

		}
			break;
		case 4: {
			texture = Assets.getInstance().atlas.findRegion("cuanho");
			hoverTexture = Assets.getInstance().atlas.findRegion("cuanho");
			background = new Image(texture);
			addActor(background);
			setSize(background.getWidth(), background.getHeight());

			Image coinOne = new Image(Assets.getInstance().coinFront);
			coinOne.setSize(40, 40);
			coinOne.setPosition(10, 25);
			addActor(coinOne);

			Image coinTwo = new Image(Assets.getInstance().coinBack);
			coinTwo.setSize(40, 40);
			coinTwo.setPosition(10, coinOne.getY() + coinOne.getHeight() + 1);
			addActor(coinTwo);

			Image coinThree = new Image(Assets.getInstance().coinBack);
			coinThree.setSize(40, 40);
			coinThree.setPosition(10, coinTwo.getY() + coinTwo.getHeight() + 1);
			addActor(coinThree);

			Image coinFour = new Image(Assets.getInstance().coinBack);
			coinFour.setSize(40, 40);
			coinFour.setPosition(10, coinThree.getY() + coinThree.getHeight() + 1);
			addActor(coinFour);

			oddsLabel = new Label("1:3", Assets.getInstance().labelStyle);
			oddsLabel.setSize(this.getWidth(), this.getHeight());
			oddsLabel.setAlignment(Align.center);
			oddsLabel.setColor(Color.YELLOW);
			addActor(oddsLabel);

		}
			break;
		}

		glow = new Image(Assets.getInstance().atlas.findRegion("winxocdia"));
		// The glow is shrunk to 80% before it is positioned, because centring with Align.center
		// uses the actor's current size.
		glow.setSize(glow.getWidth() * 0.8f, glow.getHeight() * 0.8f);
		glow.setOrigin(Align.center);
		glow.getColor().a = 0.7f;
		// The panel has not been positioned by its parent yet and is still at (0,0), so its centre
		// in parent coordinates equals its local centre, and the glow lands in the middle of the
		// panel.
		glow.setPosition(this.getX(Align.center), this.getY(Align.center), Align.center);
		// Because the origin is at the centre, the glow spins in place, one full turn every 3
		// seconds, indefinitely, even while hidden.
		glow.addAction(Actions.forever(Actions.rotateBy(360, 3)));
		glow.setVisible(false);
		addActor(glow);

		firstLabel = new Label("100K", Assets.getInstance().betLabelStyle);
		firstLabel.setWidth(this.getWidth());
		// The first label is flush with the top edge; the second label, shown in red, sits 2 units
		// above the bottom.
		firstLabel.setPosition(0, this.getHeight() - firstLabel.getHeight());
		firstLabel.setAlignment(Align.center);
		addActor(firstLabel);

		secondLabel = new Label("100K", Assets.getInstance().betLabelStyle);
		secondLabel.setColor(Color.RED);
		secondLabel.setWidth(this.getWidth());
		secondLabel.setPosition(0, 2);
		secondLabel.setAlignment(Align.center);
		addActor(secondLabel);

		// This replaces the "100K" placeholder text with zeros before the panel is shown.
		resetBets();

		addListener(new BetPanelClickListener(this));
	}

	public abstract void onRound();

	/**
	 * Adds to the first total with no range check, so a negative bet lowers it. The label is
	 * re-rendered through GameState.formatShort.
	 */
	public final void addFirstBet(long bet) {
		firstTotal += bet;
		firstLabel.setText(GameState.formatShort(firstTotal) + "");
	}

	public final void setGlowVisible(boolean visible) {
		glow.setVisible(visible);
	}

	public final void resetBets() {
		firstTotal = 0;
		// Reset writes the plain "0" rather than going through formatShort, unlike the add and set
		// methods.
		firstLabel.setText(firstTotal + "");

		secondTotal = 0;
		secondLabel.setText(secondTotal + "");
	}

	public final void addSecondBet(long bet) {
		secondTotal += bet;
		secondLabel.setText(GameState.formatShort(secondTotal) + "");
	}

	/**
	 * Overwrites the first total instead of adding to it, for example when a full amount arrives
	 * at once.
	 */
	public final void setFirstBet(long bet) {
		firstTotal = bet;
		firstLabel.setText(GameState.formatShort(firstTotal) + "");
	}

	public final void setSecondBet(long bet) {
		secondTotal = bet;
		secondLabel.setText(GameState.formatShort(secondTotal) + "");
	}
}
