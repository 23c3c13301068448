/*
 * Keyboard callback made by PhoneIconListener; execute has an empty body, so running it changes
 * nothing.
 */
package auto.atm.popup;

import auto.atm.core.Callback;

final class PhoneIconCallback implements Callback {

	PhoneIconCallback(PhoneIconListener p) {
		this.owner = p;
	}
	
    final PhoneIconListener owner;

    @Override
    public void execute() {
    }

}
