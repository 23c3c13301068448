/*
 * The tab button of the gold top-up popup. The popup marks it selected when it is built, and
 * activating it has no effect.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class TopUpButton
extends SelectableItem {
    final GoldTopUpPopup popup;

    TopUpButton(GoldTopUpPopup goldTopUpPopup, String string, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont bitmapFont, Color color) {
        super(string, region, bitmapFont, color);
        this.popup = goldTopUpPopup;
    }

    @Override
    public final void onActivate() {
    }
}
