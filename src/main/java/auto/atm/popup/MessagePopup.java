/*
 * Message window whose content is a MessagePopup2. Each show method sets the text and callback,
 * then opens the window. setMessage clears any earlier callback. showPersistentMessage clears the
 * persistent flag for one showing, and close restores it.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import auto.atm.MainGame;
import auto.atm.core.Callback;

public final class MessagePopup extends AccountPopupBase {

    public MessagePopup(WindowStyle mode, MainGame mainGame) {
        super(mode, mainGame);
    }

    @Override
    public final void createContent() {
        content = new MessagePopup2(game, this);
    }

    public final void setMessage(String str) {
        ((MessagePopup2) content).showMessage(str);
        ((MessagePopup2) content).callback = null;
        open();
    }

    public final void showMessage(String str, Callback lis) {
        ((MessagePopup2) content).showMessage(str);
        ((MessagePopup2) content).callback = lis;
        open();
    }

    /**
     * persistent is false only until the next close, which sets it back to true.
     */
    public final void showPersistentMessage(String str, Callback lis) {
        persistent = false;
        ((MessagePopup2) content).showMessage(str);
        ((MessagePopup2) content).callback = lis;
        open();
    }

    @Override
    public final void close() {
        super.close();
        // The flag is restored after the base close runs, so that close still sees the value set
        // when the message was shown.
        persistent = true;
    }
}
