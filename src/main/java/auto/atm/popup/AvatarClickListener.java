package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

/**
 * Tapping the avatar asks the screen's server object to refresh. The avatar image is not changed
 * here.
 */
final class AvatarClickListener extends ClickListener {

	AvatarClickListener(AccountPopup p) {
		this.owner = p;
	}
	
    final AccountPopup owner;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.game.screen.server.refresh();		
	}

}
