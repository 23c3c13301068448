package auto.atm.lobby;

import auto.atm.core.Game;
import auto.atm.core.ScreenId;
import auto.atm.widget.SelectableItem;

final class OpenMenuButton extends SelectableItem {
    final LobbyScreen screen;
    final Game game;

    OpenMenuButton(LobbyScreen screen, String name, Game game) {
        this.screen = screen;
        this.game = game;
        super(name);
    }

    @Override
    public final void onActivate() {
        // Switches straight to the menu screen, with no dialog shown first.
        this.game.showScreen(ScreenId.MENU);
    }
}
