/*
 * A selectable tab item for the avatar picker, drawn from a title, background, font and colour,
 * that keeps a reference to its picker.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The avatar picker's only tab; it stays selected, so a tap changes nothing. */
final class AvatarTabButton extends SelectableItem {
    final AvatarPopup popup;

    AvatarTabButton(AvatarPopup popup, String title, TextureRegion background, BitmapFont font, Color color) {
        super(title, background, font, color);
        this.popup = popup;
    }

    /**
     * Left empty: with one tab there is nothing to switch to.
     */
    @Override
    public final void onActivate() {
    }
}
