package auto.atm.taixiu;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class DoneKeyListener extends ClickListener
{
    final NumericKeypad keypad;
    final TaiXiuScreen screen;

    DoneKeyListener(NumericKeypad keypad, TaiXiuScreen screen) {
        this.keypad = keypad;
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Copies the field's text unchanged into the screen's totalBetLabel. No parsing or range
        // check happens here.
        this.keypad.setVisible(false);
        this.keypad.screen.totalBetLabel.setText(this.keypad.inputField.getText().toString());
        return super.touchDown(event, x, y, pointer, button);
    }
}
