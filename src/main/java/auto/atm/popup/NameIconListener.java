package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class NameIconListener extends ClickListener {

	NameIconListener(AccountPopup p) {
		this.owner = p;
	}
	
    final AccountPopup owner;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.game.screen.keyboard.hide();
		owner.game.screen.keyboard.attach(owner.nameField, false, "Tên hiển thị");
        owner.game.screen.keyboard.open("", false, owner, new NameIconCallback(this));
	}

}
