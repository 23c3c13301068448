/*
 * Lets the local player swap two cards among the seat's three rows by dragging. A single shared
 * dragCard on the seat stands in for the card being moved while the pointer is down. On release
 * the drop point is matched to the nearest of 13 slot centres, and the two ids are swapped inside
 * the rows' cardIds lists before both rows are laid out again.
 */
package auto.atm.lobby.table.listener;

import auto.atm.lobby.table.game.ArrangeBoard;
import auto.atm.scene.ArrangeSeat;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

/**
 * Drag a card of the local rows onto another: the two swap places. While dragging, the seat's
 * drag card follows the finger; the drop slot is the nearest of the 13 card places.
 */
public final class ArrangeCardListener extends DragListener {
	final ArrangeSeat seat;
	final Card card;
	final ArrangeBoard board;

	public ArrangeCardListener(ArrangeSeat seat, Card card, ArrangeBoard board) {
		this.seat = seat;
		this.card = card;
		this.board = board;
	}

	@Override
	public void dragStart(InputEvent event, float x, float y, int pointer) {
		// The shared drag card carries no swap of its own, so dragging it is ignored.
		if (card == seat.dragCard) return;
		// The drag card copies the dragged card's index, so it looks like that card.
		seat.dragCard.setIndex(card.index);
		seat.dragCard.setVisible(true);
		seat.dragCard.toFront();
		// Places the drag card under the pointer right away, before the first drag event.
		drag(event, x, y, pointer);
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		// Converts to seat coordinates, the same space as stackPositions and cardPositions.
		Vector2 p = seat.stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
		seat.dragCard.setPosition(p.x - seat.dragCard.getWidth() / 2, p.y - seat.dragCard.getHeight() / 2);
	}

	@Override
	public void dragStop(InputEvent event, float x, float y, int pointer) {
		seat.dragCard.setVisible(false);
		if (card == seat.dragCard) return;
		Vector2 p = seat.stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
		int target = -1;
		// The search starts at one card width, so a drop farther than that from every slot centre
		// picks no slot.
		float nearest = card.getWidth();
		for (int k = 0; k < 13; k++) {
			// Slots 0 to 2 are row 0, 3 to 7 row 1 and 8 to 12 row 2: 3 + 5 + 5 = 13.
			int row = k < 3 ? 0 : k < 8 ? 1 : 2;
			float cx = seat.stackPositions[row].x + seat.cardPositions[k].x + card.getWidth() / 2;
			float cy = seat.stackPositions[row].y + seat.cardPositions[k].y + card.getHeight() / 2;
			if (p.dst(cx, cy) < nearest) {
				nearest = p.dst(cx, cy);
				target = k;
			}
		}
		if (target < 0) return;
		CardStack from = (CardStack) card.getParent();
		CardStack to = seat.bonusStacks[target < 3 ? 0 : target < 8 ? 1 : 2];
		int i = from.cards.indexOf(card);
		// The slot index inside its row; for example target 9 lies in row 2 at position 9 - 8 = 1.
		int j = target < 3 ? target : target < 8 ? target - 3 : target - 8;
		// A drop on the card's own slot, or on an empty place past the row's last id, changes
		// nothing.
		if ((from == to && i == j) || j >= to.cardIds.size()) return;
		int id = from.cardIds.get(i);
		// Only the two ids trade places; each row keeps its length.
		from.cardIds.set(i, to.cardIds.get(j));
		to.cardIds.set(j, id);
		from.setLayout(from.getCardValues());
		// A swap within one row relays that row only once.
		if (to != from) to.setLayout(to.getCardValues());
	}
}
