/*
 * Close icon of the reward exchange popup. Activating it closes the popup's host window and does
 * nothing else.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/** Closes the exchange window. */
final class RewardCloseButton extends SelectableItem {
    final RewardExchangePopup popup;

    RewardCloseButton(RewardExchangePopup popup, String region) {
        super(region);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        popup.host.close();
    }
}
