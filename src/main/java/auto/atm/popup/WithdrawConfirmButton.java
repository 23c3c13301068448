/*
 * On confirm, copies the auto-withdraw choice into GameState, sends the request chosen by
 * WithdrawPopup.mode, then closes the popup through its host.
 */
package auto.atm.popup;

import auto.atm.game.GameState;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

final class WithdrawConfirmButton extends SelectableItem {

	WithdrawConfirmButton(WithdrawPopup p, String texture) {
		super(texture);
		this.owner = p;
	}
	
	final WithdrawPopup owner;

    @Override
    public void onActivate() {
        // When the option is off, the stored autoWithdrawAmount is left as it was.
        if (owner.autoWithdraw) {
            GameState.getInstance().autoWithdraw = true;
            GameState.getInstance().autoWithdrawAmount = owner.amount;
        } else {
            GameState.getInstance().autoWithdraw = false;
        }
        // A mode other than 0, 1 or 2 sends nothing, but the popup still closes.
        switch (owner.mode) {
            case 0:
            	owner.game.depositDialog.refresh();
                // In mode 0 with subMode 1, only the deposit dialog is refreshed.
                if (owner.subMode != 1) {
                    ResourceUtil.sendWithdraw(owner.bankId, owner.amount);
                }
                break;
            case 1:
            	// channel and bankId are narrowed to byte and short, so a bankId of 40000 is sent
            	// as -25536.
            	ResourceUtil.sendWithdrawByChannel((byte) owner.channel, (short) owner.bankId, owner.amount);
                break;
            case 2:
            	ResourceUtil.sendWithdrawAll(owner.amount);
                break;
        }
    	owner.host.close();
    }

}
