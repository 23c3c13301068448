/*
 * Confirm button of the change-password popup. It checks the field texts locally and shows an
 * error in the shared message dialog when a check fails. Otherwise it starts a SubmitListener with
 * the new password.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/** Checks the three password fields and sends the change; the server checks the old password. */
final class PasswordConfirmButton extends SelectableItem {
    final ChangePasswordPopup popup;

    PasswordConfirmButton(ChangePasswordPopup popup, String region) {
        super(region);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        String newPassword = popup.newPasswordField.getText();
        if (popup.oldPasswordField.getText().isEmpty() || newPassword.isEmpty()) {
            popup.game.messageDialog.setMessage("Mật khẩu không được để trống!");
        } else if (!newPassword.equals(popup.confirmPasswordField.getText())) {
            // Reached only when both the old and new passwords are non-empty. An empty confirm
            // field with a new password of "b" fails here as a mismatch.
            popup.game.messageDialog.setMessage("Mật khẩu nhập lại không khớp!");
        } else {
            new SubmitListener(this, newPassword).execute();
        }
    }
}
