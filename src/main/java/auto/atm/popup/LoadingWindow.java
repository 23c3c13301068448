/*
 * Because persistent is cleared after the base constructor, a tap beside the TimedPopup never
 * closes this window; it stays until close is called.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import auto.atm.MainGame;

/**
 * Account popup holding a TimedPopup, with persistent off from construction.
 */
public final class LoadingWindow extends AccountPopupBase {

    public LoadingWindow(WindowStyle mode, MainGame mainGame) {
        super(mode, mainGame);
        persistent = false;
    }

    @Override
    public final void createContent() {
        content = new TimedPopup(game, this);
    }
}
