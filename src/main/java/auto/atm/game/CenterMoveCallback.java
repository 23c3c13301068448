/*
 * Plays GameState's place sound when run; it is built with the CenterMoveRunnable whose slide it
 * ends.
 */
package auto.atm.game;

/** Runs when a card has slid back from the screen centre to its place in the stack. */
final class CenterMoveCallback implements Runnable {
    final CenterMoveRunnable move;

    CenterMoveCallback(CenterMoveRunnable move) {
        this.move = move;
    }

    @Override
    public final void run() {
        GameState.getInstance().playPlaceSound();
    }
}
