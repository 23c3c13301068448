/*
 * A tab button of the reward exchange popup that hands tab 3 to showTab when activated, leaving
 * the choice of panel to RewardExchangePopup.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Shows the exchange popup's guide tab (index 3 in RewardExchangePopup.showTab). */
final class GuideTabButton extends SelectableItem {
    final RewardExchangePopup popup;

    GuideTabButton(RewardExchangePopup popup, String title, TextureRegion background, BitmapFont font, Color color) {
        super(title, background, font, color);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        // The index must match the guide case in showTab.
        popup.showTab(3);
    }
}
