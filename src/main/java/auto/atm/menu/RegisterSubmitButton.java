/*
 * Submit button of the register panel: it checks the fields in a fixed order and sends the
 * register request only when every check passes.
 */
package auto.atm.menu;

import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

/** Checks the three fields and sends the register request. */
final class RegisterSubmitButton extends SelectableItem {
    final RegisterPanel owner;

    RegisterSubmitButton(RegisterPanel owner, String texture) {
        super(texture);
        this.owner = owner;
    }

    @Override
    public final void onActivate() {
        String name = owner.nameField.getText();
        String password = owner.passwordField.getText();
        if (name.length() == 0 || password.length() == 0) {
            owner.game.messageDialog.setMessage("Vui lòng nhập tên đăng nhập và mật khẩu!");
        } else if (!password.equals(owner.confirmField.getText())) {
            owner.game.messageDialog.setMessage("Mật khẩu nhập lại không khớp!");
        } else {
            // Only the name and password go out; the confirmation text never leaves the client.
            ResourceUtil.register(name, password);
        }
    }
}
