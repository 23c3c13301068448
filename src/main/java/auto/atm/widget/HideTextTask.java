/*
 * A one-shot action that hides the InfoGroup's secondaryLabel and the group in one act, then
 * reports itself finished.
 */
package auto.atm.widget;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Action that hides a floating text. */
public final class HideTextTask extends Action {
	final InfoGroup group;

	public HideTextTask(InfoGroup group) {
		this.group = group;
	}

	@Override
	public boolean act(float delta) {
		group.secondaryLabel.setVisible(false);
		group.setVisible(false);
		return true;
	}
}
