/*
 * Animates a MeldSeat's card stack as it is rearranged. It saves each listed card's position, has
 * the stack rearrange the cards, then saves the new positions. Each card is put back at its old
 * spot and slides to its new one. The owner's mode and selected ids are read during the run.
 */
package auto.atm.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import auto.atm.config.Constants;
import com.badlogic.gdx.math.Vector2;

public final class LayoutTask implements Runnable {
	final MeldSeat owner;
	final int[] ids;

	public LayoutTask(MeldSeat owner, int[] ids) {
		this.owner = owner;
		this.ids = ids;
	}

	@Override
	public final void run() {
		Vector2[] arrayOfVector12 = new Vector2[this.ids.length];
		Vector2[] arrayOfVector22 = new Vector2[this.ids.length];
		for (int i = 0; i < owner.stack.cards.size(); i++) {
			// Running tweens are stopped so that none keeps moving a card after its start and end
			// positions have been captured.
			owner.stack.getCard(i).clearActions();
		}
		for (int i = 0; i < this.ids.length; i++) {
			if (owner.stack.findCard(this.ids[i]) != null) {
				arrayOfVector12[i] = new Vector2(owner.stack.findCard(this.ids[i]).getX(), owner.stack.findCard(this.ids[i]).getY());
			} else {
				// Cards that are not found get (0,0), which keeps both arrays aligned with ids;
				// those cards are skipped when animating.
				arrayOfVector12[i] = new Vector2(0, 0);
			}
		}
		// Mode 0 passes the selected ids to moveCards; any other mode uses setCards.
		if (owner.mode == 0) {
			owner.stack.moveCards(this.ids, owner.getSelectedIds());
		} else {
			owner.stack.setCards(this.ids, false, false);
		}
		for (int i = 0; i < this.ids.length; i++) {

			if (owner.stack.findCard(this.ids[i]) != null) {
				arrayOfVector22[i] = new Vector2(owner.stack.findCard(this.ids[i]).getX(), owner.stack.findCard(this.ids[i]).getY());
			} else {
				arrayOfVector22[i] = new Vector2(0, 0);
			}
		}
		// animate each card from its old position to its new one
		for (int i = 0; i < this.ids.length; i++) {
			if (owner.stack.findCard(this.ids[i]) != null) {
				owner.stack.findCard(this.ids[i]).setPosition(arrayOfVector12[i].x, arrayOfVector12[i].y);
				owner.stack.findCard(this.ids[i]).addAction(Actions.moveTo(arrayOfVector22[i].x, arrayOfVector22[i].y, Constants.moveDuration));
			}
		}
		// The selected ids are added after the tweens are scheduled, so this task does not animate
		// them.
		owner.stack.addCards(owner.getSelectedIds());

	}
}
