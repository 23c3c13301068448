/*
 * A confirm window whose single LogoutPopup content is reused for every question.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import auto.atm.core.Callback;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;

/**
 * Account popup that asks to confirm a message through LogoutPopup; the callback runs on confirm.
 */
public final class ConfirmPopup extends AccountPopupBase {

    public ConfirmPopup(WindowStyle mode, MainGame mainGame) {
        super(mode, mainGame);
    }

    @Override
    public final void createContent() {
        content = new LogoutPopup(game, this);
    }

    /**
     * The text and callback are set before open, so onOpen sees this call's message. A later show
     * replaces both.
     */
    public final void show(String message, Callback callback) {
        ((LogoutPopup) content).setContent(message);
        ((LogoutPopup) content).confirmListener = callback;
        open();
    }
}
