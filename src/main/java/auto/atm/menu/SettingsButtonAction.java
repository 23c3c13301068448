/*
 * MenuScreen builds this item with itself and its MainGame and pins it 5 px from the top-right
 * corner; activation opens the game's settings dialog.
 */
package auto.atm.menu;

import auto.atm.MainGame;
import auto.atm.widget.SelectableItem;

/**
 * Menu button that opens the host's settings screen.
 */
final class SettingsButtonAction extends SelectableItem {
    final MenuScreen owner;
    final MainGame game;
    SettingsButtonAction(MenuScreen owner, String texture, MainGame game) {
        super(texture);
        this.owner = owner;
        this.game = game;
    }
    @Override
    public final void onActivate() {
        game.settingsDialog.open();
    }

}
