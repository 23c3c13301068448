/*
 * When the floating button is tapped, opens the TaiXiu screen, notifies ResourceUtil and opens the
 * TaiXiu window. It does nothing while the drag listener reports a drag, so releasing a drag does
 * not open them.
 */
package auto.atm.taixiu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.MainGame;
import auto.atm.util.ResourceUtil;

final class TaixiuClickListener extends ClickListener
{
    final DraggableTaixiuButton button;
    final MainGame gameScreen;

    TaixiuClickListener(DraggableTaixiuButton button, MainGame gameScreen) {
        this.button = button;
        this.gameScreen = gameScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if(!this.button.dragListener.isDragging()) {
            this.gameScreen.taiXiuScreen.open();
            ResourceUtil.onTaiXiuOpened();
            this.gameScreen.taiXiuWindow.open();
        }

        super.clicked(event, x, y);
    }
}
