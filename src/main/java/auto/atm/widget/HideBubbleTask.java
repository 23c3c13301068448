/*
 * A one-shot action: on its first act it hides the bubble's icon and the whole bubble, then
 * returns true so it ends.
 */
package auto.atm.widget;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Action that hides the emoticon bubble at the end of its animation. */
public final class HideBubbleTask extends Action {
	final BubbleGroup bubble;

	public HideBubbleTask(BubbleGroup bubble) {
		this.bubble = bubble;
	}

	@Override
	public boolean act(float delta) {
		bubble.icon.setVisible(false);
		bubble.setVisible(false);
		return true;
	}
}
