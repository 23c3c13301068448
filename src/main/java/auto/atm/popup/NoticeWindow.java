/*
 * Because persistent is cleared after the base constructor, a tap beside the TabPopup never closes
 * this window; it stays until close is called.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import auto.atm.MainGame;

/**
 * Account popup holding a TabPopup, with persistent off from construction.
 */
public final class NoticeWindow extends AccountPopupBase {

    public NoticeWindow(WindowStyle mode, MainGame mainGame) {
        super(mode, mainGame);
        persistent = false;
    }

    @Override
    public final void createContent() {
        content = new TabPopup(game, this);
    }
}
