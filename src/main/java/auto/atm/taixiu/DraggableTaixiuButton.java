/*
 * A draggable floating button that opens the TaiXiu views when tapped. The icon holds the click
 * listener and the group holds the drag listener. The click listener checks the drag listener so
 * that a drag does not count as a tap.
 */
package auto.atm.taixiu;

import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import auto.atm.MainGame;

public final class DraggableTaixiuButton extends Group
{
    private Image     icon;
    DragListener dragListener;

    public DraggableTaixiuButton(MainGame game) {
        this.icon = new Image(Assets.getInstance().gameAtlas.findRegion("btn_taixiu"));
        this.setSize(this.icon.getWidth(), this.icon.getHeight());
        this.setOrigin(1);
        this.addActor(this.icon);
        this.icon.addListener(new TaixiuClickListener(this, game));
        this.dragListener = new TaixiuDragListener(this);
        this.addListener(this.dragListener);
    }

    @Override
    public final void setVisible(boolean visible) {
        super.setVisible(visible);
        // Clearing actions first cancels any pending move or fade, so the button starts fully
        // opaque. It then fades to 0.3 alpha over 0.3 s after 5 s.
        this.clearActions();
        this.getColor().a = 1.0F;
        // Fade to translucent after a few idle seconds
        this.addAction(Actions.delay(5.0F, Actions.alpha(0.3F, 0.3F)));
    }
}
