/*
 * MenuScreen builds this item with itself and its MainGame, below the login button; activation
 * opens that game's register screen.
 */
package auto.atm.menu;

import auto.atm.MainGame;
import auto.atm.widget.SelectableItem;

/**
 * Menu button that opens the host's register screen.
 */
final class RegisterButtonAction extends SelectableItem {
    final MenuScreen owner;
    final MainGame game;
    RegisterButtonAction(MenuScreen owner, String texture, MainGame game) {
        super(texture);
        this.owner = owner;
        this.game = game;
    }
    @Override
    public final void onActivate() {
        // Nothing here checks whether the register screen is already open before opening it again.
        game.registerScreen.open();
    }

}
