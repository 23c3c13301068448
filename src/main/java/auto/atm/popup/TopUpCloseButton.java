/*
 * A close icon for the gold top-up popup that closes the host window holding that popup when
 * activated.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class TopUpCloseButton
extends SelectableItem {
    final GoldTopUpPopup popup;

    TopUpCloseButton(GoldTopUpPopup goldTopUpPopup, String string) {
        super(string);
        this.popup = goldTopUpPopup;
    }

    @Override
    public final void onActivate() {
        this.popup.host.close();
    }
}
