/*
 * Click listener for the password-recovery dialog. After the base ClickListener handling, it moves
 * the stage's keyboard focus to the dialog's username field, so typed keys go to that field.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tap on the recovery popup's user name field gives it the keyboard focus. */
final class UsernameChangeListener extends ClickListener {
    final RecoverPasswordDialog owner;

    UsernameChangeListener(RecoverPasswordDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.stage.setKeyboardFocus(owner.usernameField);
    }
}
