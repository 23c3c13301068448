/*
 * Clears the name and phone fields of AccountPopup; the avatar shown and avatarIndex are left
 * unchanged.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class RefreshButton extends SelectableItem {

	RefreshButton(AccountPopup p, TextureRegion texture) {
		super(texture);
		this.owner = p;
	}

    final AccountPopup owner;

    @Override
    public void onActivate() {
    	owner.nameField.setText("");
    	owner.phoneField.setText("");
    }
}
