/*
 * Shows a chat reaction next to one player's seat on the board. A key that BubbleMessages maps to
 * an atlas region becomes an animated icon that rises, grows and then hides. Any other key is
 * shown as literal text in a speech balloon sized to that text and hidden after three seconds.
 * Placement depends on the current room's game type and the seat's mode, with game types 0, 1, 3,
 * 6, 11 and 2, 4, 5, 8 forming two layout families. Any other game type, or an unlisted mode,
 * skips the setPosition step.
 */
package auto.atm.lobby.widget;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import auto.atm.game.BaseScreen;
import auto.atm.game.GameState;
import auto.atm.core.Assets;
import auto.atm.widget.BubbleGroup;
import auto.atm.widget.BubbleMessages;
import auto.atm.widget.HideBubbleTask;
import auto.atm.widget.HideLeftBubbleTask;
import auto.atm.widget.HideRightBubbleTask;
import com.badlogic.gdx.utils.Align;

public final class ShowBubbleTask implements Runnable {
    final Board board;
    final String name;
    final String key;

    public ShowBubbleTask(Board board, String name, String key) {
        this.board = board;
        this.name = name;
        this.key = key;
    }

    @Override
    public final void run() {
        // The seat index is looked up once on each of these two lines, and the same seat supplies
        // both the bubble and the screen whose position and mode drive placement.
        final BubbleGroup bubble = board.seats[board.findIndex(name)].bubble;
        final BaseScreen screen = board.seats[board.findIndex(name)];
        final String key = this.key;
        // Cancels any earlier show sequence on this bubble so that its pending hide task cannot
        // hide the bubble being shown now.
        bubble.clearActions();

        // Known keys are shown as an image, anything else as a text bubble
        if (BubbleMessages.messages.get(key) != null) {
            // Icon bubbles sit 40 units right of the seat's x, or 60 units left of it for the
            // modes that take the left side, and 20 units below the seat's y.
            if (board.game.currentRoom.gameType == 1 || board.game.currentRoom.gameType == 0 || board.game.currentRoom.gameType == 3 || board.game.currentRoom.gameType == 6 || board.game.currentRoom.gameType == 11) {
                switch (screen.mode) {
                    case 0:
                    case 2:
                    case 3:
                        bubble.setPosition(screen.getX() + 40, screen.getY() - 20);
                        break;
                    case 1:
                        bubble.setPosition(screen.getX() - 60, screen.getY() - 20);
                        break;
                }
            } else if (board.game.currentRoom.gameType == 8 || board.game.currentRoom.gameType == 5
                    || board.game.currentRoom.gameType == 2 || board.game.currentRoom.gameType == 4) {
                switch (screen.mode) {
                    case 0:
                    case 3:
                    case 4:
                        bubble.setPosition(screen.getX() + 40, screen.getY() - 20);
                        break;
                    case 1:
                    case 2:
                        bubble.setPosition(screen.getX() - 60, screen.getY() - 20);
                        break;
                }
            }
            // Both text balloons are hidden and the text is cleared, so only the icon region taken
            // from the atlas shows.
            bubble.rightBubble.setVisible(false);
            bubble.leftBubble.setVisible(false);
            bubble.icon.setVisible(true);
            bubble.icon.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion(BubbleMessages.messages.get(key))));
            bubble.icon.setOriginX(bubble.icon.getWidth() / 2);
            bubble.icon.setOriginY(bubble.icon.getHeight() / 2);
            bubble.setText("");
            // Sizing the group to the icon and centring its origin makes the later scaling grow
            // the icon around its middle rather than its corner.
            bubble.setSize(bubble.icon.getWidth(), bubble.icon.getHeight());
            bubble.setOrigin(bubble.getWidth() / 2, bubble.getHeight() / 2);
            bubble.setVisible(true);
            // scaleBy adds to the current scale, so a bubble at scale 1 starts this show at scale
            // 2 before the sequence scales it to 1.5.
            bubble.scaleBy(1, 1);
            // The target y is read from the position just set, so the icon rises 40 units over 0.4
            // seconds, then scales to 1.5, holds one second, returns to scale 1 and finally runs
            // HideBubbleTask, each step starting after the previous one ends.
            bubble.addAction(Actions.sequence(Actions.moveTo(bubble.getX(), bubble.getY() + 40, 0.4f), Actions.scaleTo(1.5f, 1.5f, 0.4f), Actions.delay(1f), Actions.scaleTo(1, 1, 0.4f), new HideBubbleTask(bubble)));
        } else {
            // The text is set before any sizing because every balloon width below is read from the
            // label's width.
            bubble.setText(key);
            // fromRight stays true unless a matched case clears it, and it chooses which balloon's
            // height centres the label and which hide task runs.
            boolean fromRight = true;
            if (board.game.currentRoom.gameType == 1 || board.game.currentRoom.gameType == 0 || board.game.currentRoom.gameType == 3 || board.game.currentRoom.gameType == 6 || board.game.currentRoom.gameType == 11) {
                switch (screen.mode) {
                    case 0:
                        // Both balloons get the same size so that either can be shown: the label
                        // width plus 40 units of padding sets the width, and one 60-unit line sets
                        // the height.
                        bubble.rightBubble.setWidth(bubble.label.getWidth() + 40);
                        bubble.rightBubble.setHeight(60f);
                        bubble.leftBubble.setWidth(bubble.label.getWidth() + 40);
                        bubble.leftBubble.setHeight(60f);
                        // For this mode the wrap limit follows the screen width. Text at least
                        // MainGame.width minus 300 wide wraps at MainGame.width minus 200, and the
                        // height becomes (label width / limit + 1) × 60.
                        if (bubble.label.getWidth() >= MainGame.width - 300) {
                            bubble.rightBubble.setWidth(MainGame.width - 200);
                            bubble.rightBubble.setHeight((float) ((bubble.label.getWidth()) / (MainGame.width - 300) + 1) * 60f);
                            bubble.leftBubble.setWidth(MainGame.width - 200);
                            bubble.leftBubble.setHeight((float) ((bubble.label.getWidth()) / (MainGame.width - 300) + 1) * 60f);
                            bubble.label.setWidth(MainGame.width - 200);
                            bubble.label.setWrap(true);
                        }
                        // Text sits to the right of the seat, starting half a name label's width
                        // past the seat's x and 40 units lower.
                        bubble.setPosition(screen.getX() + screen.nameLabel.getWidth() / 2, screen.getY() - 40);

                        bubble.label.setAlignment(Align.left);
                        bubble.rightBubble.setVisible(true);
                        bubble.leftBubble.setVisible(false);
                        fromRight = false;
                        break;
                    case 1:
                        bubble.rightBubble.setWidth(bubble.label.getWidth() + 40);
                        bubble.rightBubble.setHeight(60f);
                        bubble.leftBubble.setWidth(bubble.label.getWidth() + 40);
                        bubble.leftBubble.setHeight(60f);
                        // Example: a 650-unit label reaches the 300-unit limit, so both balloons
                        // become 340 wide and (650 / 300 + 1) × 60 ≈ 190 tall, and the label wraps
                        // at 300. A 120-unit label instead gets a 160 by 60 balloon.
                        if (bubble.label.getWidth() >= 300) {
                            bubble.rightBubble.setWidth(340);
                            bubble.rightBubble.setHeight((float) ((bubble.label.getWidth()) / 300 + 1) * 60f);
                            bubble.leftBubble.setWidth(340);
                            bubble.leftBubble.setHeight((float) ((bubble.label.getWidth()) / 300 + 1) * 60f);
                            bubble.label.setWidth(300);
                            bubble.label.setWrap(true);
                        }
                        // The balloon's right edge ends half a name label's width left of the
                        // seat's x, which places it on the seat's left side.
                        bubble.setPosition(screen.getX() - bubble.rightBubble.getWidth() - screen.nameLabel.getWidth() / 2, screen.getY() - 20f);
                        bubble.leftBubble.setVisible(true);
                        bubble.rightBubble.setVisible(false);
                        fromRight = false;
                        break;
                    case 2:
                    case 3:
                        bubble.rightBubble.setWidth(bubble.label.getWidth() + 40);
                        bubble.rightBubble.setHeight(60f);
                        bubble.leftBubble.setWidth(bubble.label.getWidth() + 40);
                        bubble.leftBubble.setHeight(60f);
                        if (bubble.label.getWidth() >= 300) {
                            bubble.rightBubble.setWidth(340);
                            bubble.rightBubble.setHeight((float) (bubble.label.getWidth() / 300 + 1) * 60f);
                            bubble.leftBubble.setWidth(340);
                            bubble.leftBubble.setHeight((float) (bubble.label.getWidth() / 300 + 1) * 60f);
                            bubble.label.setWidth(300);
                            bubble.label.setWrap(true);
                        }

                        // Unlike mode 0, this placement has no downward offset, so the balloon
                        // starts level with the seat's y.
                        bubble.setPosition(screen.getX() + screen.nameLabel.getWidth() / 2, screen.getY());
                        bubble.label.setAlignment(Align.left);
                        bubble.rightBubble.setVisible(true);
                        bubble.leftBubble.setVisible(false);
                        fromRight = false;
                        break;

                }
            } else if (board.game.currentRoom.gameType == 8 || board.game.currentRoom.gameType == 5
                    || board.game.currentRoom.gameType == 2 || board.game.currentRoom.gameType == 4) {
                // In this family, modes 0, 3 and 4 take the right side and keep fromRight true,
                // while modes 1 and 2 take the left side with right-aligned text.
                switch (screen.mode) {
                    case 0:
                    case 3:
                    case 4:
                        bubble.rightBubble.setWidth(bubble.label.getWidth() + 40);
                        bubble.rightBubble.setHeight(60f);
                        bubble.leftBubble.setWidth(bubble.label.getWidth() + 40);
                        bubble.leftBubble.setHeight(60f);
                        if (bubble.label.getWidth() >= 300) {
                            bubble.rightBubble.setWidth(340);
                            bubble.rightBubble.setHeight((float) (bubble.label.getWidth() / 300 + 1) * 60f);
                            bubble.leftBubble.setWidth(340);
                            bubble.leftBubble.setHeight((float) (bubble.label.getWidth() / 300 + 1) * 60f);
                            bubble.label.setWidth(300);
                            bubble.label.setWrap(true);
                        }

                        bubble.setPosition(screen.getX() + screen.nameLabel.getWidth() / 2, screen.getY());
                        bubble.label.setAlignment(Align.left);
                        bubble.rightBubble.setVisible(true);
                        bubble.leftBubble.setVisible(false);
                        fromRight = true;
                        break;
                    case 1:
                    case 2:
                        bubble.rightBubble.setWidth(bubble.label.getWidth() + 40);
                        bubble.rightBubble.setHeight(60f);
                        bubble.leftBubble.setWidth(bubble.label.getWidth() + 40);
                        bubble.leftBubble.setHeight(60f);
                        if (bubble.label.getWidth() >= 300) {
                            bubble.rightBubble.setWidth(340);
                            bubble.rightBubble.setHeight((float) ((bubble.label.getWidth()) / 300 + 1) * 60f);
                            bubble.leftBubble.setWidth(340);
                            bubble.leftBubble.setHeight((float) ((bubble.label.getWidth()) / 300 + 1) * 60f);
                            bubble.label.setWidth(300);
                            bubble.label.setWrap(true);
                        }
                        bubble.setPosition(screen.getX() - bubble.rightBubble.getWidth() - screen.nameLabel.getWidth() / 2, screen.getY() - 20f);
                        bubble.label.setAlignment(Align.right);
                        bubble.leftBubble.setVisible(true);
                        bubble.rightBubble.setVisible(false);
                        fromRight = false;
                        break;

                }
            }

            bubble.icon.setVisible(false);
            // The origin is the bottom centre of the group here, not its middle as in the icon
            // path.
            bubble.setOrigin(bubble.getWidth() / 2, 0);
            bubble.setVisible(true);
            if (fromRight) {
                // Centres the label vertically inside the balloon, using the height set above (60
                // units per estimated line).
                bubble.label.setY(bubble.rightBubble.getHeight() / 2 - bubble.label.getHeight() / 2);
                // The zero-duration moveTo shifts the bubble at once, up by half the name label's
                // height and down by the balloon's height, so it hangs below the point set
                // earlier. The hide task runs three seconds later.
                bubble.addAction(Actions.sequence(Actions.moveTo(bubble.getX(), bubble.getY() + screen.nameLabel.getHeight() / 2 - bubble.rightBubble.getHeight(), 0f), Actions.delay(3f), new HideRightBubbleTask(bubble)));
            } else {
                bubble.label.setY(bubble.leftBubble.getHeight() / 2 - bubble.label.getHeight() / 2);
                // Both balloons were given the same height above, so reading rightBubble's height
                // here still matches the visible left balloon.
                bubble.addAction(Actions.sequence(Actions.moveTo(bubble.getX(), bubble.getY() + screen.nameLabel.getHeight() / 2 - bubble.rightBubble.getHeight(), 0f), Actions.delay(3f), new HideLeftBubbleTask(bubble)));
            }
        }
    }
}
