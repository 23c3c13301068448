package auto.atm.popup;

import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

final class ResetAndCloseButton extends SelectableItem {

final LogoutPopup2 owner;

ResetAndCloseButton(final LogoutPopup2 owner, final String texName) {
	super(texName);
	this.owner = owner;
}

@Override
public final void onActivate() {
	// Invites the player of every entry before closing. The host still closes when
	// the list is empty.
	for (int i = 0; i < this.owner.entries.size(); i++) {
		ResourceUtil.invite(this.owner.entries.get(i).key);
	}
	this.owner.host.close();
}

}
