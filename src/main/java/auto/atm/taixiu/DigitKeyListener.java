/*
 * Inserts the digit of one keypad button into the input field at the cursor and vibrates on touch
 * down.
 */
package auto.atm.taixiu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.game.GameState;

final class DigitKeyListener extends ClickListener
{
    final NumericKeypad keypad;
    final TaiXiuScreen screen;
    /**
     * Position in the keypad's digitButtons array, from 0 to 9.
     */
    final int index;

    DigitKeyListener(NumericKeypad keypad, TaiXiuScreen screen, int index) {
        this.keypad = keypad;
        this.screen = screen;
        this.index = index;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        NumericKeypad keypad = this.keypad;
        // The digit comes from the button's own label, so index 9 yields "0".
        String digit = this.keypad.digitButtons[this.index].getText().toString();
        System.out.println("txtInput.getText().toString(): " + keypad.inputField.getText().toString());
        // A lone "0" is replaced by the typed digit
        if(keypad.inputField.getText().toString().equals("0")) {
            keypad.inputField.setText("");
        }

        int cursor = keypad.inputField.getCursorPosition();
        // The new text is the part before the cursor, then the digit, then the rest. For example,
        // "12" with the cursor at 1 and digit 5 gives "152", and the cursor moves to 2.
        keypad.inputField.setText(keypad.inputField.getText().toString().substring(0, cursor) + digit + keypad.inputField.getText().toString().substring(keypad.inputField.getCursorPosition(), keypad.inputField.getText().length()));
        keypad.inputField.setCursorPosition(cursor + 1);
        GameState.getInstance().vibrate();
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
    }
}
