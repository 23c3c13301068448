package stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in server: the 3-card table (game 5) and the 2-card table (game 8), on the card tables'
 * packets (see CardTableRequests). A player who sits gets three stand-in players; each round deals
 * face down. The 3-card round shows every hand once the player has revealed (102) or after a wait;
 * the 2-card round shows the hands and their badges after a short pause. Plain rules: three of a
 * kind ("Sáp") beats points (ranks above 10 count 0, the last digit, 0 counts 10); a pair (badge 1)
 * beats a high card (badge 0). Registered before CardTableRequests, so it sees the sit, chat and
 * leave of its own tables first.
 */
public final class ThreeCardRequests implements GameServer.Handler {
    static final byte SIT = 90, DEAL = 92, PLAY = 93, EVENT = 94, RESULT = 95, CHAT = 96, LEAVE = 97, REVEAL = 102;
    /** Milliseconds before the 2-card showdown, before the 3-card showdown without a reveal, and before the next deal. */
    public static long showdownDelay = 1500, revealWait = 20000, nextRound = 8000;

    private final GameServer server;
    private final Map<Session, Table> tables = new HashMap<>();
    private final ScheduledExecutorService timer = StandInTable.timer("stub-threecard");

    /** One table: seat 0 is the player, 1-3 stand-in players. */
    final class Table extends StandInTable {
        final long stake = LobbyRequests.stakeOf(server, session);
        final int[][] hands = new int[4][];
        boolean shown;
        ScheduledFuture<?> pending;

        Table(Session session, int game) {
            super(session, game, 4, 100000);
        }
    }

    ThreeCardRequests(GameServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        Table table = tables.get(session);
        if (type == SIT) {
            in.mark(1);
            int game = in.readByte();
            if (table != null) leave(table);
            if (game != 5 && game != 8) {
                in.reset();
                return false;
            }
            if (session.account == null) return true;
            Table t = new Table(session, game);
            tables.put(session, t);
            t.seats(server);
            later(t, () -> deal(t), 300);
            return true;
        }
        if (type == LEAVE) {
            if (table != null) leave(table);
            return false;
        }
        if (table == null) return false;
        if (type == CHAT) {
            table.chat(server, CHAT, in.readUTF());
            return true;
        }
        if (type == REVEAL) {
            if (table.game == 5 && !table.shown && table.hands[0] != null) showdown(table);
            return true;
        }
        return false;
    }

    private void deal(Table table) {
        List<Integer> deck = new ArrayList<>();
        for (int i = 0; i < 52; i++) deck.add(i);
        Collections.shuffle(deck);
        int size = table.game == 5 ? 3 : 2;
        for (int s = 0; s < 4; s++) {
            table.hands[s] = deck.subList(s * size, (s + 1) * size).stream().mapToInt(Integer::intValue).toArray();
        }
        table.shown = false;
        server.send(table.session, DEAL, out -> {
            out.writeByte(size);
            for (int card : table.hands[0]) out.writeByte(card);
            out.writeByte(size);
        });
        later(table, () -> showdown(table), table.game == 5 ? revealWait : showdownDelay);
    }

    /** Every seat's cards (and, at the 2-card table, its badge), then the result. */
    private void showdown(Table table) {
        cancel(table);
        table.shown = true;
        int winner = 0;
        for (int s = 0; s < 4; s++) {
            int seat = s;
            server.send(table.session, PLAY, out -> {
                out.writeUTF(table.names[seat]);
                out.writeByte(table.hands[seat].length);
                for (int card : table.hands[seat]) out.writeByte(card);
            });
            if (table.game == 8) {
                server.send(table.session, EVENT, out -> {
                    out.writeUTF(table.names[seat]);
                    out.writeByte(2);
                    out.writeByte(badge(table.hands[seat]));
                });
            }
            if (value(table.game, table.hands[s]) > value(table.game, table.hands[winner])) winner = s;
        }
        long[] change = new long[4];
        for (int s = 0; s < 4; s++) change[s] = s == winner ? 3 * table.stake : -table.stake;
        table.settle(server, RESULT, change);
        later(table, () -> deal(table), nextRound);
    }

    /** 3-card: points 1..10, or 100 + rank for three of a kind. 2-card: badge, then the higher rank. */
    static int value(int game, int[] hand) {
        if (game == 8) return badge(hand) * 100 + Math.max(hand[0] % 13, hand[1] % 13);
        if (hand[0] % 13 == hand[1] % 13 && hand[1] % 13 == hand[2] % 13) return 100 + hand[0] % 13;
        int sum = 0;
        for (int card : hand) sum += card % 13 + 1 > 10 ? 0 : card % 13 + 1;
        return sum % 10 == 0 ? 10 : sum % 10;
    }

    /** 1 a pair, 0 a high card. */
    static int badge(int[] hand) {
        return hand[0] % 13 == hand[1] % 13 ? 1 : 0;
    }

    private void leave(Table table) {
        cancel(table);
        tables.remove(table.session);
    }

    private void later(Table table, Runnable task, long millis) {
        table.pending = timer.schedule(() -> {
            synchronized (server) {
                if (tables.get(table.session) == table) task.run();
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    private void cancel(Table table) {
        if (table.pending != null) table.pending.cancel(false);
    }
}
