/*
 * One-shot action that deactivates and hides the panel's timerBar, returning true so it finishes
 * on its first act call.
 */
package auto.atm.scene;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Ends the seat's 2-second timer bar. */
final class TimerEndAction extends Action {
    final CardTablePanel owner;

    TimerEndAction(CardTablePanel owner) {
        this.owner = owner;
    }

    @Override
    public final boolean act(float delta) {
        owner.timerBar.active = false;
        owner.timerBar.setVisible(false);
        return true;
    }
}
