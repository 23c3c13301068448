package auto.atm.popup;

import auto.atm.config.Constants;
import auto.atm.core.Callback;
import auto.atm.game.GameState;

final class LargeGoldConfirmListener implements Callback {
	final LargeGoldOption option;

	LargeGoldConfirmListener(final LargeGoldOption option) {
		this.option = option;
	}

	@Override
	public final void execute() {
		// Nothing is sent unless Constants.confirmed is set. The body is smsSyntaxLarge, one
		// space, then the username, sent to smsNumberLarge.
		if (Constants.confirmed) {
			option.panel.dialog.game.platform.sendSms(GameState.getInstance().smsSyntaxLarge + " " + GameState.getInstance().player.userName,
					GameState.getInstance().smsNumberLarge);
		}
	}
}
