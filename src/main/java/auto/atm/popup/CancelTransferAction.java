/*
 * Closes the transfer panel's host without sending anything and leaves Constants.dialogVisible
 * untouched.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class CancelTransferAction extends SelectableItem {
    final GoldTransferPanel panel;

    CancelTransferAction(GoldTransferPanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    @Override
    public final void onActivate() {
        this.panel.host.close();
    }
}
