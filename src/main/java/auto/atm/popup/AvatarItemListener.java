/*
 * A selectable avatar tile whose name is its avatar index written as a decimal string. Activating
 * the tile does one of three things. If the profile editor is open, it passes the index to that
 * editor. If the index is already the player's avatar, it shows a warning. Otherwise it stores the
 * index on the local player and sends it to the server in a packet of type -78. It closes the host
 * window in the first and third cases.
 */
package auto.atm.popup;

import java.io.IOException;
import auto.atm.widget.SelectableItem;
import auto.atm.game.GameState;
import auto.atm.net.Packet;
import auto.atm.net.NetworkClient;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class AvatarItemListener extends SelectableItem {
    final AvatarPopup popup;

    AvatarItemListener(AvatarPopup avatarPopup, TextureRegion region, String name) {
        super(region, name);
        popup = avatarPopup;
    }

    @Override
    public final void onActivate() {
        if (popup.game.profileEditPopup.showing) {
            // hand the chosen avatar to the open profile editor
            AccountInfoPanel editPopup = popup.game.profileEditPopup;
            // The name comes from String.valueOf(i) in AvatarPopup's grid loop, so parseInt yields
            // the same index; a tile with a non-numeric name would throw NumberFormatException
            // here.
            int avatarIndex = Integer.parseInt(getName());
            ((AccountPopup) editPopup.content).setAvatar(avatarIndex);
            popup.host.close();
        } else if (GameState.getInstance().player.avatarIndex == Integer.parseInt(getName())) {
            popup.game.messageDialog.setMessage("Avata này hiện đang sử dụng, bạn hãy chọn avata khác!");
        } else {
            // The local player is updated before the packet is sent, so the later branch comparing
            // avatarIndex sees the new choice immediately.
            GameState.getInstance().player.avatarIndex = Integer.parseInt(getName());
            int value = Integer.parseInt(getName());
            Packet packet = new Packet((byte) -78);
            try {
                packet.out.writeInt(value);
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            NetworkClient.getInstance().send(packet);
            popup.host.close();
        }

    }
}
