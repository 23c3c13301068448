/*
 * Draws a lock indicator as a non-touchable group of two stacked atlas images; setLocked records
 * the state and shows exactly one of them.
 */
package auto.atm.lobby.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import auto.atm.core.Assets;
import com.badlogic.gdx.utils.Align;

final class LockIcon extends Group {
    final Board board;
    Image lockedImage = new Image(Assets.getInstance().atlas.findRegion("ic_khoa"));
    Image unlockedImage = new Image(Assets.getInstance().atlas.findRegion("ic_khoamo"));

    public boolean locked;

    public LockIcon(Board board) {
        this.board = board;
        setSize(lockedImage.getWidth(), lockedImage.getHeight());
        // Only the flag is reset here, so both images stay visible until setLocked is first
        // called.
        locked = false;
        setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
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
