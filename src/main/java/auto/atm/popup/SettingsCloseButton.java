/*
 * Used by SettingsPopup as its corner close button; onActivate calls close on the host that the
 * popup inherits from BasePopup.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/**
 * Activating this closes the settings window.
 */
final class SettingsCloseButton extends SelectableItem {

	SettingsCloseButton(SettingsPopup p, String texture) {
		super(texture);
		this.owner = p;
	}

	final SettingsPopup owner;

	@Override
	public void onActivate() {
		owner.host.close();
	}

}
