/*
 * Closing the host removes the whole recovery window; the typed user name is neither read nor
 * sent.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/** "Hủy bỏ" on the recovery popup: closes it. */
final class CancelDialogButton extends SelectableItem {
    final RecoverPasswordDialog owner;

    CancelDialogButton(RecoverPasswordDialog owner, String texture) {
        super(texture);
        this.owner = owner;
    }

    @Override
    public final void onActivate() {
        owner.host.close();
    }
}
