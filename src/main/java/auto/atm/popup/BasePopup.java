/*
 * Content groups that AccountPopupBase wraps: build runs once from the window's constructor,
 * onOpen runs on every open, refresh is forwarded from the window, and leaveTable closes the host.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

/** The content of a popup window: built once, told each time its window opens. */
public abstract class BasePopup extends Group {
    public final MainGame game;
    public final AccountPopupBase host;
    /**
     * AccountPopupBase.open sets this to the game's current screen each time the window opens;
     * this class never sets it before that.
     */
    public Stage stage;

    public BasePopup(MainGame game, AccountPopupBase host) {
        this.game = game;
        this.host = host;
    }

    public abstract void build();

    public void onOpen() {
    }

    public void refresh() {
    }

    /** Leaves what the popup shows: closes its window. */
    public void leaveTable() {
        host.close();
    }
}
