/*
 * Tests the Xoc Dia table, joined through the first game icon and the first table in the list. A
 * handler inserted first on the server records the type of every request a client sends, and join
 * clears that record once seated, so each test sees only the requests its own taps caused. Round
 * timings are reset before every test, because some tests lengthen the pause between rounds to
 * meet betting closed or a running round. Reads that must happen on the game side go through
 * t.call or inside t.waitFor.
 */
package auto.atm.xocdia;

import auto.atm.ServerTest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.TestGame;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.lobby.game.xocdia.InfoPanel;
import auto.atm.lobby.game.xocdia.TableScreen;
import auto.atm.session.LeaveRequest;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import java.util.concurrent.ConcurrentLinkedQueue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.DesktopPlatform;
import stubs.GameServer;
import stubs.XocDiaRequests;

/** The Xoc Dia table, joined from the lobby, against the stand-in server's rounds. */
class XocDiaTest extends ServerTest {
    /**
     * Server threads add to this queue while the test thread reads it, hence a concurrent queue.
     */
    static final ConcurrentLinkedQueue<Byte> requests = new ConcurrentLinkedQueue<>();
    static int users;
    TableScreen table;

    @BeforeAll
    protected static void startServer() throws Exception {
        server = GameServer.start(0);
        // add returns true for this queue, and "&& false" turns the result into false. The handler
        // therefore only records the type, and the request still reaches the handlers after it.
        server.handlers.add(0, (session, type, in) -> requests.add(type) && false);
    }

    @BeforeEach
    void fastRounds() {
        XocDiaRequests.betMillis = 2000;
        XocDiaRequests.shakeMillis = 300;
        XocDiaRequests.pauseMillis = 800;
    }

    /** A new user logs in, picks Xoc Dia (the first game icon) and joins the first table of the list. */
    void join() {
        String name = "xocdia" + (++users);
        server.createAccount(name, "123456", "Xoc " + users);
        t = new TestGame(new DesktopPlatform()).login(server.getPort(), name, "123456");
        t.tap(t.find(t.game.lobbyPanel.getRoot(), "ActionButton").get(0));
        t.waitFor(() -> t.game.currentScreen == t.game.lobbyScreen && !TestGame.all(t.game.lobbyScreen.getRoot(), "TableRow").isEmpty());
        t.tap(t.find(t.game.lobbyScreen.getRoot(), "TableRow").get(0));
        table = t.game.tableScreen;
        // A stake above 0 means the table state has arrived, which the bet amounts depend on.
        t.waitFor(() -> t.game.currentScreen == table && table.seats[2].isVisible() && table.stake > 0);
        requests.clear();
    }

    void confirm(String question) {
        t.waitFor(() -> t.game.confirmDialog.showing);
        assertNotNull(TestGame.findLabel(t.game.confirmDialog, question));
        t.tap(t.find(t.game.confirmDialog, "ConfirmLogoutButton").get(0));
    }

    /** A label on the shown screen has the text (run on the render thread, inside waitFor). */
    boolean shows(String text) {
        return TestGame.findLabel(t.game.currentScreen.getRoot(), text) != null;
    }

    String text(InfoPanel panel) {
        // Waits for the panel to be visible and its text to be non-empty, since the text may
        // arrive after the panel opens.
        t.waitFor(() -> panel.isVisible() && panel.text.getText().length() > 0);
        return t.call(() -> panel.text.getText().toString());
    }

    @Test
    void betOnOddAndAnOutcomeThenTheRoundSettles() {
        join();
        long gold = t.call(() -> GameState.getInstance().player.gold);
        t.waitFor(() -> table.bettingOpen);
        t.tap(table.chipBar.chipTwo);
        // The second chip bets five times the table stake. The 5K labels below show the stake is
        // 1000 here.
        assertEquals(5 * table.stake, (long) t.call(() -> table.currentBet));
        t.tap(table.oddDoor);
        t.tap(table.optionBar.optionThree);
        t.waitFor(() -> TestGame.findLabel(table.optionBar.optionThree, "5K") != null);
        assertNotNull(t.call(() -> TestGame.findLabel(table.oddDoor, "5K")), "the odd door shows the own bet");
        t.waitFor(() -> table.resultBoard.cells[0].isVisible() && !table.gameRunning);
        int reds = t.call(() -> {
            int n = 0;
            for (Image coin : table.coins) {
                if (((TextureRegionDrawable) coin.getDrawable()).getRegion() == Assets.getInstance().coinFront) n++;
            }
            return n;
        });
        // Odd wins when an odd number of coins show red, giving +5000, and otherwise loses 5000.
        // Option three pays 15000 only when exactly three are red, and otherwise loses 5000. For
        // example, 3 reds give +20000 and 2 reds give -10000.
        long change = (reds % 2 == 1 ? 5000 : -5000) + (reds == 3 ? 15000 : -5000);
        assertEquals(gold + change, (long) t.call(() -> GameState.getInstance().player.gold));
        assertEquals(GameState.formatCoins(gold + change), t.call(() -> table.seats[0].goldLabel.getText().toString()));
        // Odd and even counts together equal one settled round.
        assertEquals(1, (int) t.call(() -> Integer.parseInt(table.resultBoard.oddCount.getText().toString())
                + Integer.parseInt(table.resultBoard.evenCount.getText().toString())), "one round on the board");
    }

