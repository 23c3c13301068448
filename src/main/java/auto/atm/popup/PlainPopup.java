/*
 * Window wrapper that only supplies an InfoPopup as its content when the base class calls
 * createContent.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import auto.atm.MainGame;

public final class PlainPopup extends AccountPopupBase {

    public PlainPopup(WindowStyle mode, MainGame mainGame) {
        super(mode, mainGame);
    }

    @Override
    public final void createContent() {
        content = new InfoPopup(game, this);
    }
}
