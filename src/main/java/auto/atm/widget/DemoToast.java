/*
 * Builds a non-interactive toast panel: a stretched background image with a centred, wrapping
 * white label of the same size, hidden until shown. showMessage does not touch the actors itself;
 * it queues a ShowMessageTask through the libGDX application so the work runs on the rendering
 * thread.
 */
package auto.atm.widget;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public final class DemoToast extends Group {
	Label messageLabel;
	public DemoToast(){
		setTouchable(Touchable.disabled);
		Image image = new Image(Assets.getInstance().atlas.findRegion("bgtoast"));
		// The image is doubled and then widened by 100; the label and the group both copy this
		// size, so it has to be set first.
		image.setSize(image.getWidth() * 2 + 100, image.getHeight() * 2);
		messageLabel = new Label("abc", new Label.LabelStyle(Assets.getInstance().toastFont, Color.WHITE));
		messageLabel.setPosition(0, 0);
		messageLabel.setSize(image.getWidth(), image.getHeight());
		messageLabel.setAlignment(Align.center);
		messageLabel.setWrap(true);
		this.setSize(image.getWidth(), image.getHeight());
		// The group is centred horizontally, with its bottom 3 units above MainGame.height.
		this.setPosition(MainGame.width/2 - getWidth()/2, MainGame.height + 3);
		addActor(image);
		addActor(messageLabel);
		setVisible(false);
	}
	
	public final void showMessage(String message, int roomIndex){
		com.badlogic.gdx.Gdx.app.postRunnable(new ShowMessageTask(this, message, roomIndex));
	}
}
