/*
 * A menu item whose activation replays the back key on the lobby panel, so both paths share one
 * handler.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.widget.SelectableItem;

/** The game-select screen's back button: the same as its back key. */
final class BackButton extends SelectableItem {
    final LobbyPanel screen;
    final MainGame game;

    BackButton(LobbyPanel screen, String name, MainGame game) {
        super(name);
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void onActivate() {
        // 4 is libGDX's Input.Keys.BACK keycode.
        screen.keyDown(4);
    }
}
