/*
 * Lobby button that, when activated, opens the waiting dialog and then asks ResourceUtil for a
 * fresh table list.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

final class HideAndRefreshButton extends SelectableItem {
    final LobbyScreen screen;
    final MainGame game;

    HideAndRefreshButton(LobbyScreen screen, String name, MainGame game) {
        this.screen = screen;
        this.game = game;
        super(name);
    }

    @Override
    public final void onActivate() {
        this.game.waitingDialog.open();
        ResourceUtil.refreshTableList();
    }
}
