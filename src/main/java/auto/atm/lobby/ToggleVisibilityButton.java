package auto.atm.lobby;

import auto.atm.core.Game;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

final class ToggleVisibilityButton extends SelectableItem {
    final LobbyScreen screen;
    final Game game;

    /**
     * The fields are assigned before super(name), so they are already set if the superclass
     * constructor calls back into this class.
     */
    ToggleVisibilityButton(LobbyScreen screen, String name, Game game) {
        this.screen = screen;
        this.game = game;
        super(name);
    }

    @Override
    public final void onActivate() {
        this.game.settingsDialog.toggle();
        // tickChecked is static, so this state is shared by all LobbyScreen instances and the tick
        // image follows it.
        LobbyScreen.tickChecked = !LobbyScreen.tickChecked;
        this.screen.tickImage.setVisible(LobbyScreen.tickChecked);
        ResourceUtil.refresh();
    }
}
