/*
 * Covers the mail dialog, the notices shown at login, the events carousel, and invitations between
 * players. start opens the client on the server's port and logs a new account in. For invitations,
 * Other acts as a second or third player over a raw socket, writing and reading framed packets
 * itself, while lobby and session look up server-side state to check who sits where. Sockets
 * opened this way are kept in others and closed after each test, and quit also restores the
 * invitation switch that one test turns off.
 */
package auto.atm.mail;

import auto.atm.ServerTest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.TestGame;
import auto.atm.game.GameState;
import auto.atm.net.NetworkClient;
import auto.atm.popup.InfoPopup;
import auto.atm.popup.InvitePopup;
import auto.atm.popup.TabPopup;
import auto.atm.util.ResourceUtil;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import stubs.DesktopPlatform;
import stubs.GameServer;
import stubs.LobbyRequests;
import stubs.MailRequests;
import stubs.Session;

/** Inbox, notices and events, invitations, through the real client and the stand-in server. */
class MailTest extends ServerTest {
    /**
     * Numbers both the client accounts (mailN) and the socket players (otherN), so every account
     * name is new.
     */
    static int accounts;
    final List<Socket> others = new ArrayList<>();

    @AfterEach
    protected void quit() throws IOException {
        // GameState is one shared instance and declineThenTurnInvitationsOff leaves inviteOn
        // false, so it is restored before the next test.
        GameState.getInstance().inviteOn = true;
        NetworkClient.getInstance().disconnect();
        for (Socket s : others) s.close();
        t.exit();
    }

    /** Starts the game and logs a new account in; returns its name once its mails have arrived. */
    String start() {
        t = new TestGame(new DesktopPlatform());
        // The client's port preference is pointed at this server before logging in.
        t.run(() -> t.game.settings.prefs.putInteger("port", server.getPort()));
        String name = "mail" + ++accounts;
        server.createAccount(name, "pw", "");
        t.run(() -> ResourceUtil.login(name, "pw"));
        // Waiting for the two mails makes the inbox checks that follow start from a count of 2.
        t.waitFor(() -> GameState.getInstance().player.userName.equals(name) && GameState.getInstance().mails.size() == 2);
        return name;
    }

    /**
     * Lays out the tables inside a window, as drawing does on a screen (headless, a window's clip
     * area is empty, so its children are not drawn and their tables not laid out).
     */
    static void layout(Group group) {
        // The group itself is validated before its children, so an outer table sizes its cells
        // before nested tables are laid out.
        if (group instanceof com.badlogic.gdx.scenes.scene2d.utils.Layout l) l.validate();
        for (Actor child : group.getChildren()) {
            if (child instanceof Group sub) layout(sub);
        }
    }

    /** A shown label on the current screen holds the text (on the render thread). */
    boolean shown(String text) {
        // Searches the whole current screen; callers use it inside waitFor and t.call.
        return TestGame.all(t.game.currentScreen.getRoot(), "Label").stream().anyMatch(l -> ((Label) l).getText().toString().contains(text));
    }

    void tap(Group in, String className) {
        List<Actor> found = t.call(() -> {
            // Layout runs in the same call as the search, so the actor has its position by the
            // time t.tap aims at it.
            layout(in);
            return TestGame.all(in, className);
        });
        assertFalse(found.isEmpty(), className);
        t.tap(found.get(0));
    }

    /** The number on the shown mail button's unread badge, or "" while it is hidden (on the render thread). */
    String badge() {
        // The badge is the first all-digit label inside a MailButton; any other text there is
        // ignored.
        return TestGame.all(t.game.currentScreen.getRoot(), "MailButton").stream().flatMap(b -> TestGame.all((Group) b, "Label").stream())
                .map(l -> ((Label) l).getText().toString()).filter(s -> s.matches("\\d+")).findFirst().orElse("");
    }

