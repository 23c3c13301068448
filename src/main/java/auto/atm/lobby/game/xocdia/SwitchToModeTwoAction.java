/*
 * Menu entry that vibrates, asks ResourceUtil to switch to mode 2, and then opens the table's
 * mode-two panel.
 */
package auto.atm.lobby.game.xocdia;

import auto.atm.game.GameState;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

final class SwitchToModeTwoAction extends SelectableItem {
	final TableScreen table;

	SwitchToModeTwoAction(TableScreen table, String text) {
		super(text);
		this.table = table;
	}

	@Override
	public final void onActivate() {
		GameState.getInstance().vibrate();

		ResourceUtil.switchMode((byte) 2);

		table.modeTwoPanel.setOpen(true);
	}
}
