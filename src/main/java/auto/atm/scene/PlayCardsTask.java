/*
 * Runnable that brings a seat's hand up to date after a play, then always hands the seat and the
 * played ids to the board, cast to CardBoard, through showPlayed.
 */
package auto.atm.scene;

import auto.atm.lobby.table.game.CardBoard;

/** Takes a seat's played cards out of its hand and shows them on the table. */
final class PlayCardsTask implements Runnable {
    final CardTablePanel owner;
    final int[] cards;

    PlayCardsTask(CardTablePanel owner, int[] cards) {
        this.owner = owner;
        this.cards = cards;
    }

    @Override
    public final void run() {
        // Mode 0 removes each played id; other modes deal again with the held count minus the
        // played count, floored at zero. For example, 13 held and 3 played leaves 10.
        if (owner.mode == 0) {
            for (int card : cards) {
                owner.stack.removeCard(card);
            }
        } else {
            // The other seats hold face-down cards: as many fewer as were played.
            owner.dealToStack(owner.stack, Math.max(0, owner.stack.cardIds.size() - cards.length), false, false);
        }
        ((CardBoard) owner.board).showPlayed(owner, cards);
    }
}
