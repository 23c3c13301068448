/*
 * A tap on the old password field first hides the shared on-screen keyboard, then attaches it to
 * that field with the Mật khẩu cũ caption and opens it with a Next key, passing the popup along.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Attaches the on-screen keyboard to the Mật khẩu cũ field. */
final class OldPasswordListener extends ClickListener {
    final ChangePasswordPopup popup;

    OldPasswordListener(ChangePasswordPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.game.keyboard.hide();
        popup.game.keyboard.attach(popup.oldPasswordField, true, "Mật khẩu cũ");
        popup.game.keyboard.open("Next", false, popup, null);
    }
}
