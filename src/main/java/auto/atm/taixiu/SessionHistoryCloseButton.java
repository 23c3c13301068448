/*
 * A button that, when activated, closes the session-detail window through the host of its
 * SessionHistoryScreen.
 */
package auto.atm.taixiu;

import auto.atm.widget.SelectableItem;

/** Closes the session detail. */
final class SessionHistoryCloseButton extends SelectableItem
{
    final SessionHistoryScreen screen;

    SessionHistoryCloseButton(SessionHistoryScreen screen, String image) {
        super(image);
        this.screen = screen;
    }

    @Override
    public final void onActivate() {
        this.screen.host.close();
    }
}
