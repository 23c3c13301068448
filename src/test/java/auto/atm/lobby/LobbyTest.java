/*
 * Checks the lobby through the real client. A fresh account logs in before each test; the test
 * then picks a game by its icon, taps headers, filters, rows and menu buttons, and waits on the
 * waiting dialog for each server answer. findAll is the one tree walk behind every lookup, and
 * rows and seatsOfFirstRow use it inside t.call to read the list that is shown.
 */
package auto.atm.lobby;

import auto.atm.ServerTest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.TestGame;
import auto.atm.game.GameState;
import auto.atm.net.NetworkClient;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.DesktopPlatform;

/** Game select, table lists, joining, top players and back, against the stand-in server. */
class LobbyTest extends ServerTest {
    /**
     * Static counter for unique account names lobby1, lobby2 and so on; each test runs on a new
     * instance.
     */
    static int users;

    /** A new user (50,000 gold) logs in and lands on game select. */
    @BeforeEach
    void login() {
        String name = "lobby" + (++users);
        server.createAccount(name, "123456", "Lobby " + users);
        t = new TestGame(new DesktopPlatform()).login(server.getPort(), name, "123456");
    }

    /**
     * Searches depth-first in child order. Invisible actors are neither collected nor searched, so
     * a hidden group hides its whole subtree, while a matching visible group is still searched
     * inside. Matches are appended to found, which is also returned.
     */
    static List<Actor> findAll(Group group, Class<?> type, List<Actor> found) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child) && child.isVisible()) found.add(child);
            if (child instanceof Group sub && child.isVisible()) findAll(sub, type, found);
        }
        return found;
    }

    Actor find(Class<?> type) {
        // get(0) throws when no visible actor of that type is on the current screen.
        return t.call(() -> findAll(t.game.currentScreen.getRoot(), type, new ArrayList<>()).get(0));
    }

    /** Taps and waits until the answer has closed the waiting dialog and the list is rebuilt. */
    void tapAndWait(Actor actor) {
        t.tap(actor);
        t.waitFor(() -> !t.game.waitingDialog.showing);
        // The empty run waits for one more pass of t's task runner, which lets the list rebuild
        // that follows the answer finish before any rows are read.
        t.run(() -> { });
    }

    /** The "Bàn N" names of the rows shown, top to bottom. */
    List<String> rows() {
        return t.call(() -> {
            List<String> names = new ArrayList<>();
            for (Actor row : findAll(t.game.lobbyScreen.getRoot(), TableRow.class, new ArrayList<>())) {
                for (Actor label : findAll((Group) row, Label.class, new ArrayList<>())) {
                    String text = ((Label) label).getText().toString();
                    // Only labels starting with "Bàn " are taken, so a row's other labels are not
                    // counted as table names.
                    if (text.startsWith("Bàn ")) names.add(text);
                }
            }
            return names;
        });
    }

    /** The seat count ("players/max") the first row shows. */
    String seatsOfFirstRow() {
        return t.call(() -> {
            Group row = (Group) findAll(t.game.lobbyScreen.getRoot(), TableRow.class, new ArrayList<>()).get(0);
            // The seat count is taken to be the row's last visible label.
            return ((Label) findAll(row, Label.class, new ArrayList<>()).getLast()).getText().toString();
        });
    }

    void pickGame(int index, int code) {
        tapAndWait(t.call(() -> findAll(t.game.lobbyPanel.getRoot(), ActionButton.class, new ArrayList<>()).get(index)));
        // index is the icon's position and code the game type the room must report; the pairs used
        // are 0 with 9, 2 with 11, and 6 with 0.
        t.waitFor(() -> t.game.currentScreen == t.game.lobbyScreen && t.game.currentRoom.gameType == code);
    }

    @Test
    void twoGamesShowTheirOwnTables() {
        pickGame(0, 9);
        assertEquals(12, rows().size());
        assertTrue(t.label("Lobby ") != null, "own name on the table list");
        // The "/8" and "/2" endings are the seat maximums of each game's tables.
        assertTrue(seatsOfFirstRow().endsWith("/8"), "xoc dia seats 8");
        t.tap(find(OpenMenuButton.class));
        assertEquals(t.game.lobbyPanel, t.game.currentScreen);
        pickGame(2, 11);
        assertTrue(seatsOfFirstRow().endsWith("/2"), "solo seats 2");
    }

    @Test
    void eachHeaderSortsBothWays() {
        pickGame(0, 9);
        // Each header is tapped twice, and the second order must be the first one reversed, so the
        // second tap sorts the other way.
        for (Class<?> header : List.of(TableNameButton.class, StakesButton.class, CashButton.class, PlayerCountButton.class)) {
            tapAndWait(find(header));
            List<String> first = rows();
            tapAndWait(find(header));
            List<String> second = rows();
            Collections.reverse(second);
            assertEquals(first, second, header.getSimpleName());
        }
    }

    @Test
    void hideFullTablesAndBetLevelFilter() {
        pickGame(6, 0);
        tapAndWait(find(ToggleVisibilityButton.class));
        for (Actor row : t.call(() -> findAll(t.game.lobbyScreen.getRoot(), TableRow.class, new ArrayList<>()))) {
            Label seats = t.call(() -> (Label) findAll((Group) row, Label.class, new ArrayList<>()).getLast());
            // With full tables hidden, no row may show 4 seats taken.
            assertFalse(seats.getText().toString().startsWith("4/"), "full table shown");
        }
        assertTrue(rows().size() < 12);
        tapAndWait(find(ToggleVisibilityButton.class));
        assertEquals(12, rows().size());

        t.tap(find(McToggleButton.class));
        // The options are searched for in the side panel, which the toggle opens.
        List<Actor> options = t.call(() -> findAll(t.game.lobbyScreen.sidePanel, McOption.class, new ArrayList<>()));
        assertEquals(5, options.size());
        tapAndWait(options.get(2));
        // The rows are compared as sets, so the order of the filtered rows does not matter.
        assertEquals(Set.of("Bàn 2", "Bàn 6", "Bàn 10"), Set.copyOf(rows()));
        assertTrue(t.label("5,000 Gold") != null);
        t.tap(find(McToggleButton.class));
        // Option 0 removes the filter and brings back all 12 rows.
        tapAndWait(t.call(() -> findAll(t.game.lobbyScreen.sidePanel, McOption.class, new ArrayList<>()).get(0)));
        assertEquals(12, rows().size());
        assertTrue(t.label("Tất cả MC") != null);
    }

    @Test
    void joinAnAffordableTable() {
        pickGame(0, 9);
        Actor first = t.call(() -> findAll(t.game.lobbyScreen.getRoot(), TableRow.class, new ArrayList<>()).get(0));
        t.tap(first);
        t.waitFor(() -> !t.game.waitingDialog.showing);
        assertEquals(1, GameState.getInstance().tableId);
        // Either the board opens or a message dialog is shown; both count as the join having been
        // answered.
        assertTrue(t.call(() -> t.game.currentScreen == t.game.board || t.game.messageDialog.showing));
    }

    @Test
    void tableAboveYourGoldOffersADeposit() {
        pickGame(0, 9);
        Actor third = t.call(() -> findAll(t.game.lobbyScreen.getRoot(), TableRow.class, new ArrayList<>()).get(2));
        t.tap(third);
        t.waitFor(() -> t.game.confirmDialog.showing);
        // A new account's 50,000 gold is below this table's minimum, so the client asks first and
        // sends no join request.
        assertTrue(t.label("Bạn cần ít nhất 100,000Gold") != null);
        assertFalse(t.call(() -> t.game.waitingDialog.showing), "no join request");
        // The confirm dialog's accepting button has the class ConfirmLogoutButton, so it is found
        // by that simple name.
        t.tap(t.call(() -> findAll(t.game.confirmDialog, Actor.class, new ArrayList<>()).stream()
                .filter(a -> a.getClass().getSimpleName().equals("ConfirmLogoutButton")).findFirst().get()));
        t.waitFor(() -> t.game.depositDialog.showing);
    }

    @Test
    void playNowJoinsAFreeTable() {
        pickGame(0, 9);
        t.tap(find(PlayNowButton.class));
        t.waitFor(() -> !t.game.waitingDialog.showing);
        assertTrue(t.call(() -> t.game.currentScreen == t.game.board || t.game.messageDialog.showing));
    }

    @Test
    void topPlayersOpenAndCloseOnGameSelect() {
        // The top players list arrives from the server after login; waiting for it ensures the
        // popup has rows to show.
        t.waitFor(() -> !GameState.getInstance().topPlayers.isEmpty());
        t.tap(find(RankButton.class));
        RankPopup popup = t.game.lobbyPanel.rankBoard;
        assertTrue(t.call(popup::isVisible));
        assertTrue(t.call(() -> findAll(popup, RankRow.class, new ArrayList<>()).size()) > 0);
        t.run(() -> {
            // A tap on the backdrop's corner, outside the panel.
            Vector2 p = t.game.currentScreen.stageToScreenCoordinates(new Vector2(5, 1075));
            t.game.currentScreen.touchDown((int) p.x, (int) p.y, 0, 0);
            t.game.currentScreen.touchUp((int) p.x, (int) p.y, 0, 0);
        });
        assertFalse(t.call(popup::isVisible));
    }

    @Test
    void backKeysLeadToGameSelectThenTheMenu() {
        pickGame(0, 9);
        t.key(Input.Keys.BACK);
        assertEquals(t.game.lobbyPanel, t.game.currentScreen);
        t.key(Input.Keys.BACK);
        assertEquals(t.game.menuScreen, t.game.currentScreen);
        // Backing out of game select also disconnects and logs out.
        assertFalse(NetworkClient.getInstance().isConnected());
        assertFalse(GameState.getInstance().loggedIn);
    }
}
