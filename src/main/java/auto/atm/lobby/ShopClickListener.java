package auto.atm.lobby;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.Game;
import auto.atm.game.GameState;

final class ShopClickListener extends ClickListener {
    final LobbyScreen screen;
    final Game game;

    ShopClickListener(LobbyScreen screen, Game game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Opens the profile dialog for the current player, as tapping seat 0 at a table does.
        this.game.profileDialog.show(GameState.getInstance().player);
    }
}
