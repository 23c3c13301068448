/*
 * Keyboard callback for the ID field; executing it does nothing.
 */
package auto.atm.popup;

import auto.atm.core.Callback;

final class EmptyCallbackA implements Callback {

final ConfirmTransferListener l;

EmptyCallbackA(ConfirmTransferListener l) {
	this.l = l;
}

@Override
public final void execute() {}

}
