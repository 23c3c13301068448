/*
 * Drives the card tables through the real client. Each UI test logs a fresh account into the
 * server that ServerTest provides, opens a game's table list, joins a row, and then taps, types
 * and drags on the Board as a player would, checking seat stacks, dialogs and the round result.
 * join creates the account and sets the field t, so it comes before anything else. UI state is
 * read through t.call and changed through t.run. The last two tests call the static helpers
 * Card.setDeckMode and CardUtils.group directly.
 */
package auto.atm.cards;

import auto.atm.ServerTest;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.TestGame;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.lobby.widget.Board;
import auto.atm.scene.MeldSeat;
import auto.atm.scene.ArrangeSeat;
import auto.atm.util.CardUtils;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.jupiter.api.Test;
import stubs.DesktopPlatform;

/** The card tables, joined from the lobby, against the stand-in server. */
class CardTablesTest extends ServerTest {
    /**
     * Counts accounts made across all tests of the class, so each join gets a new name such as
     * cards1 or cards2; it is static because each test runs on a new instance.
     */
    static int users;

    Board join(int index) {
        return join(index, 0);
    }

    /** Logs a new user in, picks the game icon at index and joins the table of that row of its list. */
    Board join(int index, int row) {
        // The display name "Cards " + users is what the round result is later searched for, which
        // only holds while no other join runs in between. Avatar 5 is what the seat avatar is
        // later compared against.
        String name = "cards" + (++users);
        server.createAccount(name, "123456", "Cards " + users).avatarIndex = 5;
        t = new TestGame(new DesktopPlatform()).login(server.getPort(), name, "123456");
        t.tap(t.find(t.game.lobbyPanel.getRoot(), "ActionButton").get(index));
        // The table list is filled by a server answer, so the row tap waits until the lobby screen
        // is current and holds at least one TableRow.
        t.waitFor(() -> t.game.currentScreen == t.game.lobbyScreen && !TestGame.all(t.game.lobbyScreen.getRoot(), "TableRow").isEmpty());
        t.tap(t.find(t.game.lobbyScreen.getRoot(), "TableRow").get(row));
        // Seat 3 turning visible is taken as the board having finished seating, which the tests
        // need before they read any seat.
        t.waitFor(() -> t.game.currentScreen instanceof Board b && b.seats[3].isVisible());
        return (Board) t.game.currentScreen;
    }

    /**
     * Sort key for a card code: code % 13 is the rank within a suit and code / 13 the suit, so
     * rank counts most and suit breaks ties. For 27 that is 1 * 4 + 2 = 6, for 14 it is 1 * 4 + 1
     * = 5, and for 12 it is 12 * 4 + 0 = 48.
     */
    static int rank(int code) {
        return code % 13 * 4 + code / 13;
    }

    @Test
    void thirteenCardRoundDealsPlaysAndEnds() {
        Board board = join(2, 1);
        assertEquals(t.game.cardBoard, board, "a free solo table (code 11, table 2 at a stake of 5,000) opens the 13-card table");
        CardStack hand = board.seats[0].stack;
        // A visible play button means the deal is done and it is this player's turn.
        t.waitFor(() -> hand.cardIds.size() == 13 && t.game.cardBoard.playButton.isVisible());
        int[] dealt = t.call(hand::getCardValues);
        // Strict less-than also rules out two equal codes in the hand.
        for (int i = 1; i < 13; i++) assertTrue(rank(dealt[i - 1]) < rank(dealt[i]), "sorted by rank, then suit");
        assertEquals(13, (int) t.call(() -> board.seats[2].stack.cardIds.size()));
        // Two cards are selected and played, so the hand drops from 13 to 11.
        t.tap(hand.getCard(0));
        t.tap(hand.getCard(1));
        t.tap(t.game.cardBoard.playButton);
        t.waitFor(() -> hand.cardIds.size() == 11);
        t.waitFor(() -> t.game.cardBoard.resultPanel.isVisible());
        for (int i = 1; i < 4; i++) {
            int seat = i;
            assertEquals(12, (int) t.call(() -> board.seats[seat].stack.cardIds.size()), "each other seat played one card");
        }
        assertTrue(t.call(() -> t.game.cardBoard.resultPanel.text.getText().toString()).contains("Cards " + users));
        assertTrue(t.call(() -> t.game.cardBoard.resultPanel.text.getText().toString()).contains(": -5,000"), "the table's stake settles");
        long gold = t.call(() -> GameState.getInstance().player.gold);
        // A new account starts at 50,000; both balances are accepted because the test does not fix
        // who wins the round.
        assertTrue(gold == 45000 || gold == 65000, "gold " + gold);
    }

