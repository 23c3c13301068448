package auto.atm.lobby;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.game.GameState;

final class RankClickListener extends ClickListener {
    final LobbyScreen panel;

    RankClickListener(LobbyScreen panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // While lobbyTab is 10, the click is ignored and the rank dialog does not open.
        if (GameState.getInstance().lobbyTab != 10) {
            this.panel.game.rankDialog.open();
        }
    }
}
