/*
 * A stage whose StretchViewport fits the fixed MainGame.width by MainGame.height world to the
 * window, stretching it without keeping the aspect ratio.
 */
package auto.atm.ui.lobby.widget;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/** A screen of the game: a stage at the design size that MainGame shows and hides. */
public class BaseScreen extends Stage {
    public final MainGame game;

    public BaseScreen(MainGame game) {
        super(new StretchViewport(MainGame.width, MainGame.height));
        this.game = game;
    }

    /**
     * onShow and onHide are empty hooks for subclasses to override.
     */
    public void onShow() {
    }

    public void onHide() {
    }
}