    @Test
    void seatTapChatEmoticonAndLeave() {
        Board board = join(1);
        // The expected region is avatar 5, which join set on the account.
        assertEquals(Assets.getInstance().avatars[5], t.call(() -> ((TextureRegionDrawable) board.seats[0].avatar.getDrawable()).getRegion()), "the account's avatar");
        t.tap(board.seats[0].area);
        assertTrue(t.call(() -> t.game.profileDialog.showing), "own seat: the profile");
        t.run(() -> t.game.profileDialog.close());
        t.tap(board.seats[1].area);
        // Tapping someone else's seat opens that seat's option buttons instead of a profile.
        assertTrue(t.call(() -> board.seats[1].optionsVisible), "another seat: its options");
        t.tap(board.seats[1].options[1]);
        assertTrue(t.call(() -> t.game.profileDialog.showing), "the second option: that player's profile");
        assertNotNull(t.label("may1"));
        assertEquals("ID: 1", t.label("ID: ").getText().toString());
        assertNull(t.label("SĐT"));
        t.run(() -> t.game.profileDialog.close());
        t.tap(board.chatButton);
        t.tap(board.chatField);
        // Each character goes to keyTyped, as typing into the focused chat field would.
        t.run(() -> "xin chao".chars().forEach(c -> board.keyTyped((char) c)));
        t.tap(board.sendButton);
        t.waitFor(() -> board.seats[0].bubble.isVisible() && board.seats[0].bubble.label.getText().toString().equals("xin chao"));
        // The bubble hides again by itself, with no further input.
        t.waitFor(() -> !board.seats[0].bubble.isVisible());
        t.tap(board.chatButton);
        t.tap(board.emoticons[0]);
        t.waitFor(() -> board.seats[0].bubble.isVisible() && board.seats[0].bubble.icon.isVisible());
        // a long line from the player at seat 1 wraps at 300, on a background as wide as the line
        String line = "xin chao ".repeat(12);
        // The line is 108 characters long; showBubble gets seat 1's name, and that name selects
        // the seat whose bubble shows the line.
        t.run(() -> board.showBubble(board.seats[1].getName(), line));
        t.waitFor(() -> board.seats[1].bubble.isVisible() && board.seats[1].bubble.label.getText().toString().equals(line));
        // The expected width is the 300 wrap width plus 40 for the background around it.
        assertEquals(300f + 40, (float) t.call(() -> board.seats[1].bubble.leftBubble.getWidth()));
        t.tap(board.backButton);
        assertEquals(t.game.lobbyScreen, t.game.currentScreen);
        // The list is refreshed after leaving; waiting for the waiting dialog to close covers the
        // server's answer.
        t.tap(t.find(t.game.lobbyScreen.getRoot(), "HideAndRefreshButton").get(0));
        t.waitFor(() -> !t.game.waitingDialog.showing);
        // The last label of the first row is its seat count; join(1) sat at row 0, so after
        // leaving, that row shows 1 of 4.
        assertEquals("1/4", t.call(() -> ((Label) TestGame.all((Group) TestGame.all(t.game.lobbyScreen.getRoot(), "TableRow").get(0), "Label").getLast())
                .getText().toString()), "the seat left is free again");
    }

