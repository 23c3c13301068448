/*
 * Shows a floating text beside one seat using that seat's InfoGroup from the board's
 * floatingTexts, but only while the Board is the current screen; otherwise that group is hidden.
 * The position starts from the seat's coordinates and is adjusted per game type and seat mode.
 * Text containing a plus sign uses the primary label and PlusTextListener; any other text uses the
 * secondary label and TextListener.
 */
package auto.atm.lobby.widget;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import auto.atm.game.BaseScreen;
import auto.atm.widget.HidePlusTextTask;
import auto.atm.widget.HideTextTask;
import auto.atm.widget.InfoGroup;
import auto.atm.widget.PlusTextListener;
import auto.atm.widget.TextListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;

final class ShowFloatingTextTask implements Runnable {

    final Board board;
    final BaseScreen screen;

    ShowFloatingTextTask(Board board, BaseScreen screen) {
        this.board = board;
        this.screen = screen;
    }

    @Override
    public final void run() {
        if (board.game.currentScreen instanceof Board) {
            // floatingTexts is indexed by the seat's mode, so it must hold an entry for every mode
            // a seat can have.
            board.floatingTexts[screen.mode].setVisible(true);
            InfoGroup group = board.floatingTexts[screen.mode];
            BaseScreen s = screen;
            int mode = board.game.currentRoom.gameType;
            // Default placement is half a name label's width left of the seat's x and 50 units
            // above its y, or only 20 above for seat mode 2.
            float x = 0, y = s.getY() + 50;
            x = s.getX() - s.nameLabel.getWidth() / 2;

            if(s.mode == 2) {
                y = s.getY() + 20;
            }

            switch (mode) {
                case 0:
                case 1:
                    if(s.mode == 1)
                        x = s.getX() - s.nameLabel.getWidth() / 2 - 80;
                    break;
                case 2:
                case 4:
                case 5:
                case 8:
                    // Example: for a seat at y 100 in game type 5, the group starts at y 240 and
                    // floats to 290.
                    y = s.getY() + 140;
                    if(s.mode == 1)
                        x = s.getX() - s.nameLabel.getWidth() / 2 - 80;
                    break;
                case 3:
                    if(s.mode == 1) {
                        // Only game types 3 and 9 set label alignment; every other game type keeps
                        // whatever alignment the group already had.
                        x = s.getX() + s.nameLabel.getWidth() / 2 - 300;
                        group.secondaryLabel.setAlignment(Align.right);
                        group.primaryLabel.setAlignment(Align.right);
                    }
                    else {
                        group.secondaryLabel.setAlignment(Align.left);
                        group.primaryLabel.setAlignment(Align.left);
                    }

                    if(s.mode == 1 || s.mode == 3)
                        y = s.getY() + 15;
                    break;
                case 6:
                    if(s.mode == 1)
                        x = s.getX() - s.nameLabel.getWidth() / 2 - 80;
                    break;

                case 9:
                    // Game type 9 replaces the default y with the seat's own y, plus 20 for mode
                    // 2, before choosing x and alignment by mode.
                    y = s.getY();
                    x = s.getX();
                    s.nameLabel.getWidth();
                    if(s.mode == 2)
                        y = s.getY() + 20;
                    if(s.mode == 7 || s.mode == 8) {
                        x = s.getX() + s.nameLabel.getWidth() / 2 - group.getWidth() + 75;
                        group.secondaryLabel.setAlignment(Align.right);
                        group.primaryLabel.setAlignment(Align.right);

                    }

                    else if(s.mode == 1 || s.mode == 2) {
                        x = s.getX() - s.nameLabel.getWidth() / 2 - 20;
                        group.secondaryLabel.setAlignment(Align.left);
                        group.primaryLabel.setAlignment(Align.left);
                    }
                    else {
                        x = s.getX() - s.nameLabel.getWidth() / 2;
                        group.secondaryLabel.setAlignment(Align.left);
                        group.primaryLabel.setAlignment(Align.left);
                    }

                    break;
            }
            // Clearing earlier actions keeps a previous hide task from hiding this new text
            // partway through.
            group.clearActions();
            if (s.text.contains("+")) {
                group.primaryLabel.setVisible(true);
                group.secondaryLabel.setVisible(false);
                // postRunnable runs the listener on the render thread in the next frame, not
                // inside this task.
                Gdx.app.postRunnable(new PlusTextListener(group, s));
                group.setPosition(x, y);
                // The text rises 50 units from the computed y over 0.8 seconds and stays for 2.5
                // seconds, and then the hide task runs.
                group.addAction(Actions.sequence(Actions.moveTo(group.getX(), y + 50, 0.8f), Actions.delay(2.5f), new HidePlusTextTask(group)));
            } else {
                group.secondaryLabel.setVisible(true);
                group.primaryLabel.setVisible(false);
                group.setPosition(x, y);
                Gdx.app.postRunnable(new TextListener(group, s));
                group.addAction(Actions.sequence(Actions.moveTo(group.getX(), y + 50, 0.8f), Actions.delay(2.5f), new HideTextTask(group)));
            }
        } else board.floatingTexts[screen.mode].setVisible(false);
    }
}
