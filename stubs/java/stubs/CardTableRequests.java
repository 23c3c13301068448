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
 * Stand-in server: the card tables (13-card: games 1, 11, 6; meld: 0; arrange: 3). A player who
 * sits gets three stand-in players; each round deals, gives turns on a timer, passes plays on and
 * ends with a result. Plain rules only: a 13-card round is one play each, the highest card wins; a
 * meld round ends when the player lays melds or the deck runs out; an arrange round compares the
 * rows by their best card, one row at a time. Card codes: suit = code / 13, rank = code % 13; 52
 * is a face-down card.
 */
public final class CardTableRequests implements GameServer.Handler {
    static final byte SIT = 90, DEAL = 92, PLAY = 93, EVENT = 94, RESULT = 95, CHAT = 96, LEAVE = 97,
            DRAW = 98, TAKE = 99, LAY = 100, ARRANGE = 101;
    static final int TURN_SECONDS = 15;
    /** Delay before a stand-in player's move, and between the arrange table's compare phases, in milliseconds. */
    static long botDelay = 300, phaseDelay = 1500;

    private final GameServer server;
    private final Map<Session, Table> tables = new HashMap<>();
    private final ScheduledExecutorService timer = StandInTable.timer("stub-cards");

    /** One table: seat 0 is the player, 1-3 stand-in players. */
    final class Table extends StandInTable {
        final long stake = LobbyRequests.stakeOf(server, session);
        final List<List<Integer>> hands = new ArrayList<>();
        final List<Integer> deck = new ArrayList<>();
        final int[] best = new int[4];
        int turn, discard = -1, playerTurns;
        ScheduledFuture<?> timeout;

        Table(Session session, int game) {
            super(session, game, 4, 100000);
        }
    }

    CardTableRequests(GameServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        if (type == SIT) {
            int game = in.readByte();
            if (session.account == null) return true;
            Table table = new Table(session, game);
            tables.put(session, table);
            table.seats(server);
            later(table, () -> deal(table), botDelay);
            return true;
        }
        Table table = tables.get(session);
        if (type < SIT || type > ARRANGE) return false;
        if (type == LEAVE) LobbyRequests.of(server).leave(session);
        if (table == null) return true;
        switch (type) {
            case LEAVE -> {
                cancel(table);
                tables.remove(session);
            }
            case CHAT -> table.chat(server, CHAT, in.readUTF());
            case PLAY -> {
                int[] cards = readCards(in);
                if (table.turn != 0 || !table.hands.get(0).containsAll(asList(cards))) return true;
                cancel(table);
                play(table, 0, cards);
            }
            case DRAW, TAKE -> {
                if (table.game != 0 || table.turn != 0 || table.hands.get(0).size() > 9 || type == TAKE && table.discard < 0) return true;
                int card = type == TAKE ? table.discard : table.deck.remove(0);
                if (type == TAKE) table.discard = -1;
                table.hands.get(0).add(card);
                cards(table, type, 0, new int[] {card});
            }
            case LAY -> {
                int[] cards = readCards(in);
                if (table.game != 0 || !table.hands.get(0).containsAll(asList(cards))) return true;
                cancel(table);
                table.hands.get(0).removeAll(asList(cards));
                cards(table, LAY, 0, cards);
                // The player who lays first wins the round.
                result(table, 0);
            }
            case ARRANGE -> {
                int[] cards = readCards(in);
                if (table.game != 3 || cards.length != 13 || !table.hands.get(0).containsAll(asList(cards))) return true;
                cancel(table);
                table.hands.set(0, asList(cards));
                compare(table, 1, new int[4]);
            }
            default -> {
            }
        }
        return true;
    }

    private void deal(Table table) {
        table.deck.clear();
        for (int i = 0; i < 52; i++) table.deck.add(i);
        Collections.shuffle(table.deck);
        table.hands.clear();
        int size = table.game == 0 ? 9 : 13;
        for (int s = 0; s < 4; s++) table.hands.add(new ArrayList<>(table.deck.subList(s * size, (s + 1) * size)));
        table.deck.subList(0, 4 * size).clear();
        table.discard = -1;
        table.playerTurns = 0;
        java.util.Arrays.fill(table.best, -1);
        List<Integer> hand = table.hands.get(0);
        server.send(table.session, DEAL, out -> {
            out.writeByte(hand.size());
            for (int card : hand) out.writeByte(card);
            out.writeByte(size);
        });
        for (int s = 0; s < 4; s++) event(table, s, 0, 0);
        if (table.game == 3) {
            event(table, 0, 5, TURN_SECONDS * 2);
            table.timeout = timer.schedule(() -> sync(() -> compare(table, 1, new int[4])), TURN_SECONDS * 2, TimeUnit.SECONDS);
        } else {
            turn(table, 0);
        }
    }

