/*
 * Used by WithdrawPopup as its corner close button; onActivate calls close on the host that the
 * popup inherits from BasePopup.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class WithdrawCloseButton extends SelectableItem {

	WithdrawCloseButton(WithdrawPopup p, String texture) {
		super(texture);
		this.owner = p;
	}

	final WithdrawPopup owner;

    @Override
    public void onActivate() {
    	owner.host.close();
    }

}
