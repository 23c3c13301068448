/*
 * A one-shot action: its single act hides leftBubble and then the bubble group itself, returning
 * true so it finishes at once.
 */
package auto.atm.widget;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Action that hides a text bubble drawn on the left background. */
public final class HideLeftBubbleTask extends Action {
	final BubbleGroup bubble;

	public HideLeftBubbleTask(BubbleGroup bubble) {
		this.bubble = bubble;
	}

	@Override
	public boolean act(float delta) {
		bubble.leftBubble.setVisible(false);
		bubble.setVisible(false);
		return true;
	}
}
