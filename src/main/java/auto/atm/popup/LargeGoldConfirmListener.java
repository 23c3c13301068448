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
		// Nothing is sent unless Constants.smsEnabled is set. The body is smsSyntaxLarge, one
		// space, then the username, sent to smsNumberLarge.
		if (Constants.smsEnabled) {
			option.panel.dialog.game.smsSender.send(GameState.getInstance().smsSyntaxLarge + " " + GameState.getInstance().user.username,
					GameState.getInstance().smsNumberLarge);
		}
	}
}
