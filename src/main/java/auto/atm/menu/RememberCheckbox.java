/*
 * Remember checkbox of the login panel: the tick's visibility is the remember flag, flipped on
 * each activation and written straight to settings.
 */
package auto.atm.menu;

import auto.atm.storage.Settings;
import auto.atm.widget.SelectableItem;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** "Ghi nhớ mật khẩu": toggles the tick and the remember flag in the settings. */
final class RememberCheckbox extends SelectableItem {
    final LoginPanel owner;
    final Image tick;

    RememberCheckbox(LoginPanel owner, String texture, Image tick) {
        super(texture);
        this.owner = owner;
        this.tick = tick;
    }

    @Override
    public final void onActivate() {
        tick.setVisible(!tick.isVisible());
        Settings settings = owner.game.settings;
        // It re-saves the name and password already stored in settings, not the fields' contents,
        // with the new flag.
        settings.saveLogin(settings.getUsername(), settings.getPassword(), tick.isVisible());
    }
}
