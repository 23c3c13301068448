/*
 * Close icon of the support popup. Activating it closes the popup's host window and does nothing
 * else.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/** Closes the support window. */
final class SupportCloseButton extends SelectableItem {
    final SupportPopup popup;

    SupportCloseButton(SupportPopup popup, String region) {
        super(region);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        popup.host.close();
    }
}
