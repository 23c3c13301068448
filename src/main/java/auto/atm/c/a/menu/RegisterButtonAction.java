package auto.atm.c.a.menu;

import auto.atm.host.GameHost;
import auto.atm.widget.SelectableItem;

/**
 * Menu button that opens the host's register screen.
 */
final class RegisterButtonAction extends SelectableItem {
    final MenuScreen owner;
    final GameHost game;
    RegisterButtonAction(MenuScreen owner, String texture, GameHost game) {
        super(texture);
        this.owner = owner;
        this.game = game;
    }
    @Override
    public final void onActivate() {
        game.registerScreen.open();
    }

}
