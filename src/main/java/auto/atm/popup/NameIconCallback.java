/*
 * Keyboard callback made by NameIconListener; execute has an empty body, so running it changes
 * nothing.
 */
package auto.atm.popup;

import auto.atm.core.Callback;

final class NameIconCallback implements Callback {

	NameIconCallback(NameIconListener p) {
		this.owner =p;
	}
	
    final NameIconListener owner;

    @Override
    public void execute() {
    }

}
