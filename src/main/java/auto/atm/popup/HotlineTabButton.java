/*
 * A tab button of the support popup that calls selectTab with 1 when activated, so the choice of
 * panel stays with SupportPopup.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Shows the Hotline tab (index 1 in SupportPopup.selectTab). */
final class HotlineTabButton extends SelectableItem {
    final SupportPopup popup;

    HotlineTabButton(SupportPopup popup, String title, TextureRegion background, BitmapFont font, Color color) {
        super(title, background, font, color);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        // The index must match the Hotline case in selectTab.
        popup.selectTab(1);
    }
}
