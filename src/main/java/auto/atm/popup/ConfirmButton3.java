/*
 * Checks the account form when confirm is activated and sends it to the server as a packet of type
 * 13. The checks run in a fixed order, and the first failure shows its message and returns without
 * sending.
 */
package auto.atm.popup;

import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;
import auto.atm.widget.SelectableItem;

import java.io.IOException;

final class ConfirmButton3 extends SelectableItem {

	ConfirmButton3(AccountPopup p, String texture) {
		super(texture);
		owner = p;
	}
	
	final AccountPopup owner;

    @Override
    public void onActivate() {

    	if (owner.nameField.getText().length() <= 0) {
            owner.game.messageDialog.setMessage(" Tên hiển thị không được để trống!");
            return;
        }
        if (owner.phoneField.getText().length() <= 0) {
        	owner.game.messageDialog.setMessage(" Số điện thoại không được để trống!");
            return;
        }
        // Name length must be 8 to 20 inclusive: a 7-character name is rejected and a 20-character
        // one passes.
        if (owner.nameField.getText().length() < 8 || owner.nameField.getText().length() > 20) {
        	owner.game.messageDialog.setMessage("Tên hiển thị phải lớn hơn 7 và nhỏ hơn 21 ký tự!");
            return;
        }
        // validatePhone tests length before digits, so a number of the wrong length always gets
        // the -3 message, even if it also contains letters.
        if (AccountPopup.validatePhone(owner.phoneField.getText()) == -1) {
        	owner.game.messageDialog.setMessage("Sai định dạng số điện thoại!");
            return;
        }
        if (AccountPopup.validatePhone(owner.phoneField.getText()) == -3) {
        	owner.game.messageDialog.setMessage("Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!");
            return;
        }
        String phoneNumber = owner.phoneField.getText();
        String name = owner.nameField.getText();
        byte type = owner.accountType;
        int avatarId = owner.avatarIndex;
        Packet m = new Packet((byte) 13);
        try {
            m.out.writeUTF(phoneNumber);
            m.out.writeUTF(name);
            m.out.writeByte(type);
            m.out.writeUTF("");
            m.out.writeInt(avatarId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkClient.getInstance().send(m);
    }

}
