/*
 * Callback for ConfirmButton2's bad-UserID message; executing it does nothing.
 */
package auto.atm.popup;

import auto.atm.core.Callback;

final class InvalidUserIdCallback implements Callback {

final ConfirmButton2 owner;

InvalidUserIdCallback(final ConfirmButton2 owner) {
	this.owner = owner;
}

@Override
public final void execute() {}

}
