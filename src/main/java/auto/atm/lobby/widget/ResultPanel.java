/*
 * A centred 600 by 360 panel with a background and a centred label. It starts hidden. update sets
 * it shown or hidden, brings it to the front and decides whether a tap may hide it.
 */
package auto.atm.lobby.widget;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/** A board's panel in the middle of the table: a text on a background; a closable one hides on a tap. */
public class ResultPanel extends Group {
	public final Label text;
	boolean closable;

	public ResultPanel() {
		Image background = new Image(Assets.getInstance().atlas.findRegion("result_panel"));
		setSize(600, 360);
		// The background and the label both fill the whole panel, so the text is centred on it.
		background.setSize(getWidth(), getHeight());
		addActor(background);
		text = new Label("", Assets.getInstance().labelStyle);
		text.setAlignment(Align.center);
		text.setSize(getWidth(), getHeight());
		addActor(text);
		setPosition(MainGame.width / 2 - getWidth() / 2, MainGame.height / 2 - getHeight() / 2);
		setVisible(false);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A panel opened with closable false stays up until code hides it.
				if (closable) setVisible(false);
			}
		});
	}

	public void update(boolean visible, boolean closable) {
		this.closable = closable;
		setVisible(visible);
		// toFront draws the panel above the layer's other actors, even ones added after it.
		toFront();
	}
}
