/*
 * Close button of the register popup: activating it only closes the panel's host window and leaves
 * the fields as they are.
 */
package auto.atm.menu;

import auto.atm.widget.SelectableItem;

/** The X on the register popup: closes its window. */
final class RegisterCloseButton extends SelectableItem {
    final RegisterPanel owner;

    RegisterCloseButton(RegisterPanel owner, String texture) {
        super(texture);
        this.owner = owner;
    }

    @Override
    public final void onActivate() {
        owner.host.close();
    }
}
