/*
 * Reads screen.text when run, not when built, so the primary label gets whatever text the screen
 * holds at that moment.
 */
package auto.atm.widget;

import auto.atm.game.BaseScreen;

/** Puts a seat's "+" text (a win) into the group's primary label. */
public final class PlusTextListener implements Runnable {
	final InfoGroup group;
	final BaseScreen screen;

	public PlusTextListener(InfoGroup group, BaseScreen screen) {
		this.group = group;
		this.screen = screen;
	}

	@Override
	public void run() {
		group.primaryLabel.setText(screen.text);
	}
}
