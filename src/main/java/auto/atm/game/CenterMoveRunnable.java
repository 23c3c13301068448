/*
 * Plays the open sound, snaps a card to the middle of the screen and animates it back to where it
 * stood. When the move ends, it runs a CenterMoveCallback built from this runnable.
 */
package auto.atm.game;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import auto.atm.config.Constants;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;

final class CenterMoveRunnable implements Runnable {
    final BaseScreen owner;
    final Card actor;
    final CardStack target;

    CenterMoveRunnable(BaseScreen owner, Card actor, CardStack target) {
        this.owner = owner;
        this.actor = actor;
        this.target = target;
    }

    /*
     * Jumps the card to the screen centre and slides it back to where it was.
     */
    @Override
    public final void run() {
        GameState.getInstance().playOpenSound();
        // Clearing pending actions first stops any earlier move, so the start point read below is
        // where the card stands now.
        this.actor.clearActions();
        float startX = this.actor.getX();
        float startY = this.actor.getY();
        // The screen centre is shifted into the target's parent coordinates. For example, width
        // 1280, a card 100 wide and a parent at x 200 give 640 - 50 - 200 = 390.
        this.actor.setPosition((float)(MainGame.width / 2) - this.actor.getWidth() / 2.0f - this.target.getParent().getX(), (float)(MainGame.height / 2) - this.actor.getHeight() / 2.0f - this.target.getParent().getY());
        this.actor.addAction(Actions.sequence(Actions.moveTo(startX, startY, Constants.moveDuration), Actions.run(new CenterMoveCallback(this))));
    }
}
