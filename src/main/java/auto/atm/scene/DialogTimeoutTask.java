package auto.atm.scene;

/** Hides the seat's result dialog 10 seconds after the last action. */
final class DialogTimeoutTask implements Runnable {
    final BonusScreen owner;

    DialogTimeoutTask(BonusScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.dialog.setVisible(false);
    }
}
