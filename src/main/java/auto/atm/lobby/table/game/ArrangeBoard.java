/*
 * Drives the arrange table around the local seat's three bonusStacks. onDeal splits the 13-card
 * hand into them and enables them, and the confirm button sends them back as one CARD_ARRANGE
 * packet. Later CARD_ARRANGE packets for other seats land in the stack chosen by phase, which seat
 * events of kind 1 set. onRoundEnd shows Board's resultText in the result panel.
 */
package auto.atm.lobby.table.game;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.game.BaseScreen;
import auto.atm.lobby.widget.Board;
import auto.atm.lobby.widget.ResultPanel;
import auto.atm.net.Packet;
import auto.atm.scene.ArrangeSeat;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.Card;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The arrange table (game code 3): four ArrangeSeat seats. The local player arranges 13 cards in
 * rows of 3, 5 and 5 and confirms; then the rows are compared in three phases (back row first)
 * and the result is shown.
 */
public class ArrangeBoard extends Board {
	public Image confirmButton;
	public ResultPanel resultPanel = new ResultPanel();
	/** The phase being compared (1..3): its row is bonusStacks[3 - phase]. */
	public int phase = 1;

	public ArrangeBoard(MainGame game) {
		super(game, 4);
		Card.setDeckMode(1);
		addSeat(new ArrangeSeat(0, this), 200, 200);
		addSeat(new ArrangeSeat(1, this), MainGame.width - 300, MainGame.height / 2 - 200);
		addSeat(new ArrangeSeat(2, this), MainGame.width / 2 + 200, MainGame.height - 100);
		addSeat(new ArrangeSeat(3, this), 300, MainGame.height / 2 + 60);
		confirmButton = new Image(Assets.getInstance().atlas.findRegion("btn_xep"));
		confirmButton.setPosition(MainGame.width - 300, 100);
		view.topLayer.addActor(confirmButton);
		view.topLayer.addActor(resultPanel);
	}

	@Override
	public void onShow() {
		// The deck mode is set through a static call on Card, so it is set again on every show,
		// before Board's own onShow runs.
		Card.setDeckMode(1);
		super.onShow();
		confirmButton.setVisible(false);
		resultPanel.setVisible(false);
	}

	ArrangeSeat seat(int index) {
		return (ArrangeSeat) seats[index];
	}

	@Override
	protected void onButton(Actor target) {
		if (target == confirmButton) {
			// Rows are flattened in stack order, 0 then 1 then 2, matching the 3, 5, 5 split made
			// in onDeal. Each stack is disabled as it is read, so the arrangement cannot change
			// after sending.
			int[] rows = new int[13];
			int k = 0;
			for (int row = 0; row < 3; row++) {
				for (int id : seat(0).bonusStacks[row].getCardValues()) rows[k++] = id;
				seat(0).bonusStacks[row].setEnabled(false);
			}
			ResourceUtil.sendCards(Packet.CARD_ARRANGE, rows);
			confirmButton.setVisible(false);
		} else {
			super.onButton(target);
		}
	}

	@Override
	protected void onDeal(int[] hand, int othersCount) {
		resultPanel.setVisible(false);
		// Every seat is reset before the local stacks are filled.
		for (int i = 0; i < seatCount; i++) seats[i].resetRound();
		// hand[0..3) fills stack 0, hand[3..8) fills stack 1 and hand[8..13) fills stack 2.
		seat(0).bonusStacks[0].setLayout(java.util.Arrays.copyOfRange(hand, 0, 3));
		seat(0).bonusStacks[1].setLayout(java.util.Arrays.copyOfRange(hand, 3, 8));
		seat(0).bonusStacks[2].setLayout(java.util.Arrays.copyOfRange(hand, 8, 13));
		for (int row = 0; row < 3; row++) seat(0).bonusStacks[row].setEnabled(true);
		confirmButton.setVisible(true);
	}

	@Override
	public void onSeatEvent(BaseScreen seat, int kind, int value) {
		// phase is set before Board handles the event, so later onCards calls use the new phase.
		if (kind == 1) phase = value;
		super.onSeatEvent(seat, kind, value);
	}

	@Override
	protected void onCards(byte type, BaseScreen seat, int[] cards) {
		// Only seats whose mode is nonzero take cards here, and no card type is passed on to
		// Board. Phase 1 lays the cards in bonusStacks[2], and phase 3 in bonusStacks[0].
		if (type == Packet.CARD_ARRANGE && seat.mode != 0) {
			((ArrangeSeat) seat).bonusStacks[3 - phase].setLayout(cards);
		}
	}

	@Override
	protected void onRoundEnd() {
		super.onRoundEnd();
		for (int i = 0; i < seatCount; i++) seats[i].overlay.setVisible(false);
		confirmButton.setVisible(false);
		// resultText is Board's value, read after super.onRoundEnd has run.
		resultPanel.text.setText(resultText);
		resultPanel.update(true, true);
	}
}
