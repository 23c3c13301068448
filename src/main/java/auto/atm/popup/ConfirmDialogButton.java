/*
 * The recovery popup's confirm button, which checks the typed user name before sending it.
 */
package auto.atm.popup;

import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

/** "Đồng ý" on the recovery popup: sends the recovery request for the typed user name. */
final class ConfirmDialogButton extends SelectableItem {
    final RecoverPasswordDialog owner;

    ConfirmDialogButton(RecoverPasswordDialog owner, String texture) {
        super(texture);
        this.owner = owner;
    }

    @Override
    public final void onActivate() {
        String name = owner.usernameField.getText();
        // An empty name only sets the message text and returns, so the window stays open for
        // another try.
        if (name.length() == 0) {
            owner.game.messageDialog.setMessage("Vui lòng nhập tên đăng nhập!");
            return;
        }
        // The window closes before the request is sent, so it is gone whatever the request's
        // outcome.
        owner.host.close();
        ResourceUtil.recoverPassword(name);
    }
}
