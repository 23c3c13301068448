/*
 * Tapping the name icon opens the keyboard on AccountPopup.nameField with the same steps as
 * NameFieldListener, but it reads the field at click time instead of copying it at construction.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class NameIconListener extends ClickListener {

	NameIconListener(AccountPopup p) {
		this.owner = p;
	}
	
    final AccountPopup owner;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.game.keyboard.hide();
		owner.game.keyboard.attach(owner.nameField, false, "Tên hiển thị");
        owner.game.keyboard.open("", false, owner, new NameIconCallback(this));
	}

}
