/*
 * Copies the vibrate switch into GameState.vibrateOn when it is toggled and saves it under the
 * preference key "rung", flushing at once so the stored value matches the switch.
 */
package auto.atm.popup;

import auto.atm.game.GameState;
import auto.atm.storage.Settings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class VibrateToggle extends ToggleOption {

	VibrateToggle(SettingsPopup p, TextureRegion on, TextureRegion off) {
		super(p, on, off);
		this.owner = p;
	}

	final SettingsPopup owner;

	@Override
	public void onToggled() {
		if (owner.vibrateToggle.on) {
            GameState.getInstance().vibrateOn = true;
        } else {
            GameState.getInstance().vibrateOn = false;
        }
        Settings s = owner.game.settings;
        boolean vibrateOn = GameState.getInstance().vibrateOn;
        s.prefs.putBoolean("rung", vibrateOn);
        s.prefs.flush();

	}

}
