/*
 * Confirm action for LogoutPopup: sets Constants.confirmed to true before running the optional
 * confirmListener, so that callback sees true, and then closes the popup through its host.
 */
package auto.atm.popup;

import auto.atm.config.Constants;
import auto.atm.widget.SelectableItem;

final class ConfirmLogoutButton extends SelectableItem {
    final LogoutPopup popup;

    ConfirmLogoutButton(LogoutPopup popup, String imageName) {
        super(imageName);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        Constants.confirmed = true;
        if (this.popup.confirmListener != null) {
            this.popup.confirmListener.execute();
        }
        this.popup.host.close();
    }
}
