/*
 * Runnable that hides the ArrangeSeat's dialog when run and changes no other state.
 */
package auto.atm.scene;

/** Hides the seat's result dialog 10 seconds after the last action. */
final class DialogTimeoutTask implements Runnable {
    final ArrangeSeat owner;

    DialogTimeoutTask(ArrangeSeat owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.dialog.setVisible(false);
    }
}
