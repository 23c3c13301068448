/*
 * Top-right close control for LogoutPopup: clears Constants.confirmed and closes through the host
 * without running cancelListener, unlike the cancel button.
 */
package auto.atm.popup;

import auto.atm.config.Constants;
import auto.atm.widget.SelectableItem;

final class CloseButton extends SelectableItem {
    final LogoutPopup popup;

    CloseButton(LogoutPopup popup, String imageName) {
        super(imageName);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        Constants.confirmed = false;
        this.popup.host.close();
    }
}
