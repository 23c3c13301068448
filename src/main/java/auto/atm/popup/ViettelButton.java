/*
 * Network button that calls selectNetwork(2) on its selector when activated. In CardTopUpPanel
 * that highlights this button alone.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class ViettelButton extends SelectableItem {

	final NetworkSelector panel;

	final BasePopup screen2;

	ViettelButton(final NetworkSelector panel, String bgKey, BasePopup screen) {
		super(bgKey);
		this.panel = panel;
		this.screen2 = screen;
	}

	@Override
	public final void onActivate() {
		panel.selectNetwork(2);
	}
}
