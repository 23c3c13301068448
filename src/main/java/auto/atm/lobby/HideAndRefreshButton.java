package auto.atm.lobby;

import auto.atm.core.Game;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

final class HideAndRefreshButton extends SelectableItem {
    final LobbyScreen screen;
    final Game game;

    HideAndRefreshButton(LobbyScreen screen, String name, Game game) {
        this.screen = screen;
        this.game = game;
        super(name);
    }

    @Override
    public final void onActivate() {
        // Same as ToggleVisibilityButton, but tickChecked and the tick image are left untouched.
        this.game.settingsDialog.toggle();
        ResourceUtil.refresh();
    }
}
