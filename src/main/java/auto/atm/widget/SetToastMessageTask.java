/*
 * A Runnable that shows a short-lived toast on whatever screen is current when it runs.
 */
package auto.atm.widget;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Puts the text in the toast and shows it over the shown screen for two seconds. */
final class SetToastMessageTask implements Runnable {
    final ToastMessage toast;
    final String message;

    SetToastMessageTask(ToastMessage toast, String message) {
        this.toast = toast;
        this.message = message;
    }

    @Override
    public void run() {
        toast.messageLabel.setText(message);
        toast.host.currentScreen.addActor(toast);
        // Dropping the running sequence gives a repeated toast its full two seconds. Otherwise a
        // toast sent 1.5 s into the last one would be hidden 0.5 s later.
        toast.clearActions();
        toast.setVisible(true);
        toast.addAction(Actions.sequence(Actions.delay(2f), Actions.visible(false)));
    }
}
