/*
 * Next-key callback created by CardCodeFieldListener; it keeps that listener, and execute does
 * nothing.
 */
package auto.atm.popup;

import auto.atm.core.Callback;

final class CardCodeNextAction implements Callback {
	final CardCodeFieldListener listener;

	CardCodeNextAction(final CardCodeFieldListener listener) {
		this.listener = listener;
	}

	@Override
	public final void execute() {
	}
}
