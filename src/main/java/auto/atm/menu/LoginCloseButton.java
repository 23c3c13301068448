/*
 * A selectable item that closes the login panel's host window when activated.
 */
package auto.atm.menu;

import auto.atm.widget.SelectableItem;

/** The X on the login popup: closes its window. */
final class LoginCloseButton extends SelectableItem {
    final LoginPanel owner;

    LoginCloseButton(LoginPanel owner, String texture) {
        super(texture);
        this.owner = owner;
    }

    @Override
    public final void onActivate() {
        owner.host.close();
    }
}
