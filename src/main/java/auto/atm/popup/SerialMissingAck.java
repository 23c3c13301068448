/*
 * Callback for SubmitCardButton's missing serial message; execute does nothing when run.
 */
package auto.atm.popup;

import auto.atm.core.Callback;

final class SerialMissingAck implements Callback {
	final SubmitCardButton button;

	SerialMissingAck(final SubmitCardButton cardTopUpPanel) {
		this.button = cardTopUpPanel;
	}

	@Override
	public final void execute() {

	}

}
