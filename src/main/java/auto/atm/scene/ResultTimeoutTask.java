/*
 * Runnable that hides the CardTablePanel's overlay when run and changes no other state.
 */
package auto.atm.scene;

/** Hides the seat's result overlay 10 seconds after the turn result. */
final class ResultTimeoutTask implements Runnable {
    final CardTablePanel owner;

    ResultTimeoutTask(CardTablePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.overlay.setVisible(false);
    }
}
