/*
 * Agent tab content: a wrapping text area that scrolls vertically, placed above a wide button. The
 * button shows a contact line and, when tapped, copies the stored phone number through
 * CopyContactButton.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import auto.atm.core.Assets;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class AgentInfoPanel extends Group {

final AgentDialog screen;

Label contentLabel;

private ScrollPane scroll;
private SelectableItem copyButton;

public Label contactLabel;

public AgentInfoPanel(final AgentDialog screen) {
	super();
	this.screen = screen;
	// The same 1384 x 808 as the other tab panels, so they all fill the same area.
	setSize(1384, 808);

	contentLabel = new Label("Đại lý", Assets.getInstance().textFont);
	scroll = new ScrollPane(contentLabel);
	// A 1344 x 648 area starting 140 px up, which leaves the bottom band (y 10 to 110) for the
	// copy button.
	scroll.setSize(getWidth() - 40, getHeight() - 160);
	scroll.setPosition(20, 140);
	scroll.setScrollingDisabled(true, false);
	addActor(scroll);

	contentLabel.setSize(scroll.getWidth(), scroll.getHeight());
	// Align.top | Align.left (2 + 8) for the text and its lines. With wrap on, long text breaks at
	// the area's width and scrolls vertically.
	contentLabel.setAlignment(10, 10);
	contentLabel.setColor(Color.WHITE);
	contentLabel.setWrap(true);

	/* copy button */
	copyButton = new CopyContactButton(this, "btn_trongsuot", screen);
	copyButton.setSize(500, 100);
	// Centred: x = 692 - 250 = 442.
	copyButton.setPosition(getWidth() / 2 - copyButton.getWidth() / 2, 10);
	addActor(copyButton);

	final Image copyIcon = new Image(Assets.getInstance().atlas.findRegion("ic_hotro"));
	copyButton.addActor(copyIcon);
	// The icon and contactLabel are children of the button and not touchable, so taps on them
	// reach the button.
	copyIcon.setTouchable(Touchable.disabled);
	copyIcon.setPosition(5, copyButton.getHeight() / 2 - copyIcon.getHeight() / 2);

	contactLabel = new Label("Liên hệ: 0123456789", Assets.getInstance().contactFont);
	copyButton.addActor(contactLabel);
	contactLabel.setSize(copyButton.getWidth(), copyButton.getHeight());
	contactLabel.setTouchable(Touchable.disabled);
	// getX(16) is the icon's right edge, and the text starts 5 px beyond it.
	contactLabel.setPosition(copyIcon.getX(16) + 5, copyButton.getHeight() / 2 - contactLabel.getHeight() / 2);

}

}
