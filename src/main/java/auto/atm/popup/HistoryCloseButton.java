/*
 * A close icon for the transaction history popup that closes the host window holding that popup
 * when activated.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class HistoryCloseButton
extends SelectableItem {
    final TransactionHistoryPopup popup;

    HistoryCloseButton(TransactionHistoryPopup transactionHistoryPopup, String string) {
        super(string);
        this.popup = transactionHistoryPopup;
    }

    @Override
    public final void onActivate() {
        this.popup.host.close();
    }
}
