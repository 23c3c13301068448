/*
 * A popup whose content comes from the factory it is given, so one window class can host different
 * Tai Xiu screens.
 */
package auto.atm.taixiu;

import auto.atm.MainGame;
import auto.atm.popup.AccountPopupBase;
import auto.atm.popup.BasePopup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.function.BiFunction;

/** The window of a Tai Xiu popup (TaiXiuScreen, HistoryScreen, RulesScreen). */
public final class TaiXiuWindow extends AccountPopupBase
{
    private final BiFunction<MainGame, AccountPopupBase, BasePopup> factory;

    public TaiXiuWindow(Window.WindowStyle style, MainGame game, BiFunction<MainGame, AccountPopupBase, BasePopup> factory) {
        // factory is set before the super call, so it is already there should the base constructor
        // call createContent.
        this.factory = factory;
        super(style, game);
    }

    @Override
    public final void createContent() {
        this.content = this.factory.apply(this.game, this);
    }
}
