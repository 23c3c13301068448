package auto.atm.popup;

import auto.atm.component.Window$WindowStyle;
import auto.atm.MainGame;

/**
 * Account popup whose content is an InfoPopup.
 */
public final class PlainPopup extends AccountPopupBase {

    public PlainPopup(Window$WindowStyle mode, MainGame mainGame) {
        super(mode, mainGame);
    }

    @Override
    public final void createContent() {
        content = new InfoPopup(game, this);
    }

    public static void reset() {
    }
}
