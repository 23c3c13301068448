/*
 * Opens the bet keypad when the bet input image is clicked. The keypad's field is filled from
 * totalBetLabel, so the keypad starts from whatever amount the screen currently shows.
 */
package auto.atm.taixiu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class BetAreaClickListener
  extends ClickListener
{
  final TaiXiuScreen screen;
  
  BetAreaClickListener(TaiXiuScreen paramTaiXiuScreen)
  {
    this.screen = paramTaiXiuScreen;
  }
  
  @Override
  public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2)
  {
    super.clicked(paramInputEvent, paramFloat1, paramFloat2);
    // Open the keypad pre-filled with the current bet, cursor at the end.
    NumericKeypad keypad = this.screen.betPopup;
    keypad.inputField.setText(keypad.screen.totalBetLabel.getText().toString());
    keypad.inputField.setCursorPosition(keypad.inputField.getText().length());
    // Giving the field keyboard focus lets typed digits reach it at once. getStage() is only
    // non-null because build adds the keypad to the screen before this listener can fire.
    keypad.inputField.getStage().setKeyboardFocus(keypad.inputField);
    keypad.setVisible(true);
  }
}
