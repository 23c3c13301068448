package auto.atm.popup;

import auto.atm.core.Callback;
import auto.atm.game.GameState;
import auto.atm.config.Constants;

/**
 * Callback that sends the new password together with the current session.
 */
final class SubmitListener
        implements Callback {
    final PasswordConfirmButton button;
    final String password;

    @Override
    public final void execute() {
        // Nothing is sent while not connected.
        if (Constants.connected) {
            button.popup.game.accountService.changePassword(this.password, GameState.getInstance().session);
        }
    }

    SubmitListener(PasswordConfirmButton confirmButton, String s) {
        button = confirmButton;
        password = s;
    }
}
