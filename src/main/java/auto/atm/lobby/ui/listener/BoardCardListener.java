package auto.atm.lobby.ui.listener;

import auto.atm.lobby.ui.screen.BoardLobbyScreen;
import auto.atm.scene.BoardScreen;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tap on a card of the local hand at the meld table selects it (lifts it) or puts it back. */
public final class BoardCardListener extends ClickListener {
	final BoardScreen screen;
	final BoardLobbyScreen board;
	final CardStack stack;
	final Card card;

	public BoardCardListener(BoardScreen screen, BoardLobbyScreen board, CardStack stack, Card card) {
		this.screen = screen;
		this.board = board;
		this.stack = stack;
		this.card = card;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		card.setFaceUp(!card.faceUp);
	}
}
