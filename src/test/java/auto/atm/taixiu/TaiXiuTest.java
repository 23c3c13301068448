/*
 * End-to-end tests of the Tai Xiu window. Each test signs a fresh account into a TestGame client
 * connected to the in-process GameServer, opens the window from the lobby's floating button,
 * drives it with taps and then checks labels, gold and dialogs. The server's betting and result
 * phases are shortened once for the whole class, so a full round finishes within a wait. Reads and
 * changes of UI state go through t.call and t.run instead of touching actors from the test thread
 * directly, and t.waitFor absorbs the server's round clock. The helpers find, search, text, gold
 * and press reduce each test to taps and assertions.
 */
package auto.atm.taixiu;

import auto.atm.ServerTest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.MainGame;
import auto.atm.TestGame;
import auto.atm.game.GameState;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.Account;
import stubs.DesktopPlatform;
import stubs.GameServer;
import stubs.TaiXiuRequests;

/** Tai Xiu from the lobby's floating button, with the stand-in server's rounds. */
class TaiXiuTest extends ServerTest {
    static int players;
    Account me;
    TaiXiuScreen tx;

    @BeforeAll
    protected static void startServer() throws Exception {
        // 3 s of betting and 2 s of result. They are set before the server starts, so every round
        // in the class is short enough to watch end to end.
        TaiXiuRequests.bettingMillis = 3000;
        TaiXiuRequests.resultMillis = 2000;
        server = GameServer.start(0);
    }

    /** A new player signed in, on the lobby. */
    void start() {
        // The counter and the last five digits of System.nanoTime make each name distinct. For
        // example, the third call gives "tx3_" followed by up to five digits.
        me = server.createAccount("tx" + ++players + "_" + System.nanoTime() % 100000, "pw", "");
        t = new TestGame(new DesktopPlatform()).login(server.getPort(), me.name, "pw");
        tx = t.game.taiXiuScreen;
    }

    /** Taps the floating button, then waits for a betting window with time left. */
    void openTaiXiu() {
        t.tap(find(t.game.currentScreen.getRoot(), TaixiuClickListener.class));
        // Requiring more than 2 s left means the taps that follow still land while betting is
        // open. A window opened near the end of betting waits for the next round instead.
        t.waitFor(() -> t.game.taiXiuWindow.showing && tx.bowlView.remainingTime > 2f);
    }

    /** The first actor under the group that is of the class or has a listener of it. */
    Actor find(Group group, Class<?> type) {
        return t.call(() -> search(group, type));
    }

