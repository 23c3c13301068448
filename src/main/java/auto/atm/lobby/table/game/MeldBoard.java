/*
 * Runs the four-seat meld table on top of Board. It has one middle stack for the latest discard,
 * an action panel for the local turn, and a status line that moves through statusTexts 1, 2 and 3
 * as the local player starts a turn, draws or takes. The buttons only send requests. The hand, the
 * discard and the status change when the server echoes the action back through onCards, and each
 * packet type takes its own branch there.
 */
package auto.atm.lobby.table.game;

import auto.atm.MainGame;
import auto.atm.game.BaseScreen;
import auto.atm.lobby.widget.Board;
import auto.atm.lobby.widget.ResultPanel;
import auto.atm.net.Packet;
import auto.atm.scene.MeldSeat;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The meld table (game code 0): four MeldSeat seats, the last discard in the middle, the action
 * panel on the local player's turn (draw, take the discard, discard, lay melds) and the result.
 */
public class MeldBoard extends Board {
	public ActionPanel actionPanel = new ActionPanel();
	public ResultPanel resultPanel = new ResultPanel();
	public CardStack discardStack;

	public MeldBoard(MainGame game) {
		super(game, 4);
		// Codes count the ace as the lowest rank.
		Card.setDeckMode(0);
		addSeat(new MeldSeat(0, this), 230, 180);
		addSeat(new MeldSeat(1, this), MainGame.width - 230, MainGame.height / 2);
		addSeat(new MeldSeat(2, this), MainGame.width / 2 - 300, MainGame.height - 180);
		addSeat(new MeldSeat(3, this), 230, MainGame.height / 2 + 60);
		// The stack holds a single card, so only the latest discard is shown.
		discardStack = new CardStack(0, 200, true, 1, false, assets.skin);
		discardStack.setPosition(MainGame.width / 2, MainGame.height / 2 - Card.getLargeCardHeight() / 2);
		view.cardLayer.addActor(discardStack);
		view.topLayer.addActor(actionPanel);
		view.topLayer.addActor(resultPanel);
	}

	@Override
	public void onShow() {
		// The ace-low deck mode is set again on every show, because CardBoard sets mode 1 on the
		// same static Card.
		Card.setDeckMode(0);
		super.onShow();
		discardStack.clearCards();
		// Resets the action panel with both flags false, the same call made whenever the turn
		// leaves the local seat.
		actionPanel.update(false, false);
		resultPanel.setVisible(false);
	}

	@Override
	protected void onButton(Actor target) {
		if (target == actionPanel.drawButton) {
			ResourceUtil.sendCardRequest(Packet.CARD_DRAW, -1);
		} else if (target == actionPanel.takeButton) {
			ResourceUtil.sendCardRequest(Packet.CARD_TAKE, -1);
		} else if (target == actionPanel.discardButton) {
			int[] selected = selectedCards(seats[0].stack);
			// A discard needs exactly one selected card; with any other count nothing is sent.
			if (selected.length == 1) ResourceUtil.sendCards(Packet.CARD_PLAY, selected);
		} else if (target == actionPanel.layButton) {
			int[] selected = selectedCards(seats[0].stack);
			// Any non-empty selection is sent as CARD_LAY; onCards later removes those cards from
			// the local hand.
			if (selected.length > 0) ResourceUtil.sendCards(Packet.CARD_LAY, selected);
		} else {
			super.onButton(target);
		}
	}

	@Override
	protected void onDeal(int[] hand, int othersCount) {
		resultPanel.setVisible(false);
		discardStack.clearCards();
		// Sorts the received array in place by card id before it is shown.
		java.util.Arrays.sort(hand);
		// Every seat is reset, visible or not, so laid melds from the last round are gone before
		// the deal.
		for (int i = 0; i < seatCount; i++) seats[i].resetRound();
		seats[0].stack.setCards(hand, true, false);
		for (int i = 1; i < seatCount; i++) {
			if (seats[i].isVisible()) seats[i].dealToStack(seats[i].stack, othersCount, true, false);
		}
	}

	@Override
	protected void onTurn(BaseScreen seat, int seconds) {
		super.onTurn(seat, seconds);
		// Status 1 shows on the local turn; status 0 is the empty entry of statusTexts and blanks
		// the line.
		setStatus((byte) (seat.mode == 0 ? 1 : 0));
		if (seat.mode != 0) actionPanel.update(false, false);
	}

	@Override
	protected void onCards(byte type, BaseScreen seat, int[] cards) {
		if (type == Packet.CARD_DRAW) {
			// The others' draws are face down; only the local hand shows the card.
			if (seat.mode == 0) seat.onSelect(cards[0], true);
			// Status 2 prompts the local player to discard after a draw.
			setStatus((byte) (seat.mode == 0 ? 2 : 0));
		} else if (type == Packet.CARD_TAKE) {
			// Taking the discard empties the middle, and the card joins the seat through addItem.
			discardStack.clearCards();
			seat.addItem(cards[0]);
			setStatus((byte) (seat.mode == 0 ? 3 : 0));
		} else if (type == Packet.CARD_PLAY) {
			if (seat.mode == 0) {
				// Only the local hand holds real ids to remove; other seats' stacks are left as
				// they are.
				seat.stack.removeCard(cards[0]);
				actionPanel.update(false, false);
			}
			// The played card replaces whatever was in the one-card middle stack.
			discardStack.setCards(cards, false, false);
		} else if (type == Packet.CARD_LAY) {
			if (seat.mode == 0) {
				for (int card : cards) seat.stack.removeCard(card);
			}
			// Every seat, local or not, shows the laid cards through applyLayout.
			seat.applyLayout(cards);
		}
	}

	@Override
	protected void onRoundEnd() {
		super.onRoundEnd();
		actionPanel.update(false, false);
		// Status 0 blanks the line at the end of the round.
		setStatus((byte) 0);
		resultPanel.text.setText(resultText);
		resultPanel.update(true, true);
	}
}
