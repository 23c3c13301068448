/*
 * Click handler for the fanpage line: each click asks the platform to open a link, passing the
 * loaded fanpage value together with Constants.FANPAGE_URL.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.config.Constants;

final class OpenFanpageListener extends ClickListener {
    final SupportInfoPanel panel;
    final SupportPopup popup;

    OpenFanpageListener(final SupportInfoPanel panel, final SupportPopup popup) {
        super();
        this.panel = panel;
        this.popup = popup;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Both values go to openUrl as they are; unlike the copy handler, there is no empty check
        // here.
        panel.parent.game.platform.openUrl(panel.parent.game.supportInfo.getFanpage(), Constants.FANPAGE_URL);
    }
}
