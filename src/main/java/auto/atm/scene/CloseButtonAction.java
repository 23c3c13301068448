/*
 * One-shot scene2d action: act deactivates and hides the MeldSeat's close button, and returning
 * true ends the action on its first call.
 */
package auto.atm.scene;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Hides the seat's close button when its 2 seconds are over. */
final class CloseButtonAction extends Action {
    final MeldSeat owner;

    CloseButtonAction(MeldSeat owner) {
        this.owner = owner;
    }

    @Override
    public final boolean act(float delta) {
        owner.closeButton.active = false;
        owner.closeButton.setVisible(false);
        return true;
    }
}
