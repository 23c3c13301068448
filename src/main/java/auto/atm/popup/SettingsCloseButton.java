package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/**
 * Activating this hides whichever popup is current.
 */
final class SettingsCloseButton extends SelectableItem {

	SettingsCloseButton(SettingsPopup p, String texture) {
		super(texture);
		this.owner = p;
	}

	final SettingsPopup owner;

	@Override
	public void onActivate() {
		owner.popups.hideCurrent();
	}

}
