/*
 * A close icon for the mail popup that closes the host window holding that popup when activated.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class MailCloseButton
extends SelectableItem {
    final MailPopup mailPopup;

    MailCloseButton(MailPopup mailPopup, String string) {
        super(string);
        this.mailPopup = mailPopup;
    }

    @Override
    public final void onActivate() {
        this.mailPopup.host.close();
    }
}
