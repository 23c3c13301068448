package auto.atm.lobby.widget;

import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.resources.Assets;
import com.badlogic.gdx.utils.Align;

/**
 * Lock toggle. Its size is taken from the locked image, and setLocked shows exactly one of the two
 * images.
 */
final class LockIcon extends Group {
    final Board board;
    Image lockedImage = new Image(Assets.getInstance().atlas.a("ic_khoa"));
    Image unlockedImage = new Image(Assets.getInstance().atlas.a("ic_khoamo"));

    public boolean locked;

    public LockIcon(Board board) {
        this.board = board;
        setSize(lockedImage.getWidth(), lockedImage.getHeight());
        // Only the field is set here; the images' visibility changes on the first setLocked call.
        locked = false;
        setTouchable$7fd68730(com.badlogic.gdx.scenes.scene2d.l.b);
        addActor(lockedImage);
        addActor(unlockedImage);
        setOrigin(Align.center);
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
        lockedImage.setVisible(locked);
        unlockedImage.setVisible(!locked);
    }
}
