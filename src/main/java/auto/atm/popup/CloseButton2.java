/*
 * Button that closes its LogoutPopup2 owner's host when activated.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class CloseButton2 extends SelectableItem {

final LogoutPopup2 owner;

CloseButton2(final LogoutPopup2 owner, final String texName) {
	super(texName);
	this.owner = owner;
}

@Override
public final void onActivate() {
	this.owner.host.close();
}

}
