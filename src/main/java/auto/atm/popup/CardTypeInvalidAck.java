/*
 * Callback for SubmitCardButton's invalid card type message; execute does nothing.
 */
package auto.atm.popup;

import auto.atm.core.Callback;

final class CardTypeInvalidAck implements Callback {
	final SubmitCardButton button;

	CardTypeInvalidAck(final SubmitCardButton cardTopUpPanel) {
		this.button = cardTopUpPanel;
	}

	@Override
	public final void execute() {

	}

}
