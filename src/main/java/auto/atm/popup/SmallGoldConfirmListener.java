package auto.atm.popup;

import auto.atm.config.Constants;
import auto.atm.core.Callback;
import auto.atm.game.GameState;

final class SmallGoldConfirmListener implements Callback {
	final SmallGoldOption option;

	SmallGoldConfirmListener(final SmallGoldOption option) {
		this.option = option;
	}

	@Override
	public final void execute() {
		// Nothing is sent unless Constants.confirmed is set. The body is smsSyntaxSmall, one
		// space, then the username, sent to smsNumberSmall.
		if (Constants.confirmed) {
			option.panel.dialog.game.platform.sendSms(GameState.getInstance().smsSyntaxSmall + " " + GameState.getInstance().player.userName, GameState.getInstance().smsNumberSmall);
		}
	}
}
