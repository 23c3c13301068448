/*
 * Opens a message when its row's bar is activated: the row's icon switches to the read icon, the
 * panel shows the detail view, and on the first opening of an unread message a packet holding the
 * message id is sent.
 */
package auto.atm.popup;

import auto.atm.model.MailMessage;
import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;
import auto.atm.widget.SelectableItem;

import java.io.IOException;

final class MessageRowButton
extends SelectableItem {
    final MessageRow row;
    final MailPanel mailPanel;
    final MailMessage message;

    MessageRowButton(MessageRow messageRow, String string, MailPanel mailPanel, MailMessage mailMessage) {
        super(string);
        this.row = messageRow;
        this.mailPanel = mailPanel;
        this.message = mailMessage;
    }

    @Override
    public final void onActivate() {
        // The icon is switched on every activation, even when the message was already read.
        this.row.statusIcon.setDrawable(this.row.mailPanel.readMailIcon);
        this.row.mailPanel.showMessage(this.message);
        // First opening of an unread message: tell the server it was read
        if (this.message.readFlag == 0) {
            // The flag is set before sending, so a second tap never sends again, even when the
            // write below has failed.
            this.message.readFlag = 1;
            int n = this.message.id;
            Packet packet = new Packet((byte)54);
            try {
                packet.out.writeInt(n);
            }
            catch (IOException iOException) {
                // A failed write only prints the stack trace; the packet is still sent.
                iOException.printStackTrace();
            }
            NetworkClient.getInstance().send(packet);
        }
    }
}
