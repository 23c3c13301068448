/*
 * Lobby button that flips the static LobbyScreen.tickChecked flag, shows or hides the tick image
 * to match, and requests a new table list after opening the waiting dialog.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

final class ToggleVisibilityButton extends SelectableItem {
    final LobbyScreen screen;
    final MainGame game;

    ToggleVisibilityButton(LobbyScreen screen, String name, MainGame game) {
        this.screen = screen;
        this.game = game;
        super(name);
    }

    @Override
    public final void onActivate() {
        this.game.waitingDialog.open();
        // tickChecked is static, so every LobbyScreen sees the flip; the image follows the new
        // value.
        LobbyScreen.tickChecked = !LobbyScreen.tickChecked;
        this.screen.tickImage.setVisible(LobbyScreen.tickChecked);
        ResourceUtil.refreshTableList();
    }
}
