/*
 * Tests the card tables reached from the lobby's game icons: 3-card, 2-card and Sâm. Each test
 * makes a new account, and join logs it in, taps an icon and a table row, then waits for the board
 * with its fourth seat visible. In the assertions, card id 52 is a face-down card, and card % 13
 * is the rank from ace at 0 to king at 12. For example, ids 4, 17 and 30 are all fives. Tests that
 * change a static timing set it before joining, so the table starts with that timing.
 */
package auto.atm.threecard;

import auto.atm.ServerTest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.MainGame;
import auto.atm.TestGame;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.game.lobby.table.SamBoard;
import auto.atm.lobby.widget.Board;
import auto.atm.popup.ProfilePopup;
import auto.atm.scene.ThreeCardSeat;
import auto.atm.widget.Card;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.jupiter.api.Test;
import stubs.DesktopPlatform;
import stubs.ThreeCardRequests;

/** The 3-card table, the 2-card table and the declare countdown, against the stand-in server. */
class ThreeCardTest extends ServerTest {
    static int users;

    /** Logs a new user in, taps the game icon at index (4 3-card, 5 2-card, 7 Sâm) and joins the table of that row. */
    Board join(int index, int row) {
        String name = "three" + (++users);
        server.createAccount(name, "123456", "Three " + users);
        t = new TestGame(new DesktopPlatform()).login(server.getPort(), name, "123456");
        // Resizing first lays the lobby out at the game's size before anything is tapped.
        t.run(() -> t.game.resize(MainGame.width, MainGame.height));
        t.tap(t.find(t.game.lobbyPanel.getRoot(), "ActionButton").get(index));
        // Table rows arrive from the server after the icon is tapped, so the wait needs at least
        // one row before picking.
        t.waitFor(() -> t.game.currentScreen == t.game.lobbyScreen && !TestGame.all(t.game.lobbyScreen.getRoot(), "TableRow").isEmpty());
        t.tap(t.find(t.game.lobbyScreen.getRoot(), "TableRow").get(row));
        t.waitFor(() -> t.game.currentScreen instanceof Board b && b.seats[3].isVisible());
        return (Board) t.game.currentScreen;
    }

    /** Drags the card 300 px up, as a finger squeezing it off. */
    void squeeze(Card card) {
        t.run(() -> {
            Stage stage = card.getStage();
            // An unresized viewport has a screen width of 0, so it is updated before converting
            // coordinates for touches.
            if (stage.getViewport().getScreenWidth() == 0) stage.getViewport().update(MainGame.width, MainGame.height, true);
            Vector2 p = stage.stageToScreenCoordinates(card.localToStageCoordinates(new Vector2(card.getWidth() / 2, card.getHeight() / 2)));
            stage.touchDown((int) p.x, (int) p.y, 0, 0);
            // Ten moves of 30 px each, 300 px in total. Screen y falls as the finger goes up.
            for (int i = 1; i <= 10; i++) stage.touchDragged((int) p.x, (int) p.y - 30 * i, 0);
            stage.touchUp((int) p.x, (int) p.y - 300, 0, 0);
        });
    }

    /** Squeezes the three covers off and taps the hand; returns the score shown. */
    String squeezeAndTap(ThreeCardSeat me) {
        for (int i = 0; i < 3; i++) squeeze(me.covers.getCard(i));
        assertFalse(t.call(() -> me.covers.getCard(0).isVisible() || me.covers.getCard(1).isVisible() || me.covers.getCard(2).isVisible()));
        t.tap(me.stack.getCard(0));
        // Returns null when the score label stays hidden.
        return t.call(() -> me.label.isVisible() ? me.label.getText().toString() : null);
    }

    @Test
    void squeezeAllThreeShowsScoreAndResult() {
        Board board = join(4, 1);
        assertEquals(t.game.threeCardBoard, board);
        ThreeCardSeat me = (ThreeCardSeat) board.seats[0];
        t.waitFor(() -> me.covers.cardIds.size() == 3 && me.covers.getCard(2).isVisible());
        assertEquals(3, (int) t.call(() -> board.seats[1].stack.cardIds.size()));
        // Opponents' cards carry id 52 until the reveal.
        assertEquals(52, (int) t.call(() -> board.seats[1].stack.cardIds.get(0)), "the others' cards lie face down");
        int[] hand = t.call(me.stack::getCardValues);
        String score = squeezeAndTap(me);
        int sum = 0;
        // A card is worth its rank + 1, and jack, queen and king are worth 0. For example, ace 1,
        // nine 9, queen 0.
        for (int card : hand) sum += card % 13 + 1 > 10 ? 0 : card % 13 + 1;
        // Sáp means all three cards share one rank.
        boolean sap = hand[0] % 13 == hand[1] % 13 && hand[1] % 13 == hand[2] % 13;
        // Otherwise the score is the sum mod 10, with 0 shown as 10. For example, 1 + 9 + 0 gives
        // "10 điểm" and 0 + 7 + 4 = 11 gives "1 điểm".
        assertEquals(sap ? "Sáp" : (sum % 10 == 0 ? 10 : sum % 10) + " điểm", score);
        // The reveal reached the server: every hand is shown and the result settles.
        ThreeCardSeat other = (ThreeCardSeat) board.seats[1];
        t.waitFor(() -> other.stack.cardIds.get(0) != 52 && other.resultLabel.isVisible());
        assertTrue(t.call(() -> other.resultLabel.getText().toString()).matches("-5,000|\\+15,000"), "table 2's stake settles");
    }

