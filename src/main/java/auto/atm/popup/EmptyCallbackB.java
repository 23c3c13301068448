/*
 * Keyboard callback for the amount field; executing it does nothing.
 */
package auto.atm.popup;

import auto.atm.core.Callback;

final class EmptyCallbackB implements Callback {

final AmountFieldListener l;

EmptyCallbackB(AmountFieldListener l) {
	this.l = l;
}

@Override
public final void execute() {}

}
