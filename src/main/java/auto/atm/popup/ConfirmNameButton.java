/*
 * The rename window's confirm button, which maps each validation code to a message or sends the
 * name.
 */
package auto.atm.popup;

import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

/** Checks the new display name (ChangeNamePopup.validateName) and sends it; the answer closes the window. */
final class ConfirmNameButton extends SelectableItem {
    final ChangeNamePopup popup;

    ConfirmNameButton(ChangeNamePopup popup, String region) {
        super(region);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        String name = popup.nameField.getText();
        // Only -3, -1 and -4 count as errors, each with its own message. Any other result sends
        // the name through ResourceUtil.changeName, and the window is left open here.
        switch (ChangeNamePopup.validateName(name)) {
            case -3 -> popup.game.messageDialog.setMessage("Tên hiển thị phải từ 4 đến 20 ký tự!");
            case -1 -> popup.game.messageDialog.setMessage("Tên hiển thị chỉ gồm chữ cái và chữ số!");
            case -4 -> popup.game.messageDialog.setMessage("Tên hiển thị không hợp lệ!");
            default -> ResourceUtil.changeName(name);
        }
    }
}
