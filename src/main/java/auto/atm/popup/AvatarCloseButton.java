/*
 * Activating this picker button closes the host window, which clears showing and removes the whole
 * full-screen window, not just the picker.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/** Closes the avatar picker. */
final class AvatarCloseButton extends SelectableItem {
    final AvatarPopup popup;

    AvatarCloseButton(AvatarPopup popup, String region) {
        super(region);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        popup.host.close();
    }
}
