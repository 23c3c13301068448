/*
 * Copies the auto-ready switch into GameState.autoReadyOn whenever it is toggled; unlike the sound
 * and vibrate toggles, nothing is written to preferences here.
 */
package auto.atm.popup;

import auto.atm.game.GameState;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class AutoReadyToggle extends ToggleOption {

	AutoReadyToggle(SettingsPopup p, TextureRegion on, TextureRegion off) {
		super(p, on, off);
		this.owner = p;
	}

	final SettingsPopup owner;

	@Override
	public void onToggled() {
        if (owner.autoReadyToggle.on) {
            GameState.getInstance().autoReadyOn = true;
        } else {
            GameState.getInstance().autoReadyOn = false;
        }
	}

}
