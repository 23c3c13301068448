/*
 * A popup whose createContent builds a SessionHistoryScreen from the game and this dialog, so the
 * screen gets its host window.
 */
package auto.atm.taixiu;

import auto.atm.MainGame;
import auto.atm.popup.AccountPopupBase;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

/** The window of one session's detail (SessionHistoryScreen); the -39 answer fills and opens it. */
public final class HistoryDialog extends AccountPopupBase
{
    public HistoryDialog(Window.WindowStyle style, MainGame game) {
        super(style, game);
    }

    @Override
    public final void createContent() {
        this.content = new SessionHistoryScreen(this.game, this);
    }
}
