/*
 * Binds a panel's onRound once at construction, with one constructor per panel type, and runs it
 * on every click. ClickListener's own clicked is not called.
 */
package auto.atm.lobby.game.xocdia;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tap on a door or an outcome panel runs the panel's onRound (its bet). */
final class BetPanelClickListener extends ClickListener {
	final Runnable onBet;

	BetPanelClickListener(OddEvenBetPanel panel) {
		onBet = panel::onRound;
	}

	BetPanelClickListener(DoorBetPanel panel) {
		onBet = panel::onRound;
	}

	BetPanelClickListener(BetOptionPanel panel) {
		onBet = panel::onRound;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		onBet.run();
	}
}
