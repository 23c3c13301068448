package auto.atm.popup;

import auto.atm.component.Window$WindowStyle;
import auto.atm.MainGame;

/**
 * Account popup holding a TabPopup, with persistent off from construction.
 */
public final class PasswordResetPopup extends AccountPopupBase {

    public PasswordResetPopup(Window$WindowStyle mode, MainGame mainGame) {
        super(mode, mainGame);
        persistent = false;
    }

    @Override
    public final void createContent() {
        content = new TabPopup(game, this);
    }
}