    /** Gives seat s the turn; the player's turn ends on its own after TURN_SECONDS (a pass or a random discard). */
    private void turn(Table table, int s) {
        table.turn = s;
        event(table, s, 5, TURN_SECONDS);
        if (s == 0) {
            if (table.game == 0) event(table, 0, 0, 5);
            table.playerTurns++;
            table.timeout = timer.schedule(() -> sync(() -> play(table, 0, table.game == 0 ? new int[] {table.hands.get(0).get(0)} : new int[0])),
                    TURN_SECONDS, TimeUnit.SECONDS);
        } else {
            later(table, () -> {
                List<Integer> hand = table.hands.get(s);
                if (table.game == 0) {
                    hand.add(table.deck.remove(0));
                    cards(table, DRAW, s, new int[] {52});
                }
                play(table, s, new int[] {Collections.min(hand)});
            }, botDelay);
        }
    }

    private void play(Table table, int s, int[] cards) {
        table.hands.get(s).removeAll(asList(cards));
        for (int card : cards) table.best[s] = Math.max(table.best[s], card % 13 * 4 + card / 13);
        if (table.game == 0 && cards.length == 1) table.discard = cards[0];
        cards(table, PLAY, s, cards);
        boolean over = table.game == 0 && table.deck.isEmpty();
        if (s < 3 && !over) turn(table, s + 1);
        else if (table.game != 0 || over) {
            int winner = 0;
            for (int i = 1; i < 4; i++) if (table.best[i] > table.best[winner]) winner = i;
            result(table, winner);
        } else turn(table, 0);
    }

    /** Arrange table: one phase, the row of every seat (1 the back (5), 2 the middle, 3 the front (3)), the next after a pause, then the result. */
    private void compare(Table table, int phase, int[] wins) {
        if (phase <= 3) {
            int from = phase == 1 ? 8 : phase == 2 ? 3 : 0, to = phase == 1 ? 13 : phase == 2 ? 8 : 3;
            int winner = 0, top = -1;
            for (int s = 0; s < 4; s++) {
                List<Integer> row = table.hands.get(s).subList(from, to);
                event(table, s, 1, phase);
                cards(table, ARRANGE, s, row.stream().mapToInt(Integer::intValue).toArray());
                event(table, s, 4, category(row));
                int high = row.stream().mapToInt(c -> c % 13 * 4 + c / 13).max().getAsInt();
                if (high > top) {
                    top = high;
                    winner = s;
                }
            }
            wins[winner]++;
            later(table, () -> compare(table, phase + 1, wins), phaseDelay);
            return;
        }
        int winner = 0;
        for (int s = 1; s < 4; s++) if (wins[s] > wins[winner]) winner = s;
        if (wins[winner] == 3) event(table, winner, 3, 0);
        result(table, winner);
    }

    /** 0 high card, 1 pair, 2 two pairs, 3 three of a kind, 6 full house, 7 four of a kind (no straights or flushes). */
    static int category(List<Integer> row) {
        int[] counts = new int[13];
        for (int c : row) counts[c % 13]++;
        int pairs = 0, three = 0, four = 0;
        for (int n : counts) {
            if (n == 2) pairs++;
            if (n == 3) three++;
            if (n == 4) four++;
        }
        return four > 0 ? 7 : three > 0 && pairs > 0 ? 6 : three > 0 ? 3 : pairs == 2 ? 2 : pairs;
    }

    /** The winner takes the table's stake from each other seat; a new round follows after a pause. */
    private void result(Table table, int winner) {
        cancel(table);
        table.turn = -1;
        long[] change = new long[4];
        for (int s = 0; s < 4; s++) change[s] = s == winner ? 3 * table.stake : -table.stake;
        table.settle(server, RESULT, change);
        later(table, () -> deal(table), 8000);
    }

    private void event(Table table, int s, int kind, int value) {
        server.send(table.session, EVENT, out -> {
            out.writeUTF(table.names[s]);
            out.writeByte(kind);
            out.writeByte(value);
        });
    }

    private void cards(Table table, byte type, int s, int[] cards) {
        server.send(table.session, type, out -> {
            out.writeUTF(table.names[s]);
            out.writeByte(cards.length);
            for (int card : cards) out.writeByte(card);
        });
    }

    private void later(Table table, Runnable task, long millis) {
        table.timeout = timer.schedule(() -> sync(() -> {
            if (tables.get(table.session) == table) task.run();
        }), millis, TimeUnit.MILLISECONDS);
    }

    private void sync(Runnable task) {
        synchronized (server) {
            task.run();
        }
    }

    private void cancel(Table table) {
        if (table.timeout != null) table.timeout.cancel(false);
    }

    private static int[] readCards(DataInputStream in) throws IOException {
        int[] cards = new int[in.readByte()];
        for (int i = 0; i < cards.length; i++) cards[i] = in.readByte();
        return cards;
    }

    private static List<Integer> asList(int[] cards) {
        List<Integer> list = new ArrayList<>();
        for (int card : cards) list.add(card);
        return list;
    }
}