    @Test
    void inboxReadDeleteAndEmpty() {
        start();
        t.waitFor(() -> badge().equals("2"));
        tap(t.game.currentScreen.getRoot(), "MailButton");
        Group inbox = t.game.mailDialog;
        // read the first mail: its text shows, the badge drops by one, its gift opens and is claimed
        tap(inbox, "MessageRowButton");
        // Opening an unread mail both lowers the badge and opens the gift the mail carries.
        t.waitFor(() -> badge().equals("1") && t.game.giftDialog.showing);
        assertNotNull(t.label("Từ: Hệ thống"));
        assertNotNull(t.label("10,000 Gold"));
        long gold = t.call(() -> GameState.getInstance().player.gold);
        tap(t.game.giftDialog, "ClaimRewardButton");
        // The claim is checked by the balance rising by exactly 10,000 from the value read just
        // before.
        t.waitFor(() -> GameState.getInstance().player.gold == gold + 10000 && !t.game.giftDialog.showing);
        tap(inbox, "BackButton");
        // the reward code tab hides the mail list, the system tab shows it again
        tap(inbox, "RewardCodeTabButton");
        assertTrue(t.find(inbox, "MessageRow").isEmpty());
        tap(inbox, "SystemTabButton");
        assertEquals(2, t.find(inbox, "MessageRow").size());
        // delete both after confirming; the inbox then shows its empty label
        for (int i = 0; i < 2; i++) {
            // left is 1 after the first delete and 0 after the second.
            int left = 1 - i;
            Actor row = t.call(() -> TestGame.all(inbox, "MessageRow").get(0));
            // The delete button is taken to be the last child of the row's first child group,
            // which peek returns.
            t.tap(t.call(() -> ((Group) ((Group) row).getChild(0)).getChildren().peek()));
            assertTrue(t.call(() -> t.game.confirmDialog.showing));
            tap(t.game.confirmDialog, "ConfirmLogoutButton");
            // Both the stored mails and the rows shown must reach the new count.
            t.waitFor(() -> GameState.getInstance().mails.size() == left && TestGame.all(inbox, "MessageRow").size() == left);
        }
        tap(inbox, "MailCloseButton");
        tap(t.game.currentScreen.getRoot(), "MailButton");
        assertNotNull(t.label("Bạn không có thư nào!"));
        t.waitFor(() -> badge().isEmpty());
    }

    @Test
    void noticesAndEvents() {
        // The server and its mail handler are shared by all tests, so the notices added here are
        // removed in finally, even when start fails.
        MailRequests mail = (MailRequests) server.handlers.stream().filter(h -> h instanceof MailRequests).findFirst().orElseThrow();
        mail.notices.add(new String[] {"Bảo trì", "Bảo trì lúc 2h"});
        mail.notices.add(new String[] {"Sự kiện", "Nạp lần đầu x2"});
        try {
            start();
        } finally {
            mail.notices.clear();
        }
        // the notice list opens after login with one tab per notice; a tab shows its text
        t.waitFor(() -> t.game.noticeDialog.showing && shown("Bảo trì lúc 2h"));
        TabPopup notices = (TabPopup) t.game.noticeDialog.content;
        assertEquals(2, notices.tabs.size());
        t.tap(notices.tabs.get(1));
        assertNotNull(t.label("Nạp lần đầu x2"));
        tap(notices, "TabCloseButton");
        assertFalse(t.call(() -> t.game.noticeDialog.showing));
        // the running notice scrolls on the lobby screens
        t.waitFor(() -> t.game.currentScreen == t.game.lobbyPanel && shown(mail.runningNotice));
        // a tap on the running notice opens the events carousel: three slides, next and previous wrap around
        t.tap(t.game.lobbyPanel.message);
        assertTrue(t.call(() -> t.game.infoDialog.showing));
        InfoPopup events = (InfoPopup) t.game.infoDialog.content;
        assertEquals(3, events.carousel.count);
        assertNotNull(t.label("Nạp lần đầu tặng 100% Gold"));
        t.tap(events.carousel.nextButton);
        assertNotNull(t.label("Đua top tuần nhận quà lớn"));
        t.tap(events.carousel.prevButton);
        // From the second slide, the first previous goes to the first slide and the second wraps
        // to the last, which is index 2.
        t.tap(events.carousel.prevButton);
        assertNotNull(t.label("Mời bạn bè nhận Gold"));
        assertEquals(2, events.carousel.index);
    }

    /** A second player: a plain socket speaking the wire format. */
    final class Other {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;
        final String name;

        /**
         * Creates its own account, connects and sends a type 1 login, then waits for the type 1
         * answer before any later packet is sent.
         */
        Other() throws IOException {
            name = "other" + ++accounts;
            server.createAccount(name, "pw", "");
            socket = new Socket(InetAddress.getLoopbackAddress(), server.getPort());
            // The socket is registered before its streams are opened, so quit closes it even if
            // the login below fails.
            others.add(socket);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
            send(1, o -> {
                o.writeUTF(name);
                o.writeUTF("pw");
            });
            read(1);
        }

        void send(int type, GameServer.Body body) throws IOException {
            // The body is written to a buffer first so its length is known; a frame is one type
            // byte, a four-byte big-endian length, then the body.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            body.write(new DataOutputStream(bytes));
            out.writeByte(type);
            out.writeInt(bytes.size());
            bytes.writeTo(out);
            out.flush();
        }

        /** Reads packets until one of the type arrives; returns its body. */
        DataInputStream read(int type) throws IOException {
            // The 10-second timeout makes a missing answer fail with a SocketTimeoutException
            // instead of hanging the test.
            socket.setSoTimeout(10000);
            while (true) {
                // Packets of other types are read fully and dropped; a closed connection ends the
                // loop with an EOFException.
                byte got = in.readByte();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                // Both sides are compared as bytes, so a type above 127 still matches its signed
                // byte.
                if (got == (byte) type) return new DataInputStream(new java.io.ByteArrayInputStream(body));
            }
        }

