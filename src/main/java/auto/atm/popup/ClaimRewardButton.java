/*
 * A dialog button that sends a claim packet and closes its window in one tap.
 */
package auto.atm.popup;

import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;
import auto.atm.widget.SelectableItem;

/** Claims the gift the dialog shows, then closes it. */
final class ClaimRewardButton extends SelectableItem {
    final GiftRewardDialog dialog;

    ClaimRewardButton(GiftRewardDialog dialog, String imageName) {
        super(imageName);
        this.dialog = dialog;
    }

    @Override
    public final void onActivate() {
        // The packet holds only the CLAIM_GIFT command and no data from the dialog, and the window
        // closes without waiting for any reply.
        NetworkClient.getInstance().send(new Packet(Packet.CLAIM_GIFT));
        this.dialog.host.close();
    }
}
