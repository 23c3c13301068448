/*
 * Click handler for the customer care line: each click copies that contact to the platform
 * clipboard, or Constants.DEFAULT_CONTACT when the loaded value is the empty string.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.config.Constants;

final class CopyContactListener extends ClickListener {
    final SupportInfoPanel panel;
    final SupportPopup popup;

    CopyContactListener(final SupportInfoPanel panel, final SupportPopup popup) {
        super();
        this.panel = panel;
        this.popup = popup;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The ternary picks the default only for an exact empty string; any other value, even
        // whitespace, is copied as loaded.
        panel.parent.game.platform.copyText(panel.parent.game.supportInfo.getCustomerCare().equals("") != false ? Constants.DEFAULT_CONTACT : panel.parent.game.supportInfo.getCustomerCare());
    }
}
