/*
 * Click listener on the register panel's name field. After the base click handling it hides the
 * on-screen keyboard, binds it unmasked to the name field with its label, then opens it with
 * "Next" and the panel as owner.
 */
package auto.atm.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tap on the user name field attaches the on-screen keyboard to it. */
final class RegisterNameListener extends ClickListener {
    final RegisterPanel owner;

    RegisterNameListener(RegisterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.game.keyboard.hide();
        owner.game.keyboard.attach(owner.nameField, false, "Tên đăng nhập");
        owner.game.keyboard.open("Next", false, owner, null);
    }
}
