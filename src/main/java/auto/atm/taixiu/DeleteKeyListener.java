/*
 * Handles the keypad's delete key. Each press vibrates, marks delete as held and removes the
 * character before the cursor. Release clears the held flag.
 */
package auto.atm.taixiu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.game.GameState;

final class DeleteKeyListener extends ClickListener
{
    final NumericKeypad keypad;
    final TaiXiuScreen screen;

    DeleteKeyListener(NumericKeypad keypad, TaiXiuScreen screen) {
        this.keypad = keypad;
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        GameState.getInstance().vibrate();
        // Set before the delete call so that emptying the field puts back "0" instead of leaving
        // it blank.
        this.keypad.holdingDelete = true;
        this.keypad.deleteCharAtCursor();
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.keypad.holdingDelete = false;
        super.touchUp(event, x, y, pointer, button);
    }
}
