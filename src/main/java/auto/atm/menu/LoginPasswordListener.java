/*
 * On a tap on the password field, the keyboard is hidden, attached to the password field with
 * masking on, and opened with an empty action label.
 */
package auto.atm.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tap on the password field attaches the on-screen keyboard to it (masked). */
final class LoginPasswordListener extends ClickListener {
    final LoginPanel owner;

    LoginPasswordListener(LoginPanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.game.keyboard.hide();
        // The true flag turns masking on for this field; the name field passes false.
        owner.game.keyboard.attach(owner.passwordField, true, "Mật khẩu");
        owner.game.keyboard.open("", false, owner, null);
    }
}
