/*
 * Carries out a confirmed delete: it sends a packet holding the message id, then removes the
 * message from the shared mail list and its row from the panel's table.
 */
package auto.atm.popup;

import auto.atm.core.Callback;
import auto.atm.game.GameState;
import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;

import java.io.IOException;

final class DeleteConfirmCallback
implements Callback {
    final DeleteClickListener clickListener;

    DeleteConfirmCallback(DeleteClickListener deleteClickListener) {
        this.clickListener = deleteClickListener;
    }

    @Override
    public final void execute() {
        // Ask the server to delete the message, then drop it locally
        int n = this.clickListener.message.id;
        Packet packet = new Packet((byte)53);
        try {
            packet.out.writeInt(n);
        }
        catch (IOException iOException) {
            // A failed write only prints the stack trace; execution goes on and the packet is
            // still sent.
            iOException.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
        // The message leaves the GameState list first and then its row leaves the table, so the
        // model and the visible list stay in step.
        GameState.getInstance().mails.remove(this.clickListener.message);
        this.clickListener.row.mailPanel.messageTable.removeActor(this.clickListener.row);
    }
}
