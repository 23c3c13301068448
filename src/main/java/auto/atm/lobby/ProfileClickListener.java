/*
 * A lobby click handler that shows the profile dialog for GameState's current player. The player
 * is read from the singleton on each click, so the dialog shows whoever GameState holds at that
 * moment.
 */
package auto.atm.lobby;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.MainGame;
import auto.atm.ui.lobby.widget.BaseScreen;
import auto.atm.game.GameState;

final class ProfileClickListener extends ClickListener {
    final BaseScreen screen;
    final MainGame game;

    ProfileClickListener(BaseScreen screen, MainGame game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Opens the profile dialog for the current player, as tapping seat 0 at a table does.
        this.game.profileDialog.show(GameState.getInstance().player);
    }
}
