package auto.atm.lobby.game.xocdia;

import auto.atm.config.Constants;
import auto.atm.core.Callback;
import auto.atm.session.LeaveRequest;
import auto.atm.game.GameState;
import auto.atm.util.ResourceUtil;

final class LeaveAfterRegisterCallback implements Callback {
	final LeaveTableAction parent;

	LeaveAfterRegisterCallback(LeaveTableAction parent) {
		this.parent = parent;
	}

	@Override
	public final void onConfirm() {
		// Does nothing while disconnected, so the pending flag stays set. Otherwise leaveTable is
		// sent again and the flag cleared, unless directExit exits the whole game.
		if (Constants.connected) {
			parent.table.game.loadingIndicator.show();

			if (GameState.getInstance().directExit) {
				ResourceUtil.exitGame();
			} else {
				ResourceUtil.leaveTable();

				LeaveRequest.setPending(false);
			}
		}
	}
}
