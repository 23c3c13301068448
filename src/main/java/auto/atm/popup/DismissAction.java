/*
 * Close button for the transfer panel: clears the global Constants.dialogVisible flag before
 * closing the host, and sends no transfer.
 */
package auto.atm.popup;

import auto.atm.config.Constants;
import auto.atm.widget.SelectableItem;

final class DismissAction extends SelectableItem {
    final GoldTransferPanel panel;

    DismissAction(GoldTransferPanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    @Override
    public final void onActivate() {
        Constants.dialogVisible = false;
        this.panel.host.close();
    }
}
