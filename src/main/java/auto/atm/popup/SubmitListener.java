package auto.atm.popup;

import auto.atm.core.Callback;
import auto.atm.util.ResourceUtil;
import auto.atm.config.Constants;

/**
 * Callback that sends the new password together with the old one.
 */
final class SubmitListener
        implements Callback {
    final PasswordConfirmButton button;
    final String password;

    @Override
    public final void execute() {
        // Nothing is sent while not connected. The server checks the old password.
        if (Constants.connected) {
            ResourceUtil.changePassword(button.popup.oldPasswordField.getText(), this.password);
        }
    }

    SubmitListener(PasswordConfirmButton confirmButton, String s) {
        button = confirmButton;
        password = s;
    }
}
