package auto.atm.lobby;

import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

final class DepositButton extends SelectableItem {
    final LobbyScreen lobby;

    DepositButton(LobbyScreen lobby, String text) {
        this.lobby = lobby;
        super(text);
    }

    @Override
    public final void onActivate() {
        // The deposit dialog opens for every store mode except 10. With 10, a tap does nothing.
        if (GameState.getInstance().storeMode != 10) {
            lobby.game.depositDialog.show();
        }
    }
}
