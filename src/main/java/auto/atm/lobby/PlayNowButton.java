/*
 * The play-now button: a tap opens the waiting dialog, then sends a packet built with command byte
 * -112 through the shared NetworkClient.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;
import auto.atm.widget.SelectableItem;

final class PlayNowButton extends SelectableItem {
    final LobbyScreen lobby;
    final MainGame game;

    PlayNowButton(LobbyScreen lobby, String text, MainGame game) {
        this.lobby = lobby;
        this.game = game;
        super(text);
    }

    @Override
    public final void onActivate() {
        game.waitingDialog.open();
        // Any exception while building or sending the packet is caught and ignored, and the
        // waiting dialog is left open.
        try {
            Packet packet = new Packet((byte) -112);
            NetworkClient.getInstance().send(packet);
        } catch (Exception e) {
        }
    }
}
