/*
 * One-shot scene2d action: act deactivates and hides the ArrangeSeat's exit button, and returning
 * true ends the action on its first call.
 */
package auto.atm.scene;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Hides the seat's exit button when its 2 seconds are over. */
final class ExitButtonAction extends Action {
    final ArrangeSeat owner;

    ExitButtonAction(ArrangeSeat owner) {
        this.owner = owner;
    }

    @Override
    public final boolean act(float delta) {
        owner.exitButton.active = false;
        owner.exitButton.setVisible(false);
        return true;
    }
}
