/*
 * Click listener on the register panel's confirmation field. After the base click handling it
 * hides the on-screen keyboard, binds it masked to that field with its label, and opens it with an
 * empty first argument where the other register fields pass "Next".
 */
package auto.atm.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tap on the confirmation field attaches the on-screen keyboard to it (masked). */
final class RegisterConfirmListener extends ClickListener {
    final RegisterPanel owner;

    RegisterConfirmListener(RegisterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.game.keyboard.hide();
        owner.game.keyboard.attach(owner.confirmField, true, "Nhập lại");
        owner.game.keyboard.open("", false, owner, null);
    }
}
