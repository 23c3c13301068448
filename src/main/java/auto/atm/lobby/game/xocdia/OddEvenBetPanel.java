/*
 * Base actor for an odd/even bet area, built from the "cuale2" region. It stacks a background, a
 * hidden glow that spins around the panel's centre, and two amount labels (the lower one red), and
 * starts both bet fields at zero. The totals are package-visible fields, and only resetBets
 * changes them here. Subclasses implement onRound, and the attached BetPanelClickListener receives
 * the panel.
 */
package auto.atm.lobby.game.xocdia;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public abstract class OddEvenBetPanel extends Group {
	/**
	 * Both regions come from the same atlas entry.
	 */
	com.badlogic.gdx.graphics.g2d.TextureRegion panelRegion, hoverRegion;
	Image panelImage, glowImage;
	Label topLabel, bottomLabel;
	long topBet, bottomBet;

	public OddEvenBetPanel() {
		panelRegion = Assets.getInstance().atlas.findRegion("cuale2");
		hoverRegion = Assets.getInstance().atlas.findRegion("cuale2");
		panelImage = new Image(panelRegion);
		addActor(panelImage);
		// The panel takes the background's size here, and the glow centring and the label widths
		// below depend on it.
		setSize(panelImage.getWidth(), panelImage.getHeight());

		glowImage = new Image(Assets.getInstance().atlas.findRegion("winxocdia"));
		glowImage.setOrigin(Align.center);
		glowImage.getColor().a = 0.7f;
		// The panel is still at (0,0), so this centre matches the local centre of the background.
		glowImage.setPosition(this.getX(Align.center), this.getY(Align.center), Align.center);
		glowImage.addAction(Actions.forever(Actions.rotateBy(360, 3)));
		glowImage.setVisible(false);
		addActor(glowImage);

		topLabel = new Label("100K", Assets.getInstance().betLabelStyle);
		topLabel.setWidth(this.getWidth());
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
	 * Both labels show the raw "0"; the bet fields and their label text are updated together.
	 */
	public final void resetBets() {
		topBet = 0;
		topLabel.setText(topBet + "");

		bottomBet = 0;
		bottomLabel.setText(bottomBet + "");
	}
}
