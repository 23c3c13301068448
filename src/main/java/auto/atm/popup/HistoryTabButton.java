/*
 * A tab button of the reward exchange popup that hands tab 4 to showTab when activated, leaving
 * the choice of panel to RewardExchangePopup.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Shows the exchange popup's history (sends -75) tab (index 4 in RewardExchangePopup.showTab). */
final class HistoryTabButton extends SelectableItem {
    final RewardExchangePopup popup;

    HistoryTabButton(RewardExchangePopup popup, String title, TextureRegion background, BitmapFont font, Color color) {
        super(title, background, font, color);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        // The index must match the history case in showTab.
        popup.showTab(4);
    }
}
