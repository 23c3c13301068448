package auto.atm.popup;

import auto.atm.component.Window$WindowStyle;
import auto.atm.MainGame;

/**
 * Account popup whose content is a GoldTransferPanel.
 */
public final class ThemePopup extends AccountPopupBase {

    public ThemePopup(Window$WindowStyle mode, MainGame mainGame) {
        super(mode, mainGame);
    }

    @Override
    public final void createContent() {
        content = new GoldTransferPanel(this.game, this);
    }
}
