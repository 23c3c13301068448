/*
 * Copies the invite switch into GameState.inviteOn whenever it is toggled; unlike the sound and
 * vibrate toggles, nothing is written to preferences here.
 */
package auto.atm.popup;

import auto.atm.game.GameState;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class InviteToggle extends ToggleOption {

	InviteToggle(SettingsPopup p, TextureRegion on, TextureRegion off) {
		super(p, on, off);
		this.owner = p;
	}

	final SettingsPopup owner;

	@Override
	public void onToggled() {
        if (owner.inviteToggle.on) {
            GameState.getInstance().inviteOn = true;
        } else {
            GameState.getInstance().inviteOn = false;
        }
	}

}
