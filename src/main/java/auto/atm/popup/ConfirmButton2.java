/*
 * Transfer submit button. It validates the ID and amount fields, checks that the player holds
 * enough gold, then sends both values as two longs in one packet. Each failed check shows a
 * message and sends nothing.
 */
package auto.atm.popup;

import auto.atm.game.GameState;
import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;
import auto.atm.widget.SelectableItem;

import java.io.IOException;

final class ConfirmButton2 extends SelectableItem {

final TransferPanel panel;
final AgentDialog screen;

ConfirmButton2(final TransferPanel panel, final String title, final AgentDialog screen) {
	super(title);
	this.panel = panel;
	this.screen = screen;
}

@Override
public final void onActivate() {
	if (!GameState.getInstance().isNumeric(panel.goldField.getText())) {
		panel.owner.game.messageDialog.showMessage("Nhập sai!", new InvalidInputCallback(this));
		return;
	}

	// An empty field, or an amount of zero or less such as "0", stops here with a prompt to fill
	// in every field.
	if (panel.idField.getText().length() <= 0 || panel.goldField.getText().length() <= 0 || Long.parseLong(panel.goldField.getText().trim()) <= 0L) {
		panel.owner.game.messageDialog.setMessage("Vui lòng nhập đầy đủ thông tin!");
		return;
	}

	try {
		// With gold at 500, an amount of 600 stops here; an amount of exactly 500 passes.
		if (GameState.getInstance().player.gold < Long.parseLong(panel.goldField.getText().toString())) {
			panel.owner.game.messageDialog.setMessage("Bạn không đủ Gold để chuyển");
			return;
		}

		final long id = Long.parseLong(panel.idField.getText().trim());
		final long gold = Long.parseLong(panel.goldField.getText().trim());

		// The ID is written first and the amount second, so the reader must take them in that
		// order. A write failure is only printed, and the packet is still sent.
		final Packet p = new Packet((byte) -72);
		try {
			p.out.writeLong(id);
			p.out.writeLong(gold);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkClient.getInstance().send(p);
	} catch (Exception e) {
		panel.owner.game.messageDialog.showMessage("Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!", new InvalidUserIdCallback(this));
	}
}

}
