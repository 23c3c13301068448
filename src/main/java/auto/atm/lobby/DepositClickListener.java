/*
 * A lobby click handler that opens the game's deposit dialog, reaching the game through the screen
 * it was given.
 */
package auto.atm.lobby;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.ui.lobby.widget.BaseScreen;

final class DepositClickListener extends ClickListener {
    final BaseScreen panel;

    DepositClickListener(BaseScreen panel) {
        this.panel = panel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // For partner 10 the click is ignored and the deposit dialog does not open.
        if (this.panel.game.settings.getPartnerId() != 10) {
            // The partner id is read on each click, so the check follows the current settings.
            this.panel.game.depositDialog.open();
        }
    }
}
