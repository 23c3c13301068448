/*
 * Submit button for the card page. On activation it checks the card code, then the serial, then
 * the selected network, and shows a message and stops at the first failure. Otherwise it calls
 * AgentDialog.submitCardTopUp and shows a processing message.
 */
package auto.atm.popup;

import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

final class SubmitCardButton extends SelectableItem {
	final CardTopUpPanel panel;

	final AgentDialog screen8;

	SubmitCardButton(final CardTopUpPanel panel, String bgKey, AgentDialog screen) {
		super(bgKey);
		this.panel = panel;
		this.screen8 = screen;
	}

	@Override
	public final void onActivate() {
		// Blank means empty after trim, so "   " fails. The length limit applies to the untrimmed
		// text, so a 16-character code fails.
		if (panel.cardCodeField.getText().toString() == null ||
				panel.cardCodeField.getText().toString().trim().equals("") ||
				panel.cardCodeField.getText().toString().length() > 15) {
			panel.screen.game.messageDialog.showMessage("Mã số thẻ không hợp lệ!", new CardCodeInvalidAck(this));
			return;
		} else if (panel.serialField.getText().toString().trim().equals("")) {
			panel.screen.game.messageDialog.showMessage("Bạn hãy nhập vào số Serial", new SerialMissingAck(this));
			return;
		} else if (panel.selectedNetwork < 0) {
			panel.screen.game.messageDialog.showMessage("Loại thẻ không hợp lệ!", new CardTypeInvalidAck(this));
			return;
		} else
			AgentDialog.submitCardTopUp(String.valueOf(GameState.getInstance().player.id), panel.selectedNetwork, panel.cardCodeField.getText().toString(), panel.serialField.getText().toString());
		panel.screen.game.messageDialog.showMessage("Hệ thống đang xử lý!", new ProcessingAck(this));
		return;
	}
}
