/*
 * Plays the open sound, then slides one card of the target stack from the screen centre to its
 * laid-out place and runs a SlotMoveDoneTask when it arrives.
 */
package auto.atm.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import auto.atm.config.Constants;
import auto.atm.MainGame;
import auto.atm.game.GameState;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;

final class SlotMoveTask implements Runnable {
	final MeldSeat owner;
	final CardStack target;
	final int index;

	SlotMoveTask(MeldSeat owner, CardStack target, int index) {
		this.owner = owner;
		this.target = target;
		this.index = index;
	}

	@Override
	public final void run() {
		GameState.getInstance().playOpenSound();
		Card card;
		card = target.findCard(index);
		if (card == null) {
			// fall back to the last placed card
			try {
				// If the index is not in the stack, the last card is used; if that lookup throws,
				// card 0 is tried.
				card = target.getCard(target.cardIds.size() - 1);
			} catch (Exception ignored) {
				card = target.getCard(0);
				ignored.printStackTrace();
			}
		}
		card.setVisible(true);
		card.clearActions();
		// The laid-out position is saved before the card is moved, because it is where the slide
		// ends.
		float f1 = card.getX();
		float f2 = card.getY();
		// start from the screen centre and slide back to the card's place
		card.setPosition(MainGame.width / 2 - card.getWidth() / 2 - target.getParent().getX(), MainGame.height / 2 - card.getHeight() / 2 - target.getParent().getY());
		card.addAction(Actions.sequence(Actions.moveTo(f1, f2, Constants.moveDuration), Actions.run(new SlotMoveDoneTask(this))));
	}
}
