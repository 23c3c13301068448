/*
 * Builds a text-field style with no selection drawable and an extra focused background. Its Layout
 * helper resizes only the plain background, so the focused box keeps its own sizes.
 */
package auto.atm.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** The style of an InputField: its box, and another box while it has the focus. */
public class InputBoxStyle extends TextFieldStyle {
    public InputBoxStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable background, Drawable focusedBackground) {
        super(font, fontColor, cursor, null, background);
        this.focusedBackground = focusedBackground;
    }

    /** Sizes of the box: its least width and the text's inset on both sides (AccountPopup). */
    public final Layout layout = new Layout();

    public final class Layout {
        /**
         * This sets a value on the background Drawable itself, so every style or actor sharing
         * that Drawable gets the new least width too.
         */
        public void setWidth(float width) {
            background.setMinWidth(width);
        }

        public void setPadding(float padding) {
            background.setLeftWidth(padding);
            background.setRightWidth(padding);
        }
    }
}
