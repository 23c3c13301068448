/*
 * Confirmation callback for leaving a table. While connected, it opens the waiting dialog, then
 * exits the game if directExit is set and otherwise leaves the table; while disconnected it does
 * nothing.
 */
package auto.atm.lobby.game.xocdia;

import auto.atm.config.Constants;
import auto.atm.core.Callback;
import auto.atm.game.GameState;
import auto.atm.util.ResourceUtil;

final class LeaveImmediateCallback implements Callback {
	final LeaveTableAction parent;

	LeaveImmediateCallback(LeaveTableAction parent) {
		this.parent = parent;
	}

	@Override
	public final void execute() {
		if (Constants.connected) {
			parent.table.game.waitingDialog.open();

			if (GameState.getInstance().directExit) {
				ResourceUtil.exitGame();
			} else {
				ResourceUtil.leaveTable();
			}
		}
	}
}
