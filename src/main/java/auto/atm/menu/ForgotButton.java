/*
 * A selectable item that opens the game's recovery dialog when activated.
 */
package auto.atm.menu;

import auto.atm.widget.SelectableItem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** "Quên mật khẩu?": opens the password recovery window. */
final class ForgotButton extends SelectableItem {
    final LoginPanel owner;

    ForgotButton(LoginPanel owner, String text, TextureRegion region, BitmapFont font, Color color) {
        super(text, region, font, color);
        this.owner = owner;
    }

    @Override
    public final void onActivate() {
        // Opens the game's recoverDialog; the login panel itself is left as it is.
        owner.game.recoverDialog.open();
    }
}
