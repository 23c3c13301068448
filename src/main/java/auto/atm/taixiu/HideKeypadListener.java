/*
 * Hides the numeric keypad on touch down. Unlike the Done key, it leaves the field's text and the
 * screen's bet unchanged.
 */
package auto.atm.taixiu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class HideKeypadListener extends ClickListener
{
    final NumericKeypad keypad;
    final TaiXiuScreen screen;

    HideKeypadListener(NumericKeypad keypad, TaiXiuScreen screen) {
        this.keypad = keypad;
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.keypad.setVisible(false);
        return super.touchDown(event, x, y, pointer, button);
    }
}
