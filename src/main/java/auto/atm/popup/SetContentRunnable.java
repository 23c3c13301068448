/*
 * Runnable that, when run, puts the given text into a LogoutPopup's content label and does nothing
 * else.
 */
package auto.atm.popup;

final class SetContentRunnable implements Runnable {
    final LogoutPopup popup;
    final String content;

    SetContentRunnable(LogoutPopup popup, String content) {
        this.popup = popup;
        this.content = content;
    }

    @Override
    public void run() {
        popup.contentLabel.setText(content);
    }
}
