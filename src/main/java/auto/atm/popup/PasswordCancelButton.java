/*
 * Button of the change-password popup that only closes the popup's host window. No field is read
 * or cleared.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/** Closes the change-password window without a change. */
final class PasswordCancelButton extends SelectableItem {
    final ChangePasswordPopup popup;

    PasswordCancelButton(ChangePasswordPopup popup, String region) {
        super(region);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        popup.host.close();
    }
}
