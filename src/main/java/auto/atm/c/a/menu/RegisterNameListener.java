package auto.atm.c.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tap on the user name field gives it the keyboard focus. */
final class RegisterNameListener extends ClickListener {
    final RegisterPanel owner;

    RegisterNameListener(RegisterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.stage.setKeyboardFocus(owner.nameField);
    }
}
