/*
 * A back icon in the message detail view: activating it calls showMessage(null) on the detail
 * panel's MailPanel, which hides the detail view and brings the message list back.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class BackButton
extends SelectableItem {
    final MessageDetailPanel detailPanel;
    final MailPanel mailPanel;

    BackButton(MessageDetailPanel messageDetailPanel, String string, MailPanel mailPanel) {
        super(string);
        this.detailPanel = messageDetailPanel;
        this.mailPanel = mailPanel;
    }

    @Override
    public final void onActivate() {
        this.detailPanel.mailPanel.showMessage(null);
    }
}
