/*
 * Runs the four-seat shedding table on top of Board. It places the seats, keeps one stack in the
 * middle for the last play, and shows the play and pass buttons only while it is the local seat's
 * turn. Board decodes the server packets and calls onDeal, onTurn, onCards and onRoundEnd here.
 * The buttons only send CARD_PLAY and hide themselves; seats change only when the server echoes
 * the play back through onCards. Card.setDeckMode is static and the other boards set it to 0, so
 * this board sets 1 both here and again in onShow.
 */
package auto.atm.lobby.table.game;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.game.BaseScreen;
import auto.atm.lobby.widget.Board;
import auto.atm.lobby.widget.ResultPanel;
import auto.atm.net.Packet;
import auto.atm.scene.CardTablePanel;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The 13-card table (game codes 1, 11 and 6): four CardTablePanel seats, the cards last played in
 * the middle, the play and pass buttons on the local player's turn, and the result panel.
 */
public class CardBoard extends Board {
	public ResultPanel resultPanel = new ResultPanel();
	public CardStack playedStack;
	public Image playButton;
	public Image passButton;

	public CardBoard(MainGame game) {
		super(game, 4);
		// Codes count 3 as the lowest rank and 2 as the highest.
		Card.setDeckMode(1);
		addSeat(new CardTablePanel(0, this), 140, 150);
		addSeat(new CardTablePanel(1, this), MainGame.width - 140, MainGame.height / 2);
		addSeat(new CardTablePanel(2, this), MainGame.width / 2 - 400, MainGame.height - 140);
		addSeat(new CardTablePanel(3, this), 140, MainGame.height / 2 + 60);
		playedStack = new CardStack(0, 600, true, 13, false, view.cardLayer);
		// The middle spot is half a large card below the screen centre; showPlayed slides every
		// new play to this same point.
		playedStack.setPosition(MainGame.width / 2, MainGame.height / 2 - Card.getLargeCardHeight() / 2);
		view.cardLayer.addActor(playedStack);
		playButton = new Image(Assets.getInstance().atlas.findRegion("btn_danh"));
		playButton.setPosition(MainGame.width - 500, 330);
		passButton = new Image(Assets.getInstance().atlas.findRegion("btn_boluot"));
		passButton.setPosition(MainGame.width - 300, 330);
		view.topLayer.addActor(playButton);
		view.topLayer.addActor(passButton);
		view.topLayer.addActor(resultPanel);
	}

	@Override
	public void onShow() {
		// The deck mode is set before super.onShow sends CARD_SIT, so every card id that arrives
		// after the sit request is read in this table's rank order.
		Card.setDeckMode(1);
		super.onShow();
		// Clears whatever play a previous visit to this board left in the middle.
		playedStack.clearCards();
		resultPanel.setVisible(false);
		showTurnButtons(false);
	}

	void showTurnButtons(boolean visible) {
		playButton.setVisible(visible);
		passButton.setVisible(visible);
	}

	@Override
	protected void onButton(Actor target) {
		if (target == playButton) {
			// seats[0] is always the local seat, and Board.selectedCards counts a card as selected
			// when its faceUp flag is set.
			int[] selected = selectedCards(seats[0].stack);
			// With nothing selected, nothing is sent and the buttons stay up, so the player can
			// still choose cards or pass.
			if (selected.length == 0) return;
			ResourceUtil.sendCards(Packet.CARD_PLAY, selected);
			// The buttons come back only on the next onTurn for the local seat, which stops a
			// second send in the same turn.
			showTurnButtons(false);
		} else if (target == passButton) {
			// An empty card list is the pass; onCards shows the pass text when it comes back.
			ResourceUtil.sendCards(Packet.CARD_PLAY, new int[0]);
			showTurnButtons(false);
		} else {
			super.onButton(target);
		}
	}

	@Override
	protected void onDeal(int[] hand, int othersCount) {
		resultPanel.setVisible(false);
		playedStack.clearCards();
		// Only the local seat gets real card ids; each other visible seat is dealt only the count
		// othersCount.
		seats[0].sortAndPlay(hand, true);
		for (int i = 1; i < seatCount; i++) {
			if (seats[i].isVisible()) seats[i].dealToStack(seats[i].stack, othersCount, true, false);
		}
	}

	@Override
	protected void onTurn(BaseScreen seat, int seconds) {
		super.onTurn(seat, seconds);
		// Mode 0 marks the local seat, so any other seat's turn hides the buttons again.
		showTurnButtons(seat.mode == 0);
	}

	@Override
	protected void onCards(byte type, BaseScreen seat, int[] cards) {
		if (type != Packet.CARD_PLAY) return;
		// An echoed CARD_PLAY with no cards is a pass and shows as text at the seat.
		if (cards.length == 0) {
			seat.showScore("Bỏ lượt");
		} else {
			seat.label.setVisible(false);
			seat.playCards(cards);
		}
	}

	/** Shows a seat's play in the middle, sliding in from the seat. */
	public void showPlayed(BaseScreen seat, int[] cards) {
		playedStack.setCards(cards, false, false);
		// Stops a slide still running from the previous play before the stack jumps back to the
		// new seat.
		playedStack.clearActions();
		playedStack.setPosition(seat.getX(), seat.getY());
		// The 0.3 second slide ends on the same centre point that the constructor set.
		playedStack.addAction(Actions.moveTo(MainGame.width / 2, MainGame.height / 2 - Card.getLargeCardHeight() / 2, 0.3f));
	}

	@Override
	protected void onRoundEnd() {
		super.onRoundEnd();
		showTurnButtons(false);
		// Disables the local hand once the round is over.
		seats[0].stack.setEnabled(false);
		// Board.onPacket builds resultText from CARD_RESULT before it calls onRoundEnd, so the
		// text is current here.
		resultPanel.text.setText(resultText);
		// Closable, so a tap on the panel hides it.
		resultPanel.update(true, true);
	}
}
