/*
 * Copies screen.text, as it is when this runs, into secondaryLabel, so the label shows whatever
 * the screen holds at that moment.
 */
package auto.atm.widget;

import auto.atm.game.BaseScreen;

/** Puts a seat's text (a loss or a note) into the group's secondary label. */
public final class TextListener implements Runnable {
	final InfoGroup group;
	final BaseScreen screen;

	public TextListener(InfoGroup group, BaseScreen screen) {
		this.group = group;
		this.screen = screen;
	}

	@Override
	public void run() {
		group.secondaryLabel.setText(screen.text);
	}
}
