package auto.atm.taixiu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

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
        // Copies the field's text unchanged into the screen's totalBetLabel and the stored total.
        // No range check happens here.
        this.keypad.setVisible(false);
        this.keypad.screen.totalBetLabel.setText(this.keypad.inputField.getText().toString());
        this.keypad.screen.totalBet = TaiXiuScreen.readTotalBet(this.keypad.screen);
        return super.touchDown(event, x, y, pointer, button);
    }
}
