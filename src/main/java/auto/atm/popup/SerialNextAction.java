/*
 * Keyboard callback created by SerialFieldListener; it keeps that listener, and execute does
 * nothing.
 */
package auto.atm.popup;

import auto.atm.core.Callback;

final class SerialNextAction implements Callback {
	final SerialFieldListener listener;

	SerialNextAction(final SerialFieldListener listener) {
		this.listener = listener;
	}

	@Override
	public final void execute() {

	}

}
