/*
 * Callback tied to a PhoneFieldListener. Its execute does nothing, so finishing phone input
 * triggers no action.
 */
package auto.atm.popup;

import auto.atm.core.Callback;

final class PhoneFieldCallback implements Callback {
	PhoneFieldCallback(PhoneFieldListener p) {
		this.owner = p;
	}

    final PhoneFieldListener owner;

    /**
     * Does nothing when input finishes; ConfirmButton3 reads the field text only when pressed.
     */
    @Override
    public void execute() {
    }
}
