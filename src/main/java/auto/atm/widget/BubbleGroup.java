/*
 * A chat bubble made of both backgrounds, an icon and a label, hidden and untouchable at the
 * start. setText sizes the label to one line of text.
 */
package auto.atm.widget;

import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** A seat's chat bubble: a text on a left or right background, or an emoticon icon. */
public final class BubbleGroup extends Group {
	public Image rightBubble = new Image(Assets.getInstance().atlas.findRegion("bubble_right"));
	public Image leftBubble = new Image(Assets.getInstance().atlas.findRegion("bubble_left"));
	public Image icon = new Image(Assets.getInstance().atlas.findRegion("bubble_icon"));
	public Label label = new Label("", Assets.getInstance().labelStyle);

	public BubbleGroup() {
		addActor(rightBubble);
		addActor(leftBubble);
		addActor(icon);
		// The label is added last, so it draws over the backgrounds and the icon.
		addActor(label);
		label.setX(20);
		setTouchable(Touchable.disabled);
		setVisible(false);
	}

	/** Sets the text and sizes the label to it. */
	public void setText(String text) {
		// Wrap is turned off first, so the preferred width is the full one-line width and not a
		// wrapped one.
		label.setWrap(false);
		label.setText(text);
		label.setSize(label.getPrefWidth(), label.getPrefHeight());
	}
}
