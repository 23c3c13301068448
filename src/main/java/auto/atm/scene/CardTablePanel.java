/*
 * Screen for a card table that lays out its card stack according to the seat mode. In mode 0, each
 * card gets a CardListener and the info widgets are hidden. Played cards are handed to the render
 * thread. Dealt cards are sorted by rank, then suit, before they go to the stack. With a full
 * 13-card hand, the table buttons either show the special result or start the normal play timer;
 * both paths arm a 10-second ResultTimeoutTask on the overlay.
 */
package auto.atm.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import auto.atm.game.BaseScreen;
import auto.atm.game.GameState;
import auto.atm.lobby.widget.Board;
import auto.atm.lobby.table.game.CardBoard;
import auto.atm.lobby.table.listener.CardListener;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;
import auto.atm.MainGame;

import com.badlogic.gdx.Gdx;

public class CardTablePanel extends BaseScreen {

    public CardTablePanel(int onValue, Board b) {
        super(onValue, b);
    }

    /**
     * A card code c splits into suit c/13 and rank c%13; code 27 gives suit 2, rank 1.
     */
    private static int[] splitCard(int c) {
        int[] result = new int[2];

        // tinh suite
        result[0] = c / 13;
        // tinh rank
        result[1] = c % 13;
        return result;
    }

    @Override
    protected void initLayout() {
        super.initLayout();
        // Mode 0 gets a wide horizontal stack with clickable cards. Modes 1–3 get a narrower stack
        // beside the area, with a different layout argument for mode 1. Modes 2 and 3 differ only
        // in vertical offset. Any other mode keeps the base layout.
        switch (mode) {
            case 0:
                stack.setLayout(0, MainGame.width - 250, false);
                stack.setPosition(stack.stackWidth / 2.0F + 20, -10);
                for (int i = 0; i < stack.cards.size(); i++) {
                    // Listeners are attached once, for the cards present when the layout runs.
                    stack.getCard(i).addListener(new CardListener(this, (CardBoard) board, stack, stack.getCard(i)));
                }

                infoLabel.setVisible(false);
                infoIcon.setVisible(false);
                break;
            case 1:
                stack.setLayout(2, MainGame.width / 3 - 40, true);
                stack.setPosition(-area.getWidth() / 2 - 160, -Card.getLargeCardWidth() / 2.0F - 40);
                break;
            case 2:
                stack.setLayout(1, MainGame.width / 3 - 40, true);
                stack.setPosition(area.getWidth() / 2 - 8, -Card.getLargeCardWidth() / 2.0F - 15);
                break;
            case 3:
                stack.setLayout(1, MainGame.width / 3 - 40, true);
                stack.setPosition(area.getWidth() / 2 - 8, -Card.getLargeCardWidth() / 2.0F - 40);
                break;
        }
    }

    @Override
    public final void playCards(final int[] pc) {
        // An empty play posts nothing to the render thread.
        if (pc.length == 0) {
            return;
        }

        // postRunnable defers PlayCardsTask to the libGDX rendering thread, before the next frame
        // is drawn.
        Gdx.app.postRunnable(new PlayCardsTask(this, pc));
    }

    @Override
    public final void sortAndPlay(final int[] cards, boolean chiaBai) {
        infoLabel.setVisible(false);
        infoIcon.setVisible(false);
        CardStack stack = this.stack;
        int length = cards.length;
        // sort by rank, then by suit
        for (int i = 0; i < length - 1; i++) {
            int index = i;
            for (int j = i + 1; j < length; j++)
                if (splitCard(cards[j])[1] < splitCard(cards[index])[1]) {
                    index = j;
                } else if ((splitCard(cards[j])[0] < splitCard(cards[index])[0]) && splitCard(cards[j])[1] == splitCard(cards[index])[1]) {
                    index = j;
                }
            int temp = cards[i];
            cards[i] = cards[index];
            cards[index] = temp;
        }

        stack.setCards(cards, chiaBai, false);
    }

    @Override
    public final void onTableButton(int id) {
        // Only a full 13-card hand uses these buttons; any other hand size falls through to the
        // base handler.
        if (stack.cardIds.size() == 13) {
            // Id 1 shows the overlay, locks the hand and updates the result panel. In mode 0 it
            // also reports a special result to GameState.
            if (id == 1) {
                overlay.setVisible(true);

                if (mode == 0) {
                    GameState.getInstance().onSpecialResult();
                }

                stack.setEnabled(false);
                ((CardBoard) board).resultPanel.update(true, false);
            } else {
                // Any other id unlocks the hand, hides both buttons and starts the timer bar,
                // which runs TimerEndAction after 2 seconds.
                stack.setEnabled(true);
                if (mode == 0) {
                    GameState.getInstance().onNormalResult();
                }

                buttonA.setVisible(false);
                buttonB.setVisible(false);

                // dem ngược
                timerBar.setVisible(true);
                timerBar.active = true;
                // Clearing the bar's actions cancels an earlier TimerEndAction that had not fired
                // yet.
                timerBar.clearActions();
                timerBar.addAction(Actions.sequence(Actions.delay(2), new TimerEndAction(this)));
            }

            // Whichever id was pressed, ResultTimeoutTask runs 10 seconds later through the
            // overlay's actions; a pending one from an earlier id is dropped first.
            overlay.clearActions();
            overlay.addAction(Actions.sequence(Actions.delay(10), Actions.run(new ResultTimeoutTask(this))));
        } else {
            super.onTableButton(id);
        }

    }
}