    @Test
    void meldTableDrawTakeAndLay() {
        Board board = join(6);
        assertEquals(t.game.meldBoard, board);
        MeldSeat me = (MeldSeat) board.seats[0];
        // Nine cards and a visible action panel mean the hand is dealt and it is this player's
        // turn.
        t.waitFor(() -> me.stack.cardIds.size() == 9 && t.game.meldBoard.actionPanel.isVisible());
        t.tap(t.game.meldBoard.actionPanel.drawButton);
        t.waitFor(() -> me.stack.cardIds.size() == 10);
        t.tap(me.stack.getCard(0));
        t.tap(t.game.meldBoard.actionPanel.discardButton);
        t.waitFor(() -> me.stack.cardIds.size() == 9);
        // Waiting for both conditions means the turn has come back to this player with exactly one
        // card on the discard pile.
        t.waitFor(() -> t.game.meldBoard.actionPanel.isVisible() && t.game.meldBoard.discardStack.cardIds.size() == 1);
        int discard = t.call(() -> t.game.meldBoard.discardStack.cardIds.get(0));
        t.tap(t.game.meldBoard.actionPanel.takeButton);
        // The taken card goes to meld slot 0 rather than to the hand, so the hand stays at 9.
        t.waitFor(() -> me.slotItems[0] == discard);
        assertEquals(discard, (int) t.call(() -> me.stacks[0].cardIds.get(0)));
        t.tap(me.stack.getCard(0));
        t.tap(me.stack.getCard(1));
        t.tap(me.stack.getCard(2));
        // The selection is read before laying, because laying moves those cards out of the hand.
        int[] laid = t.call(() -> Board.selectedCards(me.stack));
        t.tap(t.game.meldBoard.actionPanel.layButton);
        t.waitFor(() -> t.game.meldBoard.resultPanel.isVisible());
        assertArrayEquals(laid, t.call(me::getLastIds));
        // Nine cards less the three laid leaves 6.
        assertEquals(6, (int) t.call(() -> me.stack.cardIds.size()));
        assertTrue(t.call(() -> me.stacks[0].cardIds.contains(discard)), "the taken card stays with meld 1");
    }

    @Test
    void meldRoundEndsWhenTheDeckRunsOut() {
        MeldSeat me = (MeldSeat) join(6).seats[0];
        // Each pass waits for this player's turn with 9 cards and no result showing, then draws
        // and discards the first card; after the fourth discard the round ends.
        for (int turn = 0; turn < 4; turn++) {
            t.waitFor(() -> me.stack.cardIds.size() == 9 && t.game.meldBoard.actionPanel.isVisible() && !t.game.meldBoard.resultPanel.isVisible());
            // On the first turn only, a take is tried before drawing; the check at the end expects
            // meld slot 0 to have stayed empty.
            if (turn == 0) t.tap(t.game.meldBoard.actionPanel.takeButton);
            t.tap(t.game.meldBoard.actionPanel.drawButton);
            t.waitFor(() -> me.stack.cardIds.size() == 10);
            t.tap(me.stack.getCard(0));
            t.tap(t.game.meldBoard.actionPanel.discardButton);
        }
        t.waitFor(() -> t.game.meldBoard.resultPanel.isVisible());
        assertTrue(t.call(() -> me.stacks[0].cardIds.isEmpty()), "nothing to take on the first turn: refused");
    }

    @Test
    void arrangeTableSwapConfirmPhasesAndResult() {
        Board board = join(3);
        assertEquals(t.game.arrangeBoard, board);
        ArrangeSeat me = (ArrangeSeat) board.seats[0];
        // The rows are bonusStacks 0 to 2; a back row of 5 cards and a visible confirm button mean
        // the deal is complete.
        t.waitFor(() -> me.bonusStacks[2].cardIds.size() == 5 && t.game.arrangeBoard.confirmButton.isVisible());
        int front = t.call(() -> me.bonusStacks[0].cardIds.get(0));
        int back = t.call(() -> me.bonusStacks[2].cardIds.get(4));
        // Dropping one card on another swaps the two, across rows as well.
        drag(me.bonusStacks[0].getCard(0), me.bonusStacks[2].getCard(4));
        assertEquals(back, (int) t.call(() -> me.bonusStacks[0].cardIds.get(0)));
        assertEquals(front, (int) t.call(() -> me.bonusStacks[2].cardIds.get(4)));
        int[] middle = t.call(me.bonusStacks[1]::getCardValues);
        // With middle values [m0, m1, m2, m3, m4], the first drag swaps positions 0 and 2 to give
        // [m2, m1, m0, m3, m4], and the second swaps the first two to give [m1, m2, m0, m3, m4].
        drag(me.bonusStacks[1].getCard(0), me.bonusStacks[1].getCard(2));
        drag(me.bonusStacks[1].getCard(1), me.bonusStacks[1].getCard(0));
        assertArrayEquals(new int[] {middle[1], middle[2], middle[0], middle[3], middle[4]}, t.call(me.bonusStacks[1]::getCardValues),
                "the middle row's first two cards drag too");
        t.tap(t.game.arrangeBoard.confirmButton);
        for (int phase = 1; phase <= 3; phase++) {
            // The row marker moves up 120 per phase, starting from -90, so y is -90, 30 and 150
            // for phases 1 to 3; each phase is waited for in turn before the result shows.
            float y = -90 + 120 * (phase - 1);
            t.waitFor(() -> me.overlay.isVisible() && me.overlay.getY() == y && !t.game.arrangeBoard.resultPanel.isVisible());
        }
        t.waitFor(() -> t.game.arrangeBoard.resultPanel.isVisible());
        assertFalse(t.call(() -> me.overlay.isVisible()), "the marker of the compared row hides with the result");
        assertEquals(3, t.game.arrangeBoard.phase);
        ArrangeSeat other = (ArrangeSeat) board.seats[2];
        assertEquals(3, (int) t.call(() -> other.bonusStacks[0].cardIds.size()));
        assertEquals(5, (int) t.call(() -> other.bonusStacks[2].cardIds.size()));
        assertTrue(t.call(() -> me.label.isVisible()), "the row's hand kind is shown");
    }

