package auto.atm.lobby;

import auto.atm.ui.lobby.widget.BaseScreen;
import auto.atm.widget.SelectableItem;

final class DepositButton extends SelectableItem {
    final BaseScreen lobby;

    DepositButton(BaseScreen lobby, String text) {
        this.lobby = lobby;
        super(text);
    }

    @Override
    public final void onActivate() {
        // The deposit dialog opens for every partner except 10. With 10, a tap does nothing.
        if (lobby.game.settings.getPartnerId() != 10) {
            lobby.game.depositDialog.open();
        }
    }
}
