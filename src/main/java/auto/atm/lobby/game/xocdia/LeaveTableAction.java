package auto.atm.lobby.game.xocdia;

import auto.atm.session.LeaveRequest;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

final class LeaveTableAction extends SelectableItem {
	final TableScreen table;

	LeaveTableAction(TableScreen table, String text) {
		super(text);
		this.table = table;
	}

	@Override
	public final void onActivate() {
		// while a game runs, leaving is kept as a pending request that can be cancelled
		if (table.gameRunning) {
			// The first tap registers the leave and marks it pending. A tap while pending asks to
			// cancel instead. Outside a running game, leaving always needs confirmation.
			if (!LeaveRequest.isPending()) {
				ResourceUtil.leaveTable();

				LeaveRequest.setPending(true);
			} else {
				table.game.confirmDialog.show("Bạn có muốn hủy đăng ký rời bàn không?", new LeaveAfterRegisterCallback(this));
			}
		} else {
			table.game.confirmDialog.show("Bạn có muốn rời bàn không?", new LeaveImmediateCallback(this));
		}
	}
}
