/*
 * Base for the settings on/off switches: two stacked images, of which setOn makes exactly one
 * visible, in a group sized to the on image. Both images start hidden, so nothing shows until
 * setOn is called. setOn never calls onToggled, which each subclass implements to react to a
 * change.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

abstract class ToggleOption extends Group {
	
	public ToggleOption(SettingsPopup p, TextureRegion on, TextureRegion off) {
		this.owner = p;
        offImage = new Image(off);
        offImage.setVisible(false);
        onImage = new Image(on);
        onImage.setVisible(false);
        addActor(offImage);
        addActor(onImage);
        setSize(onImage.getWidth(), onImage.getHeight());
        // The clickListener field initializer runs before this constructor body, so the listener
        // is already non-null here.
        addListener(clickListener);
	}
	
	final SettingsPopup owner;
	
    boolean on;
    private Image offImage, onImage;
    private ToggleTouchListener clickListener = new ToggleTouchListener(this);

    public abstract void onToggled();

    public final void setOn(boolean on) {
        this.on = on;
        onImage.setVisible(on);
        offImage.setVisible(!on);
    }

}
