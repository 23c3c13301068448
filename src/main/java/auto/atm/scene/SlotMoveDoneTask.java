/*
 * Runnable that plays the place sound through GameState; it holds its SlotMoveTask, but run never
 * reads it.
 */
package auto.atm.scene;

import auto.atm.game.GameState;

/** Runs when a card has slid from the screen centre into its slot. */
final class SlotMoveDoneTask implements Runnable {
    final SlotMoveTask move;

    SlotMoveDoneTask(SlotMoveTask move) {
        this.move = move;
    }

    @Override
    public final void run() {
        GameState.getInstance().playPlaceSound();
    }
}
