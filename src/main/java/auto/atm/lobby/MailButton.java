package auto.atm.lobby;

import auto.atm.core.Game;
import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

final class MailButton extends SelectableItem {
    final LobbyScreen lobby;
    final Game game;

    MailButton(LobbyScreen lobby, String text, Game game) {
        this.lobby = lobby;
        this.game = game;
        super(text);
    }

    @Override
    public final void onActivate() {
        // Passes the mail list as it stands at the moment of the tap.
        game.mailDialog.show(GameState.getInstance().mails);
    }
}