        void sitAt(int game, int table) throws IOException {
            // Type 8 picks the game and type 21 asks for the table; the method returns once the
            // type 21 answer arrives.
            send(8, o -> o.writeByte(game));
            send(21, o -> {
                o.writeInt(table);
                o.writeLong(-1L);
            });
            read(21);
        }

        void invite(long id) throws IOException {
            send(65, o -> o.writeLong(id));
        }

        LobbyRequests.Table table() {
            return lobby().tableOf(session(name));
        }
    }

    static LobbyRequests lobby() {
        return (LobbyRequests) server.handlers.stream().filter(h -> h instanceof LobbyRequests).findFirst().orElseThrow();
    }

    static Session session(String name) {
        // The scan holds the server object's lock; sessions without an account are skipped, and
        // null comes back when no session has that name.
        synchronized (server) {
            return server.sessions.stream().filter(s -> s.account != null && s.account.name.equals(name)).findFirst().orElse(null);
        }
    }

    @Test
    void acceptAnInvitationThenInviteFromTheTable() throws IOException {
        String me = start();
        Other host = new Other();
        host.sitAt(9, 1);
        // the host invites me: who, game and stake show; accepting seats me at the host's table
        host.invite(GameState.getInstance().player.id);
        t.waitFor(() -> t.game.inviteDialog.showing);
        assertNotNull(t.label(host.name + " mời bạn chơi"));
        assertEquals("Xóc đĩa", t.call(() -> ((InvitePopup) t.game.inviteDialog.content).gameLabel.getText().toString()));
        assertNotNull(t.label("Mức cược: 1,000"));
        tap(t.game.inviteDialog, "InviteConfirmButton");
        // The tables are compared by reference, so both players must be at the very same table.
        t.waitFor(() -> lobby().tableOf(session(me)) == host.table());
        // from the table I invite a third player, who gets my invitation and accepts
        Other guest = new Other();
        t.waitFor(() -> t.game.currentScreen == t.game.tableScreen);
        t.tap(t.game.tableScreen.inviteButton);
        t.waitFor(() -> t.game.inviteListDialog.showing && shown(guest.name));
        // closed and asked for again, the list is built anew in place of the old one
        tap(t.game.inviteListDialog, "CloseButton2");
        t.tap(t.game.tableScreen.inviteButton);
        t.waitFor(() -> t.game.inviteListDialog.showing && shown(guest.name));
        // Exactly one ScrollPane shows the second opening replaced the list instead of adding
        // another.
        assertEquals(1, t.find(t.game.inviteListDialog, "ScrollPane").size());
        // Picks the invite button in the row whose label equals the guest's name, so other listed
        // players are not chosen.
        Actor row = t.call(() -> TestGame.all(t.game.inviteListDialog, "RemoveGroupButton").stream()
                .filter(r -> TestGame.all(r.getParent(), "Label").stream().anyMatch(l -> ((Label) l).getText().toString().equals(guest.name)))
                .findFirst().orElseThrow());
        t.tap(row);
        // The fields are read in the order they are written: inviter name, game name and stake,
        // then the game code and table number the guest uses to sit down.
        DataInputStream invitation = guest.read(66);
        assertEquals(me, invitation.readUTF());
        assertEquals("Xóc đĩa", invitation.readUTF());
        assertEquals(1000, invitation.readLong());
        guest.sitAt(invitation.readByte(), invitation.readInt());
        assertEquals(host.table(), guest.table());
    }

    @Test
    void declineThenTurnInvitationsOff() throws IOException {
        start();
        Other host = new Other();
        host.sitAt(9, 2);
        long me = GameState.getInstance().player.id;
        host.invite(me);
        t.waitFor(() -> t.game.inviteDialog.showing);
        tap(t.game.inviteDialog, "InviteCloseButton");
        assertFalse(t.call(() -> t.game.inviteDialog.showing));
        // "cancel all" declines and turns invitations off: the next one is not shown
        host.invite(me);
        t.waitFor(() -> t.game.inviteDialog.showing);
        tap(t.game.inviteDialog, "InviteCancelAllButton");
        assertFalse(t.call(() -> GameState.getInstance().inviteOn));
        host.invite(me);
        // After the third invite, a type 53 request is sent and its type 60 answer awaited, and
        // the client then idles half a second, so a dialog from that invite would have had time to
        // show.
        host.send(53, o -> o.writeInt(0));
        host.read(60);
        t.idle(0.5f);
        assertFalse(t.call(() -> t.game.inviteDialog.showing));
    }
}
