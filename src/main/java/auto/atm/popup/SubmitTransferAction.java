/*
 * Sends the transfer request built from the panel's recipientId and amount, read at click time,
 * then closes the panel.
 */
package auto.atm.popup;

import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;
import auto.atm.widget.SelectableItem;

final class SubmitTransferAction extends SelectableItem {
    final GoldTransferPanel panel;

    SubmitTransferAction(GoldTransferPanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    @Override
    public final void onActivate() {
        long recipientId = this.panel.recipientId;
        long amount = this.panel.amount;
        try {
            Packet packet = new Packet((byte) -76);
            // The recipient ID goes first and the amount second, each as an 8-byte long.
            packet.out.writeLong(recipientId);
            packet.out.writeLong(amount);
            NetworkClient.getInstance().send(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This runs after the try block, so the panel closes even when an exception was printed.
        this.panel.host.close();
    }
}
