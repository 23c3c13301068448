/*
 * Rules tab button shared by two popups. The constructor used decides whether activating it
 * selects tab 2 of a SupportPopup or of a RewardExchangePopup.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Shows the rules tab (index 2 in SupportPopup.selectTab). */
final class RulesTabButton extends SelectableItem {
    final SupportPopup popup;

    RulesTabButton(SupportPopup popup, String title, TextureRegion background, BitmapFont font, Color color) {
        super(title, background, font, color);
        this.popup = popup;
    }

    /** Set when the button is the exchange popup's rules tab (also index 2 there). */
    RewardExchangePopup exchange;

    RulesTabButton(RewardExchangePopup exchange, String title, TextureRegion background, BitmapFont font, Color color) {
        super(title, background, font, color);
        this.popup = null;
        this.exchange = exchange;
    }

    @Override
    public final void onActivate() {
        // The first constructor leaves exchange null and the second sets popup to null, so exactly
        // one target is set. exchange is checked first.
        if (exchange != null) exchange.showTab(2);
        else popup.selectTab(2);
    }
}
