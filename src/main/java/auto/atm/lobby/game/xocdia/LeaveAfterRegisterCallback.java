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
	public final void execute() {
		// Does nothing while disconnected, so the pending flag stays set. Otherwise leaveTable is
		// sent again (the cancel) and the flag cleared.
		if (Constants.connected) {
			parent.table.game.waitingDialog.open();

			ResourceUtil.leaveTable();

			LeaveRequest.setPending(false);
		}
	}
}
