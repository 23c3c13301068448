package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/**
 * Activating this hides whichever popup is current, which is not necessarily its owner.
 */
final class CloseButton3 extends SelectableItem {

	CloseButton3(AccountPopup p, String texture) {
		super(texture);
		this.owner = p;
	}
    
    final AccountPopup owner;

    @Override
    public void onActivate() {
    	owner.popups.hideCurrent();
    }

}