    /**
     * Searches depth first. A child is tested, by its class and then its listeners, before its own
     * descendants, and earlier siblings before later ones. It returns null when nothing matches.
     */
    static Actor search(Group group, Class<?> type) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) return child;
            for (EventListener l : child.getListeners()) if (type.isInstance(l)) return child;
            Actor found = child instanceof Group sub ? search(sub, type) : null;
            if (found != null) return found;
        }
        return null;
    }

    String text(Label label) {
        return t.call(() -> label.getText().toString());
    }

    long gold() {
        return t.call(() -> GameState.getInstance().player.gold);
    }

    void press(int digit) {
        // The digit buttons run 1 to 9 and then 0, so 0 maps to index 9 and any other digit d to d
        // - 1. For example, 5 maps to index 4.
        t.tap(tx.betPopup.digitButtons[digit == 0 ? 9 : digit - 1]);
    }

    @Test
    void betTaiWithChipsAndXiuWithTheKeypadThenTheRoundSettles() {
        start();
        openTaiXiu();
        long before = gold();
        // Chips add up before a side is tapped: 10000 + 1000 gives the 11000 placed on Tai below.
        t.tap(tx.chipBar.chip10kButton);
        t.tap(tx.chipBar.chip1kButton);
        t.tap(find(tx, TaiBetArea.class));
        t.waitFor(() -> tx.bet100kLabel.getText().toString().equals(TaiXiuScreen.formatMoney(11000)));
        // The left side's player count is one, because this account is the only bettor.
        assertEquals("(1)", text(tx.playersLabelLeft));
        t.tap(tx.totalBetLabel);
        // The keypad opens on the current amount. Five deletes clear the five digits of 11000, and
        // 5, 0, 0, 0 then type 5000 for the Xiu bet.
        for (int i = 0; i < 5; i++) t.tap(find(tx.betPopup, DeleteKeyListener.class));
        for (int d : new int[] {5, 0, 0, 0}) press(d);
        t.tap(find(tx.betPopup, DoneKeyListener.class));
        t.tap(find(tx, XiuBetArea.class));
        t.waitFor(() -> tx.bet200kLabel.getText().toString().equals(TaiXiuScreen.formatMoney(5000)));
        // Both stakes leave the gold as soon as they are placed: 11000 + 5000 = 16000.
        assertEquals(before - 16000, gold());

        t.waitFor(() -> tx.resultPanel.isVisible());
        // The panel reads "total - side", so this splits it into the sum and the winning side.
        String[] result = text(tx.resultPanel.label).split(" - ");
        // Rebuilds the dice sum by matching each die's drawable, by identity, against the skin
        // drawables "mat1" to "mat6". Each die adds the face it matches.
        int total = t.call(() -> {
            int sum = 0;
            for (int face = 1; face <= 6; face++)
                for (var die : tx.diceView.dice)
                    if (die.getDrawable() == auto.atm.core.Assets.getInstance().skin.getDrawable("mat" + face)) sum += face;
            return sum;
        });
        assertEquals(String.valueOf(total), result[0]);
        // A total of 11 or more is Tai, anything lower is Xiu.
        assertEquals(total >= 11 ? "TÀI" : "XỈU", result[1]);
        // The winning side pays back twice its stake less 5% of that stake, and the other stake is
        // lost. Tai pays 22000 - 550 and Xiu pays 10000 - 250. For example, a total of 12 gives
        // before - 16000 + 21450.
        long settled = before - 16000 + (total >= 11 ? 22000 - 550 : 10000 - 250);
        assertEquals(settled, gold());
        // me.gold is the server's own account record, so client and server must agree after
        // settling.
        assertEquals(settled, me.gold);

        // Closing leaves the rounds (-41): the next round no longer resets the board.
        t.tap(find(tx, CloseButton.class));
        assertFalse(t.call(() -> t.game.taiXiuWindow.showing));
        // Waiting 2.5 s passes the 2 s result phase, so a new round has begun. The panel still
        // showing proves the closed window no longer resets on new rounds.
        t.idle(2.5f);
        assertTrue(t.call(() -> tx.resultPanel.isVisible()));

        // Reopened, the markers fill the history row again from its first slot.
        openTaiXiu();
        // After reopening, slot 0 is visible and the number of visible slots equals currentIndex +
        // 1. This means the markers fill the row contiguously from the start.
        assertTrue(t.call(() -> tx.resultBoard.slots[0].isVisible()
                && java.util.Arrays.stream(tx.resultBoard.slots).filter(Actor::isVisible).count() == tx.resultBoard.currentIndex + 1));
    }

    @Test
    void markerShowsTheSessionAndTheBetHistoryAndRulesOpenAndClose() {
        start();
        openTaiXiu();
        t.tap(tx.chipBar.chip1kButton);
        // Ten taps with the 1k chip put 10000 on Tai, the amount the detail popup must show.
        for (int i = 0; i < 10; i++) t.tap(find(tx, TaiBetArea.class));
        t.waitFor(() -> tx.resultPanel.isVisible());
        // The newest marker sits at currentIndex, and its value is the session number shown in the
        // detail.
        DiceFace marker = t.call(() -> tx.resultBoard.slots[tx.resultBoard.currentIndex]);
        t.tap(marker);
        SessionHistoryScreen detail = (SessionHistoryScreen) t.game.historyDialog.content;
        t.waitFor(() -> t.game.historyDialog.showing && detail.leftBetValue.getText().toString().equals(TaiXiuScreen.formatMoney(10000)));
        assertEquals("Phiên " + marker.value, text(detail.sessionIdLabel));
        assertEquals(text(tx.resultPanel.label).split(" - ")[0], text(detail.totalLabel));
        assertEquals(me.name, t.call(() -> ((Label) detail.leftTable.getCells().get(1).getActor()).getText().toString()));
        Actor name = t.call(() -> detail.leftTable.getCells().get(1).getActor());
        assertEquals(name, t.call(() -> {
            // Validating lays out the pane's rows first, so the coordinates computed below are
            // current.
            detail.scrollPane.validate();
            Vector2 p = name.localToStageCoordinates(new Vector2(name.getWidth() / 2, name.getHeight() / 2));
            // A hit at the label's centre returns the label only if nothing else, such as the
            // pane's clipping bounds or another actor, takes the touch there.
            return name.getStage().hit(p.x, p.y, true);
        }), "the rows show inside the popup's scroll pane");
        // Ten rows are more than the pane shows: scrolled to the end, the last one shows.
        Actor last = t.call(() -> detail.leftTable.getCells().get(detail.leftTable.getCells().size - 3).getActor());
        t.run(() -> detail.scrollPane.setScrollPercentY(1));
        // The pane moves to its new scroll position over time rather than at once, hence the idle
        // before hit testing.
        t.idle(0.5f);
        assertEquals(last, t.call(() -> {
            Vector2 p = last.localToStageCoordinates(new Vector2(last.getWidth() / 2, last.getHeight() / 2));
            return last.getStage().hit(p.x, p.y, true);
        }), "the pane scrolls to the last row");
        t.tap(find(detail, SessionHistoryCloseButton.class));
        assertFalse(t.call(() -> t.game.historyDialog.showing));

        HistoryScreen history = (HistoryScreen) t.game.taiXiuHistoryDialog.content;
        t.tap(find(tx, HistoryButton.class));
        t.waitFor(() -> t.game.taiXiuHistoryDialog.showing);
        // Cells 2 and 4 of the history table hold the side and the amount of the first row: Tai
        // and a single 1000 chip bet.
        assertEquals("Tài", t.call(() -> ((Label) history.historyTable.getCells().get(2).getActor()).getText().toString()));
        assertEquals(TaiXiuScreen.formatMoney(1000), t.call(() -> ((Label) history.historyTable.getCells().get(4).getActor()).getText().toString()));
        t.tap(find(history, HistoryCloseButton.class));
        assertFalse(t.call(() -> t.game.taiXiuHistoryDialog.showing));

        t.tap(find(tx, GuideButton.class));
        assertTrue(t.call(() -> t.game.taiXiuRulesDialog.showing));
        t.tap(find(t.game.taiXiuRulesDialog.content, RulesCloseButton.class));
        assertFalse(t.call(() -> t.game.taiXiuRulesDialog.showing));
        assertTrue(t.call(() -> t.game.taiXiuWindow.showing));

        // A tap beside the board closes it and leaves the rounds too: the next round no longer resets it.
        t.waitFor(() -> tx.resultPanel.isVisible());
        // Touches stage point (5, 5), outside the board, through raw touchDown and touchUp on the
        // stage.
        t.run(() -> {
            Stage stage = t.game.taiXiuWindow.getStage();
            Vector2 p = stage.stageToScreenCoordinates(new Vector2(5, 5));
            stage.touchDown((int) p.x, (int) p.y, 0, 0);
            stage.touchUp((int) p.x, (int) p.y, 0, 0);
        });
        assertFalse(t.call(() -> t.game.taiXiuWindow.showing));
        t.idle(2.5f);
        assertTrue(t.call(() -> tx.resultPanel.isVisible()));
    }

    @Test
    void keypadEditingAndChips() {
        start();
        // Opened directly, without the floating button or a wait for betting, because only the
        // keypad and chips are exercised.
        t.run(() -> t.game.taiXiuWindow.open());
        NumericKeypad keypad = tx.betPopup;
        t.tap(tx.totalBetLabel);
        assertTrue(t.call(keypad::isVisible));
        // With no bet placed, the keypad starts at "0".
        assertEquals("0", t.call(keypad.inputField::getText));
        press(1);
        press(2);
        assertEquals("12", t.call(keypad.inputField::getText));
        // Typing goes in at the cursor: 5 placed after the "1" of "12" gives "152".
        t.run(() -> keypad.inputField.setCursorPosition(1));
        press(5);
        assertEquals("152", t.call(keypad.inputField::getText));
        t.run(() -> keypad.inputField.setCursorPosition(3));
        Actor delete = find(keypad, DeleteKeyListener.class);
        for (int i = 0; i < 3; i++) t.tap(delete);
        // Deleting the last digit leaves "0" rather than an empty field.
        assertEquals("0", t.call(keypad.inputField::getText));
        t.run(() -> keypad.inputField.setCursorPosition(0));
        press(7);
        // Typing over the lone "0" replaces it, giving "7" and not "07" or "70".
        assertEquals("7", t.call(keypad.inputField::getText));
        t.tap(find(keypad, HideKeypadListener.class));
        assertFalse(t.call(keypad::isVisible));
        // Hiding the keypad discards the typed 7, and the total stays "0".
        assertEquals("0", text(tx.totalBetLabel));

        t.tap(tx.totalBetLabel);
        press(3);
        t.tap(find(keypad, DoneKeyListener.class));
        assertEquals("3", text(tx.totalBetLabel));
        t.tap(tx.chipBar.chip1mButton);
        t.tap(tx.chipBar.chip500kButton);
        t.tap(tx.chipBar.chip100kButton);
        // Chips add to the typed amount: 1000000 + 500000 + 100000 + 3 = 1600003.
        assertEquals("1600003", text(tx.totalBetLabel));
        t.tap(find(tx.chipBar, DoubleButton.class));
        assertEquals("3200006", text(tx.totalBetLabel));
        t.tap(find(tx, ClearBetButton.class));
        assertEquals("0", text(tx.totalBetLabel));
    }

    @Test
    void draggedButtonSnapsToTheNearerEdge() {
        start();
        DraggableTaixiuButton button = (DraggableTaixiuButton) find(t.game.currentScreen.getRoot(), DraggableTaixiuButton.class);
        t.run(() -> {
            Stage stage = button.getStage();
            // A viewport that was never resized has a screen width of 0, which makes
            // stage-to-screen conversion useless. Updating it to the game's size gives the touches
            // real coordinates.
            if (stage.getViewport().getScreenWidth() == 0) stage.getViewport().update(MainGame.width, MainGame.height, true);
            Vector2 from = stage.stageToScreenCoordinates(button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2)));
            stage.touchDown((int) from.x, (int) from.y, 0, 0);
            for (Vector2 p : new Vector2[] {new Vector2(800, 600), new Vector2(400, 500)}) {
                // stageToScreenCoordinates converts p in place, so the drag uses the screen
                // position of each stage point.
                stage.stageToScreenCoordinates(p);
                stage.touchDragged((int) p.x, (int) p.y, 0);
            }
        });
        float alpha = t.call(() -> button.getColor().a);
        // While dragged, the button fades to alpha 0.3.
        assertEquals(0.3f, alpha);
        t.run(() -> {
            Stage stage = button.getStage();
            Vector2 p = stage.stageToScreenCoordinates(new Vector2(400, 500));
            stage.touchUp((int) p.x, (int) p.y, 0, 0);
        });
        // Dropped at x 400, which is nearer the left edge here, the button slides to x 0.
        t.waitFor(() -> button.getX() == 0);
        float y = t.call(button::getY);
        // Its y keeps the drop point at its centre, 500 minus half its height, within 2 px.
        assertEquals(500 - button.getHeight() / 2, y, 2f);
        // A drag does not open the window, unlike a tap.
        assertFalse(t.call(() -> t.game.taiXiuWindow.showing));
    }
}
