/*
 * A popup group that TableScreen creates once per use. A background image sets its size, a centred
 * title sits near the top and a wrapping text box fills the rest. It starts hidden and centred on
 * the screen. show or setOpen(true) opens it above its siblings, and any tap on it closes it.
 */
package auto.atm.lobby.game.xocdia;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/** A panel over the dice table (round info, the modes, an answer of the menu): a title and text; a tap closes it. */
public final class InfoPanel extends Group {
	public final Label title, text;

	InfoPanel(String titleText) {
		Image background = new Image(Assets.getInstance().atlas.findRegion("nenpopup"));
		addActor(background);
		setSize(background.getWidth(), background.getHeight());
		title = new Label(titleText, Assets.getInstance().labelStyle);
		title.setAlignment(Align.center);
		title.setWidth(getWidth());
		// The text box is inset 40 px on the left, right and bottom, so its top edge sits at
		// height-100, 20 px below the title.
		title.setPosition(0, getHeight() - 80);
		addActor(title);
		text = new Label("", Assets.getInstance().labelStyle);
		text.setWrap(true);
		text.setAlignment(Align.topLeft);
		text.setSize(getWidth() - 80, getHeight() - 140);
		text.setPosition(40, 40);
		text.setTouchable(Touchable.disabled);
		addActor(text);
		// Centred once, here, which needs the size already taken from the background.
		setPosition(MainGame.width / 2 - getWidth() / 2, MainGame.height / 2 - getHeight() / 2);
		setVisible(false);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				setOpen(false);
			}
		});
	}

	public void setOpen(boolean open) {
		setVisible(open);
		// toFront draws the panel above siblings added to the parent after it, such as the other
		// panels.
		if (open) toFront();
	}

	/** Opens the panel with this title and text. */
	public void show(String titleText, String content) {
		title.setText(titleText);
		text.setText(content);
		setOpen(true);
	}
}
