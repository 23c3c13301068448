/*
 * Base actor for a door-style bet area. It has one background image, a hidden rotating glow
 * centred on it, and two amount labels (top, and a red bottom one) that start at zero. Unlike
 * BetOptionPanel it has no add or set methods; topBet and bottomBet are package-visible fields,
 * and only resetBets changes them here. Subclasses implement onRound, and a BetPanelClickListener
 * receives the panel.
 */
package auto.atm.lobby.game.xocdia;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public abstract class DoorBetPanel extends Group {
	com.badlogic.gdx.graphics.g2d.TextureRegion doorRegion, frameRegion;
	Image doorImage, glowImage;
	Label topLabel, bottomLabel;
	long topBet, bottomBet;

	public DoorBetPanel() {
		doorRegion = Assets.getInstance().atlas.findRegion("Cuachan2");
		frameRegion = Assets.getInstance().atlas.findRegion("Cuachan2");
		doorImage = new Image(doorRegion);
		addActor(doorImage);
		// The size is copied from the door image before the glow and labels use getWidth and
		// getHeight to place themselves.
		setSize(doorImage.getWidth(), doorImage.getHeight());

		glowImage = new Image(Assets.getInstance().atlas.findRegion("winxocdia"));
		glowImage.setOrigin(Align.center);
		glowImage.getColor().a = 0.7f;
		// The panel is still at (0,0), so this centre is the panel's local centre and the unscaled
		// glow is centred on it.
		glowImage.setPosition(this.getX(Align.center), this.getY(Align.center), Align.center);
		glowImage.addAction(Actions.forever(Actions.rotateBy(360, 3)));
		glowImage.setVisible(false);
		addActor(glowImage);

		topLabel = new Label("100K", Assets.getInstance().betLabelStyle);
		topLabel.setWidth(this.getWidth());
		// The top label sits 5 units below the top edge and the bottom label 8 units above the
		// bottom.
		topLabel.setPosition(0, this.getHeight() - topLabel.getHeight() - 5);
		topLabel.setAlignment(Align.center);
		addActor(topLabel);

		bottomLabel = new Label("100K", Assets.getInstance().betLabelStyle);
		bottomLabel.setColor(Color.RED);
		bottomLabel.setWidth(this.getWidth());
		bottomLabel.setPosition(0, 8);
		bottomLabel.setAlignment(Align.center);
		addActor(bottomLabel);

		resetBets();

		addListener(new BetPanelClickListener(this));
	}

	public abstract void onRound();

	public final void setGlowVisible(boolean visible) {
		glowImage.setVisible(visible);
	}

	/**
	 * Replaces the "100K" placeholders with unformatted zeros; the field and its label must be
	 * changed together to stay in step.
	 */
	public final void resetBets() {
		topBet = 0;
		topLabel.setText(topBet + "");

		bottomBet = 0;
		bottomLabel.setText(bottomBet + "");
	}
}
