package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Tapping the avatar opens the avatar picker; the picked avatar comes back through setAvatar.
 */
final class AvatarClickListener extends ClickListener {

	AvatarClickListener(AccountPopup p) {
		this.owner = p;
	}
	
    final AccountPopup owner;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.game.avatarDialog.open();		
	}

}
