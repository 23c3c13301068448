/*
 * Copies the sound switch into GameState.soundOn when it is toggled and saves it under the
 * preference key "amthanh", flushing at once so the stored value matches the switch.
 */
package auto.atm.popup;

import auto.atm.game.GameState;
import auto.atm.storage.Settings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class SoundToggle extends ToggleOption {

	SoundToggle(SettingsPopup p, TextureRegion on, TextureRegion off) {
		super(p, on, off);
		this.owner = p;
	}
	
	final SettingsPopup owner;

	@Override
	public void onToggled() {
		if (owner.soundToggle.on) {
            GameState.getInstance().soundOn = true;
        } else {
            GameState.getInstance().soundOn = false;
        }
        Settings s = owner.game.settings;
        boolean soundOn = GameState.getInstance().soundOn;
        s.prefs.putBoolean("amthanh", soundOn);
        s.prefs.flush();
	}

}
