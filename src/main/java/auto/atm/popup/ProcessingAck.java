/*
 * Callback for SubmitCardButton's processing message; execute does nothing.
 */
package auto.atm.popup;

import auto.atm.core.Callback;

final class ProcessingAck implements Callback {
	final SubmitCardButton button;

	ProcessingAck(final SubmitCardButton button) {
		this.button = button;
	}

	@Override
	public final void execute() {

	}

}
