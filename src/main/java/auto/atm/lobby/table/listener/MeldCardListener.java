/*
 * A tap toggles the tapped card's faceUp flag, which Board.selectedCards reads as the selection
 * for discard and lay.
 */
package auto.atm.lobby.table.listener;

import auto.atm.lobby.table.game.MeldBoard;
import auto.atm.scene.MeldSeat;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tap on a card of the local hand at the meld table selects it (lifts it) or puts it back. */
public final class MeldCardListener extends ClickListener {
	final MeldSeat seat;
	final MeldBoard board;
	final CardStack stack;
	final Card card;

	public MeldCardListener(MeldSeat seat, MeldBoard board, CardStack stack, Card card) {
		this.seat = seat;
		this.board = board;
		this.stack = stack;
		this.card = card;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// A second tap clears the flag, so the card leaves the selection.
		card.setFaceUp(!card.faceUp);
	}
}
