/*
 * A column header button: each tap opens the waiting dialog, flips GameState's nameSortReversed,
 * sets sortMode to 1 and has ResourceUtil reload the table list.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

final class TableNameButton extends SelectableItem {
    final LobbyScreen lobby;
    final MainGame game;

    TableNameButton(LobbyScreen lobby, String text, MainGame game) {
        this.lobby = lobby;
        this.game = game;
        super(text);
    }

    @Override
    public final void onActivate() {
        game.waitingDialog.open();
        // Because the flag is toggled rather than set, two taps in a row return to the starting
        // direction.
        GameState.getInstance().nameSortReversed = !GameState.getInstance().nameSortReversed;
        GameState.getInstance().sortMode = 1;
        ResourceUtil.refreshTableList();
    }
}
