/*
 * Used by AccountPopup as its corner close button; onActivate calls close on the host that the
 * popup inherits from BasePopup.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/**
 * Activating this closes the account window.
 */
final class CloseButton3 extends SelectableItem {

	CloseButton3(AccountPopup p, String texture) {
		super(texture);
		this.owner = p;
	}
    
    final AccountPopup owner;

    @Override
    public void onActivate() {
    	owner.host.close();
    }

}
