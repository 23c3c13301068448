/*
 * Callback for SubmitCardButton's invalid card code message; execute does nothing.
 */
package auto.atm.popup;

import auto.atm.core.Callback;

final class CardCodeInvalidAck implements Callback {
	final SubmitCardButton button;

	CardCodeInvalidAck(final SubmitCardButton button) {
		this.button = button;
	}

	@Override
	public final void execute() {
	}
}
