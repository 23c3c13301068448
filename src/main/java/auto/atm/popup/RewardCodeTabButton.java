/*
 * The second tab of the mail popup: activating it calls switchTab(2), which highlights this tab
 * and hides the mail panel.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class RewardCodeTabButton
extends SelectableItem {
    final MailPopup popup;

    RewardCodeTabButton(MailPopup mailPopup, String string, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont bitmapFont, Color color) {
        super(string, region, bitmapFont, color);
        this.popup = mailPopup;
    }

    @Override
    public final void onActivate() {
        this.popup.switchTab(2);
    }
}
