package auto.atm.lobby;

import auto.atm.core.Game;
import auto.atm.widget.SelectableItem;

final class RankButton extends SelectableItem {
    final LobbyScreen lobby;
    final Game game;

    RankButton(LobbyScreen lobby, String text, Game game) {
        this.lobby = lobby;
        this.game = game;
        super(text);
    }

    @Override
    public final void onActivate() {
        // A tap toggles the panel. Closing goes through hide(). Opening sets panelOpen through the
        // popup's own screen reference.
        if (lobby.panelOpen) {
            lobby.playerPanel.hide();
        } else {
            // With no top players loaded, a tap on a closed panel does nothing.
            if (game.data.topPlayers.size() > 0) {
                RankPopup rankPopup = lobby.playerPanel;
                rankPopup.screen.panelOpen = true;
                rankPopup.setVisible(true);
            }

        }
    }
}
