/*
 * Runs the five-seat three-card table. onDeal resets all seats and gives the local seat its real
 * ids through ThreeCardSeat.deal and the others only a count. CARD_PLAY echoes then fill in the
 * other seats' cards. At round end every visible seat shows its result text.
 */
package auto.atm.lobby.table.game;

import auto.atm.MainGame;
import auto.atm.game.BaseScreen;
import auto.atm.lobby.widget.Board;
import auto.atm.net.Packet;
import auto.atm.scene.ThreeCardSeat;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.Card;

/**
 * The 3-card table (game code 5): five ThreeCardSeat seats. The hands are dealt face down; once the
 * local player has squeezed all three cards open, the server shows every seat's cards and the result.
 */
public class ThreeCardBoard extends Board {
	public ThreeCardBoard(MainGame game) {
		super(game, 5);
		// The score counts the ace as 1: natural order.
		Card.setDeckMode(0);
		addSeat(new ThreeCardSeat(0, this), MainGame.width / 2 - 300, 200);
		addSeat(new ThreeCardSeat(1, this), MainGame.width - 200, MainGame.height / 2 - 60);
		addSeat(new ThreeCardSeat(2, this), MainGame.width - 560, MainGame.height - 200);
		addSeat(new ThreeCardSeat(3, this), 560, MainGame.height - 200);
		addSeat(new ThreeCardSeat(4, this), 200, MainGame.height / 2 - 60);
	}

	@Override
	public void onShow() {
		Card.setDeckMode(0);
		super.onShow();
	}

	@Override
	protected void onDeal(int[] hand, int othersCount) {
		// The shared cardsRevealed flag is cleared on every deal, before the local seat gets its
		// new cards.
		ResourceUtil.cardsRevealed = false;
		for (int i = 0; i < seatCount; i++) seats[i].resetRound();
		((ThreeCardSeat) seats[0]).deal(hand);
		for (int i = 1; i < seatCount; i++) {
			if (seats[i].isVisible()) seats[i].dealCards(othersCount, true);
		}
	}

	@Override
	protected void onCards(byte type, BaseScreen seat, int[] cards) {
		// Only other seats take their ids from CARD_PLAY; the local seat already has its cards
		// from the deal.
		if (type == Packet.CARD_PLAY && seat.mode != 0) seat.stack.setCards(cards, false, false);
	}

	@Override
	protected void onRoundEnd() {
		super.onRoundEnd();
		for (int i = 0; i < seatCount; i++) {
			// seat.text holds the gold change that Board.showFloatingText stored while reading
			// CARD_RESULT.
			if (seats[i].isVisible()) ((ThreeCardSeat) seats[i]).showResult(seats[i].text);
		}
	}
}
