/*
 * One-shot action that hides the seat's sapchiImage and returns true, so the actor drops the
 * action after its first act call.
 */
package auto.atm.scene;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Hides the "sapchi" banner after its 3 seconds. */
final class SapchiHideAction extends Action {
    final ArrangeSeat owner;

    SapchiHideAction(ArrangeSeat owner) {
        this.owner = owner;
    }

    @Override
    public final boolean act(float delta) {
        owner.sapchiImage.setVisible(false);
        return true;
    }
}
