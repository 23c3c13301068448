package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class PhoneIconListener extends ClickListener {

	PhoneIconListener(AccountPopup p) {
		this.owner = p;
	}
	
	final AccountPopup owner;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.game.screen.keyboard.hide();
		owner.game.screen.keyboard.attach(owner.phoneField, false, "Số điện thoại");
        owner.game.screen.keyboard.open("", false, owner, new PhoneIconCallback(this));
	}

}
