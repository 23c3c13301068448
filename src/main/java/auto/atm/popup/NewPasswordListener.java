/*
 * A click listener on the new-password field that moves the shared on-screen keyboard onto that
 * field.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Attaches the on-screen keyboard to the Mật khẩu mới field. */
final class NewPasswordListener extends ClickListener {
    final ChangePasswordPopup popup;

    NewPasswordListener(ChangePasswordPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Hiding first closes a keyboard that is still open on another field before it is attached
        // here.
        popup.game.keyboard.hide();
        popup.game.keyboard.attach(popup.newPasswordField, true, "Mật khẩu mới");
        // Opens with a Next action label, where ConfirmPasswordListener passes an empty one.
        popup.game.keyboard.open("Next", false, popup, null);
    }
}
