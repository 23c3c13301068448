package auto.atm.lobby;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.core.Game;

final class CloseSupportListener extends ClickListener {
    final LobbyScreen screen;
    final Game game;

    CloseSupportListener(LobbyScreen screen, Game game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The base listener's click handling runs before the support dialog is toggled.
        super.clicked(event, x, y);
        this.game.supportDialog.toggle();
    }
}