    /** Presses on one actor, drags the finger onto another and lifts it there. */
    void drag(Actor from, Actor to) {
        t.run(() -> {
            Stage stage = from.getStage();
            // A headless viewport has never been sized, so its screen width is 0 and the
            // coordinate conversions below would not give usable points; it is first sized to the
            // game's width and height with the camera centred.
            if (stage.getViewport().getScreenWidth() == 0) stage.getViewport().update(auto.atm.MainGame.width, auto.atm.MainGame.height, true);
            // Both points are actor centres in screen coordinates, which is the form the stage's
            // touch methods take.
            Vector2 a = stage.stageToScreenCoordinates(from.localToStageCoordinates(new Vector2(from.getWidth() / 2, from.getHeight() / 2)));
            Vector2 b = stage.stageToScreenCoordinates(to.localToStageCoordinates(new Vector2(to.getWidth() / 2, to.getHeight() / 2)));
            stage.touchDown((int) a.x, (int) a.y, 0, 0);
            // The finger passes through the midpoint before reaching the target, so the stage sees
            // two drag events; pointer 0 and button 0 are used throughout.
            stage.touchDragged((int) ((a.x + b.x) / 2), (int) ((a.y + b.y) / 2), 0);
            stage.touchDragged((int) b.x, (int) b.y, 0);
            stage.touchUp((int) b.x, (int) b.y, 0, 0);
        });
    }

    @Test
    void handSortsByRankThenSuitAndDecksMapCodesToFaces() {
        Board board = join(1);
        t.waitFor(() -> board.seats[0].stack.cardIds.size() == 13);
        // Codes 27, 1, 14, 0 and 12 have the sort keys 6, 4, 5, 0 and 48 from rank, so the hand
        // becomes 0, 1, 14, 27, 12.
        t.run(() -> board.seats[0].sortAndPlay(new int[] {27, 1, 14, 0, 12}, false));
        assertArrayEquals(new int[] {0, 1, 14, 27, 12}, t.call(board.seats[0].stack::getCardValues));
        // The deck mode is static and shared with every later test, so it is set back to 0 at the
        // end.
        Card.setDeckMode(1);
        assertEquals(2, Card.currentDeck[0], "the 13-card deck: code rank 0 is the face of a 3");
        assertEquals(1, Card.currentDeck[12], "and rank 12 the face of a 2");
        Card.setDeckMode(0);
        assertEquals(12, Card.currentDeck[12]);
    }

    @Test
    void meldsGroupRunsThenSetsThenTheRest() {
        // Codes 0, 1 and 2 share suit 0 and follow on, so they form a run. Codes 18, 31 and 44 all
        // have rank 5 in three suits, so they form a set. Code 7 matches nothing and is left
        // alone.
        int[][] groups = CardUtils.group(new int[] {44, 2, 0, 18, 7, 1, 31}, null);
        assertArrayEquals(new int[][] {{0, 1, 2}, {18, 31, 44}, {7}}, groups);
        // Only 13 from the first array joins 14 and 15 from the second array in a run, so 11 and
        // 12 are left as a group of their own.
        assertArrayEquals(new int[][] {{13, 14, 15}, {11, 12}}, CardUtils.group(new int[] {11, 12, 13}, new int[] {14, 15}),
                "a run stays within one suit (12 is a king, 13 the next suit's ace)");
    }
}
