/*
 * Click listener that calls toggle on the support dialog of the game it was given.
 */
package auto.atm.lobby;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.MainGame;
import auto.atm.ui.lobby.widget.BaseScreen;

final class CloseSupportListener extends ClickListener {
    final BaseScreen screen;
    final MainGame game;

    CloseSupportListener(BaseScreen screen, MainGame game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The dialog is reached through the game passed in, not through the screen.
        this.game.supportDialog.toggle();
    }
}