    @Test
    void betWhileBettingIsClosedShowsTheToastAndSendsNothing() {
        // A 3 s pause keeps betting closed when the test arrives at the table.
        XocDiaRequests.pauseMillis = 3000;
        join();
        assertFalse(t.call(() -> table.bettingOpen));
        t.tap(table.oddDoor);
        t.waitFor(() -> shows("Chưa đến thời gian đặt cược !"));
        t.tap(table.optionBar.optionOne);
        t.idle(0.3f);
        // Type 120 is the request the assertion treats as a bet. It must not appear after taps
        // made while betting is closed.
        assertFalse(requests.contains((byte) 120), "no bet sent");
    }

    @Test
    void theDealerCannotBetAndModeTwoEndsIt() {
        XocDiaRequests.pauseMillis = 1500;
        join();
        // Mode one offers the dealer seat to this user, and tapping its panel takes that seat.
        t.tap(table.modeOneItem);
        assertTrue(text(table.modeOnePanel).contains(GameState.getInstance().player.userName));
        t.tap(table.modeOnePanel);
        t.waitFor(() -> table.bettingOpen);
        assertEquals(GameState.getInstance().player.userName, t.call(() -> table.dealerName));
        t.tap(table.evenDoor);
        t.tap(table.oddDoor);
        t.idle(0.3f);
        assertFalse(requests.contains((byte) 120), "the dealer sends no bet");
        // The dealer's taps are silently ignored, with no toast, unlike taps made while betting is
        // closed.
        assertFalse(t.call(() -> t.game.toast.isVisible()));
        t.tap(table.modeTwoItem);
        assertTrue(text(table.modeTwoPanel).contains("Hệ thống"));
    }

    @Test
    void leaveDuringARoundCancelItThenLeaveAfterTheRound() {
        XocDiaRequests.pauseMillis = 3000;
        join();
        t.waitFor(() -> table.gameRunning);
        // A tap mid-round only registers the leave. A second tap asks whether to cancel that
        // registration.
        t.tap(table.leaveItem);
        t.waitFor(() -> shows("Bạn đã đăng ký rời bàn"));
        assertTrue(LeaveRequest.isPending());
        t.tap(table.leaveItem);
        confirm("Bạn có muốn hủy đăng ký rời bàn không?");
        t.waitFor(() -> shows("Bạn đã hủy đăng ký rời bàn") && !t.game.waitingDialog.showing);
        assertFalse(LeaveRequest.isPending());
        t.waitFor(() -> !table.gameRunning && table.resultBoard.cells[0].isVisible());
        // With the leave cancelled, the end of the round keeps the user at the table.
        assertEquals(table, t.call(() -> t.game.currentScreen), "still at the table after the round");
        t.tap(table.leaveItem);
        // Between rounds, leaving asks for confirmation and then returns to the lobby.
        confirm("Bạn có muốn rời bàn không?");
        t.waitFor(() -> t.game.currentScreen == t.game.lobbyScreen);
    }

    @Test
    void historyResultRulesAndRoundInfoAnswersShow() {
        join();
        t.waitFor(() -> table.resultBoard.cells[0].isVisible());
        t.tap(table.resultItem);
        t.waitFor(() -> table.infoPanel.isVisible() && table.infoPanel.title.getText().toString().equals("Kết quả"));
        assertTrue(text(table.infoPanel).startsWith("Ván 1: "));
        t.tap(table.rulesItem);
        t.waitFor(() -> table.infoPanel.title.getText().toString().equals("Luật chơi"));
        assertTrue(text(table.infoPanel).contains("4 đỏ: 1 ăn 10"));
        t.tap(table.historyItem);
        t.waitFor(() -> table.infoPanel.title.getText().toString().equals("Lịch sử đặt cược"));
        t.tap(table.roundInfoItem);
        assertTrue(text(table.roundInfoPanel).contains("Người chơi: 3"));
        // Type -124 is the round info request, which is sent when fewer than four players are
        // seated.
        assertTrue(requests.contains((byte) -124), "fewer than four players: round info asked");
    }
}
