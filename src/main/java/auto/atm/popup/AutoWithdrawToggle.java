/*
 * Checkbox whose every toggle flips WithdrawPopup.autoWithdraw; WithdrawConfirmButton later copies
 * that flag into GameState.
 */
package auto.atm.popup;

import auto.atm.widget.CheckBoxItem;

final class AutoWithdrawToggle extends CheckBoxItem {

	AutoWithdrawToggle(WithdrawPopup p, String texture) {
		super(texture);
		this.owner = p;
	}
	
	final WithdrawPopup owner;

    @Override
    public void onToggle() {
        owner.autoWithdraw = !owner.autoWithdraw;
    }

}
