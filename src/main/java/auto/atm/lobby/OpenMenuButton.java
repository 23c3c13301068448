/*
 * Lobby button whose activation switches the game to the HOME screen.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.core.ScreenId;
import auto.atm.widget.SelectableItem;

final class OpenMenuButton extends SelectableItem {
    final LobbyScreen screen;
    final MainGame game;

    OpenMenuButton(LobbyScreen screen, String name, MainGame game) {
        this.screen = screen;
        this.game = game;
        super(name);
    }

    @Override
    public final void onActivate() {
        this.game.showScreen(ScreenId.HOME);
    }
}
