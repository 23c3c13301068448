/*
 * A Runnable that plays the toast's slide-in, hold and slide-out on the current screen, restarting
 * the animation if one is already playing.
 */
package auto.atm.widget;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Slides the toast down from above the screen with the text, holds it, and slides it back up. */
final class ShowMessageTask implements Runnable {
    final DemoToast toast;
    final String message;
    final int roomIndex;

    ShowMessageTask(DemoToast toast, String message, int roomIndex) {
        this.toast = toast;
        this.message = message;
        this.roomIndex = roomIndex;
    }

    @Override
    public void run() {
        toast.messageLabel.setText(message);
        GameState.getInstance().game.currentScreen.addActor(toast);
        toast.clearActions();
        toast.setVisible(true);
        // The toast starts 3 units above the top edge and rests 10 below it. With screen height H
        // and a toast 60 tall it settles at H − 70, and the whole run takes 0.3 + 3 + 0.3 = 3.6 s.
        toast.setY(MainGame.height + 3);
        toast.addAction(Actions.sequence(Actions.moveTo(toast.getX(), MainGame.height - toast.getHeight() - 10, 0.3f),
                Actions.delay(3f), Actions.moveTo(toast.getX(), MainGame.height + 3, 0.3f), Actions.visible(false)));
    }
}
