/*
 * Top-right close control for InvitePopup: clears Constants.confirmed and closes the popup through
 * its host, running no callback because the popup holds only a confirm listener.
 */
package auto.atm.popup;

import auto.atm.config.Constants;
import auto.atm.widget.SelectableItem;

final class InviteCloseButton extends SelectableItem {
    final InvitePopup popup;

    InviteCloseButton(InvitePopup popup, String imageName) {
        super(imageName);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        // Declines without touching inviteOn, unlike the cancel-all button.
        Constants.confirmed = false;
        this.popup.host.close();
    }
}