    @Test
    void scoreRuleSapAndTotalEndingInZero() {
        Board board = join(4, 1);
        ThreeCardSeat me = (ThreeCardSeat) board.seats[0];
        t.waitFor(() -> me.covers.cardIds.size() == 3);
        // deal replaces the seat's hand with fixed ids, so each rule case can be squeezed on
        // demand.
        t.run(() -> me.deal(new int[] {4, 17, 30}));
        assertEquals("Sáp", squeezeAndTap(me), "three fives");
        t.run(() -> me.deal(new int[] {0, 8, 11}));
        assertEquals("10 điểm", squeezeAndTap(me), "ace, nine, queen: 1 + 9 + 0");
        t.run(() -> me.deal(new int[] {12, 6, 3}));
        assertEquals("1 điểm", squeezeAndTap(me), "king, seven, four: 0 + 7 + 4");
    }

    @Test
    void twoCardTableShowsCardsAndBadgeAndCountsRounds() {
        ThreeCardRequests.nextRound = 3000;
        Board board = join(5, 0);
        assertEquals(t.game.twoCardBoard, board);
        t.waitFor(() -> board.seats[0].stack.cardIds.size() == 2 && board.seats[0].stack.cardIds.get(0) != 52);
        int[] hand = t.call(board.seats[0].stack::getCardValues);
        t.waitFor(() -> board.seats[0].hintImage.isVisible());
        assertNotEquals(52, (int) t.call(() -> board.seats[1].stack.cardIds.get(0)), "the showdown shows the others' cards");
        // Badge row 1 is for a pair, that is, two cards of the same rank, and row 0 for anything
        // else.
        int badge = hand[0] % 13 == hand[1] % 13 ? 1 : 0;
        assertEquals(Assets.getInstance().badges[badge][0],
                t.call(() -> ((TextureRegionDrawable) board.seats[0].hintImage.getDrawable()).getRegion()));
        t.waitFor(() -> !board.seats[0].hintImage.isVisible());
        // Two more rounds; the own profile counts the three, the wins read from the gold each round moved.
        long gold = t.call(() -> GameState.getInstance().player.gold);
        // Accounts start with 50000 gold, so more than that after round one counts as a win.
        int wins = gold > 50000 ? 1 : 0;
        for (int round = 2; round <= 3; round++) {
            long before = gold;
            // Each round is counted by waiting for the gold to change.
            t.waitFor(() -> GameState.getInstance().player.gold != before);
            gold = t.call(() -> GameState.getInstance().player.gold);
            if (gold > before) wins++;
        }
        t.tap(board.seats[0].area);
        assertNotNull(t.label("Số ván đấu: 3"));
        // The win rate is wins over three rounds. For example, 2 wins give 66.67 before
        // percentFormat shapes it.
        assertNotNull(t.label("Tỷ lệ thắng: " + ProfilePopup.percentFormat.format(wins * 100f / 3) + "%"));
        ThreeCardRequests.nextRound = 8000;
    }

    @Test
    void declareCountdownRunsToItsEnd() {
        // A one-second countdown runs out quickly, so the test can see it end without a
        // declaration.
        SamBoard.declareSeconds = 1;
        Board board = join(7, 0);
        SamBoard sam = t.game.samBoard;
        assertEquals(sam, board);
        t.waitFor(() -> sam.declareBar.running && sam.leftPanel.isVisible() && sam.rightPanel.isVisible());
        t.waitFor(() -> !sam.declareBar.running);
        assertFalse(t.call(() -> sam.declareBar.isVisible() || sam.leftPanel.isVisible() || sam.rightPanel.isVisible()));
        assertFalse(t.call(() -> sam.declared));
    }

    @Test
    void tapOnTheCountdownDeclares() {
        SamBoard.declareSeconds = 30;
        join(7, 0);
        SamBoard sam = t.game.samBoard;
        t.waitFor(() -> sam.declareBar.running);
        t.tap(sam.declareBar);
        assertFalse(t.call(() -> sam.declareBar.running || sam.declareBar.isVisible() || sam.leftPanel.isVisible()));
        // Tapping the bar declares, and the own seat then reads "Báo sâm".
        assertEquals("Báo sâm", t.call(() -> sam.seats[0].label.getText().toString()));
    }
}
