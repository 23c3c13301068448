/*
 * Builds the three-card seat once, in its constructor: a covers stack over the hand with a
 * DragListener on each cover, hint and score cards that ignore touches, a ShowScoreListener on the
 * hand, and a result label above the area. deal fills the hand and three covers and shows the hint
 * and score cards, and showResult fills the label. hideRound empties the covers and hides the
 * rest. It runs at the end of the constructor and on every resetRound, so each seat and each round
 * starts blank.
 */
package auto.atm.scene;

import auto.atm.game.DragListener;
import auto.atm.game.ShowScoreListener;
import auto.atm.core.Assets;
import auto.atm.game.BaseScreen;
import auto.atm.lobby.widget.Board;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * One seat of the 3-card table. The hand (stack) lies under three face-down covers; the local
 * player squeezes each cover off by dragging it (DragListener), then taps the hand to see the score
 * (ShowScoreListener). resultLabel shows the seat's last result.
 */
public class ThreeCardSeat extends BaseScreen {
	public CardStack covers;
	public Label resultLabel;
	/** A face-down card over the hand: "tap your hand"; the tap hides it. */
	public Card hint;
	/** The card behind the score; it pops up when the hand is tapped. */
	public Card scoreCard;

	public ThreeCardSeat(int mode, Board board) {
		super(mode, board);
		covers = new CardStack(0, 300, false, 3, mode == 0, board.view.cardLayer);
		covers.setPosition(stack.getX(), stack.getY());
		addActor(covers);
		for (int i = 0; i < 3; i++) covers.getCard(i).addListener(new DragListener(this, covers, covers.getCard(i)));
		hint = new Card((byte) 0);
		hint.setIndex(52);
		// Not touchable, so touches pass through to the actors beneath it.
		hint.setTouchable(Touchable.disabled);
		hint.setPosition(stack.getX() - hint.getWidth() / 2, stack.getY() + Card.getLargeCardHeight() + 10);
		addActor(hint);
		scoreCard = new Card((byte) 0);
		scoreCard.setIndex(52);
		scoreCard.setTouchable(Touchable.disabled);
		scoreCard.setPosition(label.getX() + label.getWidth() / 2 - scoreCard.getWidth() / 2, label.getY() - scoreCard.getHeight() / 2);
		// Inserted before label in the child order, so scoreCard is drawn under the label.
		addActorBefore(label, scoreCard);
		stack.addListener(new ShowScoreListener(covers, hint, stack, scoreCard, this));
		resultLabel = new Label("", Assets.getInstance().labelStyle);
		resultLabel.setPosition(area.getX(), area.getY() + area.getHeight() + 40);
		resultLabel.setTouchable(Touchable.disabled);
		addActor(resultLabel);
		hideRound();
	}

	@Override
	protected void createCardStack() {
		// Built with the same arguments as the covers stack.
		stack = new CardStack(0, 300, false, 3, mode == 0, board.view.cardLayer);
	}

	@Override
	protected void initLayout() {
		// Seats 1 and 2 (right side) hold the hand left of the box, the others right of it.
		stack.setPosition(mode == 1 || mode == 2 ? area.getX() - 170 : area.getX() + area.getWidth() + 170, -Card.getLargeCardHeight() / 2);
	}

	/** The local hand: the cards under three covers. */
	public void deal(int[] hand) {
		stack.setCards(hand, false, false);
		// Three covers, one for each card of the hand.
		covers.setCards(new int[] {52, 52, 52}, false, false);
		hint.setVisible(true);
		scoreCard.setVisible(true);
	}

	@Override
	public void dealCards(int count, boolean animate) {
		dealToStack(stack, count, animate, false);
	}

	/** The round's result (the gold change) over the box. */
	public void showResult(String text) {
		resultLabel.setText(text);
		resultLabel.setVisible(true);
	}

	void hideRound() {
		// With the covers cleared there is nothing to drag until the next deal.
		covers.clearCards();
		hint.setVisible(false);
		scoreCard.setVisible(false);
		resultLabel.setVisible(false);
	}

	@Override
	public void resetRound() {
		super.resetRound();
		hideRound();
	}
}
