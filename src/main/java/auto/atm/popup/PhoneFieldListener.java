/*
 * Tapping the phone field hides any open keyboard, attaches the keyboard to
 * AccountPopup.phoneField, opens it and only then switches it to numeric input; PhoneIconListener
 * skips the numeric step.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class PhoneFieldListener extends ClickListener {

	PhoneFieldListener(AccountPopup p) {
		this.owner = p;
	}

	final AccountPopup owner;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.game.keyboard.hide();
		owner.game.keyboard.attach(owner.phoneField, false, "Số điện thoại");
		owner.game.keyboard.open("", false, owner, new PhoneFieldCallback(this));
		owner.game.keyboard.setNumeric(true);
	}

}
