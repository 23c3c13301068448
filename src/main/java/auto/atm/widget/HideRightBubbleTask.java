/*
 * A one-shot action: its single act hides rightBubble and then the bubble group itself, returning
 * true so it finishes at once.
 */
package auto.atm.widget;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Action that hides a text bubble drawn on the right background. */
public final class HideRightBubbleTask extends Action {
	final BubbleGroup bubble;

	public HideRightBubbleTask(BubbleGroup bubble) {
		this.bubble = bubble;
	}

	@Override
	public boolean act(float delta) {
		bubble.rightBubble.setVisible(false);
		bubble.setVisible(false);
		return true;
	}
}
