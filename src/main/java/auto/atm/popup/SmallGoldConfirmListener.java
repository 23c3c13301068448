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
		// Nothing is sent unless Constants.smsEnabled is set. The body is smsSyntaxSmall, one
		// space, then the username, sent to smsNumberSmall.
		if (Constants.smsEnabled) {
			option.panel.dialog.game.smsSender.send(GameState.getInstance().smsSyntaxSmall + " " + GameState.getInstance().user.username, GameState.getInstance().smsNumberSmall);
		}
	}
}
