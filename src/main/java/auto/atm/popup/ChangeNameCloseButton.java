/*
 * Has the same effect as CancelNameButton: the host window is closed and no rename is requested.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/** Closes the rename window. */
final class ChangeNameCloseButton extends SelectableItem {
    final ChangeNamePopup popup;

    ChangeNameCloseButton(ChangeNamePopup popup, String region) {
        super(region);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        popup.host.close();
    }
}
