/*
 * Submit button of the login panel. Activating it reads both fields and, when either is empty,
 * shows a message and stops. Otherwise it stores the login in settings and sends the login request
 * with the same name and password.
 */
package auto.atm.menu;

import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

/** Saves the name (and, when remembered, the password) and sends the login request. */
final class LoginSubmitButton extends SelectableItem {
    final LoginPanel owner;

    LoginSubmitButton(LoginPanel owner, String texture) {
        super(texture);
        this.owner = owner;
    }

    @Override
    public final void onActivate() {
        String name = owner.nameField.getText();
        String password = owner.passwordField.getText();
        if (name.length() == 0 || password.length() == 0) {
            owner.game.messageDialog.setMessage("Vui lòng nhập tên đăng nhập và mật khẩu!");
            return;
        }
        // The current remember flag is passed back unchanged, so submitting never flips it. The
        // login is stored before the request goes out.
        owner.game.settings.saveLogin(name, password, owner.game.settings.isRemembered());
        ResourceUtil.login(name, password);
    }
}
