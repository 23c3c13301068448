/*
 * Runs the five-seat two-card table. Every seat is reset and dealt a card count, and the local
 * seat is then shown its real ids. CARD_PLAY echoes show each other seat's cards, and event kind 2
 * is turned into a hand badge instead of Board's portrait.
 */
package auto.atm.lobby.table.game;

import auto.atm.MainGame;
import auto.atm.game.BaseScreen;
import auto.atm.lobby.widget.Board;
import auto.atm.model.CardList;
import auto.atm.net.Packet;
import auto.atm.scene.TwoCardSeat;
import auto.atm.widget.Card;

/**
 * The 2-card table (game code 8): five TwoCardSeat seats. Two cards each; at the showdown every
 * seat shows its cards and its hand badge (0..8) for 2 seconds, then the result.
 */
public class TwoCardBoard extends Board {
	public TwoCardBoard(MainGame game) {
		super(game, 5);
		Card.setDeckMode(0);
		addSeat(new TwoCardSeat(0, this), MainGame.width / 2 - 300, 220);
		addSeat(new TwoCardSeat(1, this), MainGame.width - 200, MainGame.height / 2 - 60);
		addSeat(new TwoCardSeat(2, this), MainGame.width - 560, MainGame.height - 200);
		addSeat(new TwoCardSeat(3, this), 560, MainGame.height - 200);
		addSeat(new TwoCardSeat(4, this), 200, MainGame.height / 2 - 60);
	}

	@Override
	public void onShow() {
		Card.setDeckMode(0);
		super.onShow();
	}

	@Override
	protected void onDeal(int[] hand, int othersCount) {
		for (int i = 0; i < seatCount; i++) {
			seats[i].resetRound();
			// Only visible seats are dealt; the local seat gets hand.length cards and every other
			// seat gets othersCount.
			if (seats[i].isVisible()) seats[i].dealCards(i == 0 ? hand.length : othersCount, true);
		}
		// The local ids are shown only after the deal, on top of the cards just dealt.
		seats[0].showCards(cardList(hand));
	}

	/** Kind 2 (the hand portrait) is the seat's hand badge here. */
	@Override
	public void onSeatEvent(BaseScreen seat, int kind, int value) {
		// Every other kind falls through to Board's shared handling.
		if (kind == 2) seat.showBadge(value);
		else super.onSeatEvent(seat, kind, value);
	}

	@Override
	protected void onCards(byte type, BaseScreen seat, int[] cards) {
		if (type == Packet.CARD_PLAY) seat.showCards(cardList(cards));
	}

	/**
	 * Copies the ids into a CardList in the order they arrived.
	 */
	static CardList cardList(int[] cards) {
		CardList list = new CardList();
		for (int card : cards) list.add(card);
		return list;
	}
}
