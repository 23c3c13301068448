/*
 * A click listener on the confirm-password field that moves the shared on-screen keyboard onto
 * that field.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Attaches the on-screen keyboard to the Nhập lại field. */
final class ConfirmPasswordListener extends ClickListener {
    final ChangePasswordPopup popup;

    ConfirmPasswordListener(ChangePasswordPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Hiding first closes a keyboard that is still open on another field before it is attached
        // here.
        popup.game.keyboard.hide();
        popup.game.keyboard.attach(popup.confirmPasswordField, true, "Nhập lại");
        // Opens with an empty action label, where NewPasswordListener passes Next.
        popup.game.keyboard.open("", false, popup, null);
    }
}
