/*
 * A column header button: each tap opens the waiting dialog, flips GameState's playerSortReversed,
 * sets sortMode to 3 and has ResourceUtil reload the table list.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

final class PlayerCountButton extends SelectableItem {
    final LobbyScreen lobby;
    final MainGame game;

    PlayerCountButton(LobbyScreen lobby, String text, MainGame game) {
        this.lobby = lobby;
        this.game = game;
        super(text);
    }

    @Override
    public final void onActivate() {
        game.waitingDialog.open();
        GameState.getInstance().playerSortReversed = !GameState.getInstance().playerSortReversed;
        GameState.getInstance().sortMode = 3;
        ResourceUtil.refreshTableList();
    }
}
