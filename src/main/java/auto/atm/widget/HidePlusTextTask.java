/*
 * A one-shot action that hides the InfoGroup's primaryLabel and the group in one act, then reports
 * itself finished.
 */
package auto.atm.widget;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Action that hides a floating "+" text. */
public final class HidePlusTextTask extends Action {
	final InfoGroup group;

	public HidePlusTextTask(InfoGroup group) {
		this.group = group;
	}

	@Override
	public boolean act(float delta) {
		group.primaryLabel.setVisible(false);
		group.setVisible(false);
		return true;
	}
}
