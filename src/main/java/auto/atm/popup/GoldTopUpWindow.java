/*
 * A full-screen window hosting GoldTopUpPopup, with a default pending item and a list of pending
 * items.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import auto.atm.model.PendingItem;

import java.util.ArrayList;

public final class GoldTopUpWindow extends AccountPopupBase {
    /**
     * Both fields are set only after the base constructor has run, and that constructor already
     * called createContent and build, so content code that reaches these fields during build sees
     * null.
     */
    PendingItem defaultItem;
    ArrayList<PendingItem> items = new ArrayList<>();

    public GoldTopUpWindow(Window.WindowStyle style, MainGame game) {
        super(style, game);
        // Default pending item placeholder
        this.defaultItem = new PendingItem("asas", "asas", "asas");
    }

    /**
     * Content is a GoldTopUpPopup built with this panel as its parent.
     */
    @Override
    public final void createContent() {
        // Build a nested GoldTopUpPopup as content
        this.content = new GoldTopUpPopup(this.game, this);
    }
}
