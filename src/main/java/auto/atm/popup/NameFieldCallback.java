/*
 * Keyboard callback made by NameFieldListener; execute has an empty body, so running it changes
 * nothing.
 */
package auto.atm.popup;

import auto.atm.core.Callback;

final class NameFieldCallback implements Callback {

	NameFieldCallback(NameFieldListener p) {
		this.owner = p;
	}
    final NameFieldListener owner;

    @Override
    public void execute() {
    }

}
