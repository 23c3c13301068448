/*
 * A lobby column header button: each tap opens the waiting dialog, sets GameState's sortMode to 2
 * and asks ResourceUtil to reload the table list.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

final class CashButton extends SelectableItem {
    final LobbyScreen lobby;
    final MainGame game;

    CashButton(LobbyScreen lobby, String text, MainGame game) {
        this.lobby = lobby;
        this.game = game;
        super(text);
    }

    @Override
    public final void onActivate() {
        game.waitingDialog.open();
        // Toggling the flag makes taps alternate direction: false becomes true on the first tap,
        // then false again on the next.
        GameState.getInstance().stakeSortReversed = !GameState.getInstance().stakeSortReversed;
        GameState.getInstance().sortMode = 2;
        ResourceUtil.refreshTableList();
    }
}
