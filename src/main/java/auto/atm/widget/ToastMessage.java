/*
 * Builds a hidden, non-interactive toast: a background image doubled in size and widened by 100,
 * filled by a centred, wrapping white label. It sits horizontally centred, 200 units up. It keeps
 * the MainGame passed in. setMessage queues a SetToastMessageTask on the rendering thread instead
 * of changing the label at once.
 */
package auto.atm.widget;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.MainGame;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

/**
 * Class tạo label hiển thị thông báo đẩy
 *
 */
public final class ToastMessage extends Group {
	MainGame host;
	Label messageLabel;

	public ToastMessage(MainGame host){
		this.host = host;
		setTouchable(Touchable.disabled);
		Image image = new Image(Assets.getInstance().atlas.findRegion("bgtoast"));
		image.setSize(image.getWidth() * 2 + 100, image.getHeight() * 2);
		messageLabel = new Label("Trần Minh Khoa", new Label.LabelStyle(Assets.getInstance().toastFont, Color.WHITE));
		messageLabel.setPosition(0, 0);
		messageLabel.setSize(image.getWidth(), image.getHeight());
		messageLabel.setAlignment(Align.center);
		messageLabel.setWrap(true);
		// The group takes the image's size after its resize, so the group and the label cover the
		// same area.
		this.setSize(image.getWidth(), image.getHeight());
		this.setPosition(MainGame.width/2 - getWidth()/2 , 200);
		addActor(image);
		addActor(messageLabel);
		setVisible(false);
	}
	public final void setMessage(String message){
		com.badlogic.gdx.Gdx.app.postRunnable(new SetToastMessageTask(this, message));
	}
}
