/*
 * Cancel action for LogoutPopup: clears Constants.confirmed before running the popup's optional
 * cancelListener, so that callback sees false, and then closes the popup through its host.
 */
package auto.atm.popup;

import auto.atm.config.Constants;
import auto.atm.widget.SelectableItem;

final class CancelLogoutButton extends SelectableItem {
    final LogoutPopup popup;

    CancelLogoutButton(LogoutPopup popup, String imageName) {
        super(imageName);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        Constants.confirmed = false;
        if (this.popup.cancelListener != null) {
            this.popup.cancelListener.execute();
        }
        this.popup.host.close();
    }
}
