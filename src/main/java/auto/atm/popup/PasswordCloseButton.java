/*
 * Close icon of the change-password popup. Activating it closes the host window and does nothing
 * else, just as PasswordCancelButton does.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/** Closes the change-password window. */
final class PasswordCloseButton extends SelectableItem {
    final ChangePasswordPopup popup;

    PasswordCloseButton(ChangePasswordPopup popup, String region) {
        super(region);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        popup.host.close();
    }
}
