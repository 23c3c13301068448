/*
 * Accept action for InvitePopup: sets Constants.confirmed to true, runs the popup's
 * confirmListener if one is set, and then closes the popup through its host, in that order.
 */
package auto.atm.popup;

import auto.atm.config.Constants;
import auto.atm.widget.SelectableItem;

final class InviteConfirmButton extends SelectableItem {
    final InvitePopup popup;

    InviteConfirmButton(InvitePopup popup, String imageName) {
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
