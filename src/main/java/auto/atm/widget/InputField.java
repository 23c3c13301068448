/*
 * A TextField that the on-screen Keyboard drives. nextField is where that keyboard's "Next" key
 * moves, and placeholder is copied in as the message text each time the field draws.
 */
package auto.atm.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/** A text field with a placeholder, an optional password mask and the field "Next" moves to. */
public class InputField extends TextField {
    public String placeholder = "";
    public InputField nextField;
    public boolean finalField = true;

    public InputField(String text, BitmapFont font) {
        this(text, new TextFieldStyle(font, Color.WHITE, null, null, null));
    }

    public InputField(String text, TextFieldStyle style) {
        super(text, style);
    }

    public void setFinalField(boolean finalField) {
        this.finalField = finalField;
    }

    public void maskInput() {
        setPasswordCharacter('*');
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Copying it on every draw lets callers assign placeholder directly; a change shows on the
        // next frame without calling setMessageText.
        setMessageText(placeholder);
        super.draw(batch, parentAlpha);
    }
}
