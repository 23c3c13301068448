/*
 * Lobby button whose activation calls toggle on the game's mail dialog.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.widget.SelectableItem;

final class ShowMailButton extends SelectableItem {
    final LobbyScreen screen;
    final MainGame game;

    ShowMailButton(LobbyScreen screen, String name, MainGame game) {
        this.screen = screen;
        this.game = game;
        super(name);
    }

    @Override
    public final void onActivate() {
        this.game.mailDialog.toggle();
    }
}
