/*
 * Opens the on-screen keyboard on the name field of either AccountPopup or ChangeNamePopup. Each
 * constructor copies the popup's nameField at once, so that field must already exist. On click,
 * any open keyboard is hidden, then the keyboard is attached to that field with its title and
 * opened.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.widget.InputField;

final class NameFieldListener extends ClickListener {

	NameFieldListener(AccountPopup p) {
		this.owner = p;
		this.nameField = p.nameField;
	}

	NameFieldListener(ChangeNamePopup p) {
		this.owner = p;
		this.nameField = p.nameField;
	}

    final BasePopup owner;
    final InputField nameField;

	@Override
	public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.game.keyboard.hide();
        owner.game.keyboard.attach(nameField, false, "Tên hiển thị");
        owner.game.keyboard.open("", false, owner, new NameFieldCallback(this));
    }

}
