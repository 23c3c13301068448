package auto.atm.lobby.table.listener;

import auto.atm.lobby.table.game.ArrangeBoard;
import auto.atm.scene.BonusScreen;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

/**
 * Drag a card of the local rows onto another: the two swap places. While dragging, the screen's
 * drag card follows the finger; the drop slot is the nearest of the 13 card places.
 */
public final class ArrangeCardListener extends DragListener {
	final BonusScreen screen;
	final Card card;
	final ArrangeBoard board;

	public ArrangeCardListener(BonusScreen screen, Card card, ArrangeBoard board) {
		this.screen = screen;
		this.card = card;
		this.board = board;
	}

	@Override
	public void dragStart(InputEvent event, float x, float y, int pointer) {
		if (card == screen.dragCard) return;
		screen.dragCard.setIndex(card.index);
		screen.dragCard.setVisible(true);
		screen.dragCard.toFront();
		drag(event, x, y, pointer);
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		Vector2 p = screen.stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
		screen.dragCard.setPosition(p.x - screen.dragCard.getWidth() / 2, p.y - screen.dragCard.getHeight() / 2);
	}

	@Override
	public void dragStop(InputEvent event, float x, float y, int pointer) {
		screen.dragCard.setVisible(false);
		if (card == screen.dragCard) return;
		Vector2 p = screen.stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
		int target = -1;
		float nearest = card.getWidth();
		for (int k = 0; k < 13; k++) {
			int row = k < 3 ? 0 : k < 8 ? 1 : 2;
			float cx = screen.stackPositions[row].x + screen.cardPositions[k].x + card.getWidth() / 2;
			float cy = screen.stackPositions[row].y + screen.cardPositions[k].y + card.getHeight() / 2;
			if (p.dst(cx, cy) < nearest) {
				nearest = p.dst(cx, cy);
				target = k;
			}
		}
		if (target < 0) return;
		CardStack from = (CardStack) card.getParent();
		CardStack to = screen.bonusStacks[target < 3 ? 0 : target < 8 ? 1 : 2];
		int i = from.cards.indexOf(card);
		int j = target < 3 ? target : target < 8 ? target - 3 : target - 8;
		if ((from == to && i == j) || j >= to.cardIds.size()) return;
		int id = from.cardIds.get(i);
		from.cardIds.set(i, to.cardIds.get(j));
		to.cardIds.set(j, id);
		from.setLayout(from.getCardValues());
		if (to != from) to.setLayout(to.getCardValues());
	}
}
