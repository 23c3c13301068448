package stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in server: the Xoc Dia table (game code 9). The player sits (CARD_SIT 9) with two stand-in
 * players; rounds run on a timer: betting opens, closes while four coins are shaken, then the result
 * settles every bet. Plain rules: odd/even is the parity of the red coins and pays 1:1; the outcome
 * panels (4 red, 4 white, 3 red, 1 red) pay 1:10, 1:10, 1:3, 1:3; a lost bet is lost. The dealer
 * (the house, or the player after asking for mode 1) does not bet and takes the other side.
 */
public final class XocDiaRequests implements GameServer.Handler {
    static final byte SIT = 90, RESULT = 95, CHAT = 96, LEAVE = 97, BET = 120, STATE = 121, TOTALS = 122,
            COINS = 123, MODE = 124, LEFT = 125, RULES = -116, HISTORY = -117, RESULTS = -119, ROUND_INFO = -124;
    static final int GAME = 9;
    /** Per door 1..6: the red coins it wins on (-1 odd, -2 even) and what it pays per gold bet. */
    static final int[] WINS_ON = {0, -1, -2, 4, 0, 3, 1};
    static final int[] ODDS = {0, 1, 1, 10, 10, 3, 3};
    /** The phases' lengths in milliseconds: betting open, shaking, the pause before the next round. */
    public static long betMillis = 15000, shakeMillis = 3000, pauseMillis = 5000;

    private final GameServer server;
    private final Map<Session, Table> tables = new HashMap<>();
    private final Random random = new Random();
    private final ScheduledExecutorService timer = StandInTable.timer("stub-xocdia");

    /** One table: seat 0 is the player, 1-2 stand-in players. */
    final class Table extends StandInTable {
        final long[][] bets = new long[3][7];
        final List<int[]> results = new ArrayList<>();
        final List<long[]> playerBets = new ArrayList<>();
        final long stake = LobbyRequests.stakeOf(server, session);
        String dealer = "", nextDealer = "";
        int phase, round;
        long phaseEnd;
        boolean leaving;
        ScheduledFuture<?> next;

        Table(Session session) {
            super(session, GAME, 3, 1000000);
        }
    }

    XocDiaRequests(GameServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        Table table = tables.get(session);
        if (type == SIT) {
            in.mark(1);
            if (table != null) stop(table);
            if (in.readByte() != GAME) {
                in.reset();
                return false;
            }
            if (session.account != null) sit(session);
            return true;
        }
        if (table == null) return false;
        switch (type) {
            case LEAVE -> {
                if (table.phase == 0) {
                    stop(table);
                    LobbyRequests.of(server).leave(session);
                    server.send(session, LEFT, out -> out.writeByte(2));
                } else {
                    table.leaving = !table.leaving;
                    server.send(session, LEFT, out -> out.writeByte(table.leaving ? 1 : 0));
                }
            }
            case CHAT -> table.chat(server, CHAT, in.readUTF());
            case BET -> {
                int door = in.readByte();
                long amount = in.readLong();
                if (table.phase != 1 || table.names[0].equals(table.dealer) || door < 1 || door > 6 || amount <= 0) return true;
                long placed = 0;
                for (long bet : table.bets[0]) placed += bet;
                if (placed + amount > table.gold[0]) {
                    server.send(session, AccountRequests.MESSAGE, out -> out.writeUTF("Bạn không đủ tiền đặt cược!"));
                    return true;
                }
                table.bets[0][door] += amount;
                totals(table);
            }
            case MODE -> {
                int mode = in.readByte();
                table.nextDealer = mode == 1 ? table.names[0] : "";
                server.send(session, MODE, out -> {
                    out.writeByte(mode);
                    out.writeUTF(table.nextDealer);
                });
            }
            case RULES -> server.send(session, RULES, out -> out.writeUTF(rules()));
            case HISTORY -> server.send(session, HISTORY, out -> {
                out.writeInt(table.playerBets.size());
                for (long[] bet : table.playerBets) {
                    out.writeInt((int) bet[0]);
                    out.writeByte((int) bet[1]);
                    out.writeLong(bet[2]);
                    out.writeLong(bet[3]);
                }
            });
            case RESULTS -> server.send(session, RESULTS, out -> {
                out.writeInt(table.results.size());
                for (int[] result : table.results) {
                    out.writeInt(result[0]);
                    out.writeByte(result[1]);
                }
            });
            case ROUND_INFO -> server.send(session, ROUND_INFO, out -> {
                long total = 0;
                for (long[] seat : table.bets) for (long bet : seat) total += bet;
                out.writeInt(table.round);
                out.writeByte(table.phase);
                out.writeInt((int) Math.max(0, (table.phaseEnd - System.currentTimeMillis() + 999) / 1000));
                out.writeUTF(table.dealer);
                out.writeInt(table.names.length);
                out.writeLong(total);
            });
            default -> {
                return false;
            }
        }
        return true;
    }

    private void sit(Session session) {
        Table table = new Table(session);
        tables.put(session, table);
        table.seats(server);
        state(table, 0, pauseMillis);
        later(table, () -> open(table), pauseMillis);
    }

    /** Betting opens; the stand-in players who are not the dealer bet a few stakes on a random door. */
    private void open(Table table) {
        table.round++;
        table.dealer = table.nextDealer;
        for (long[] seat : table.bets) java.util.Arrays.fill(seat, 0);
        state(table, 1, betMillis);
        for (int s = 1; s < table.names.length; s++) table.bets[s][1 + random.nextInt(6)] += table.stake * (1 + random.nextInt(5));
        totals(table);
        later(table, () -> {
            state(table, 2, shakeMillis);
            later(table, () -> settle(table), shakeMillis);
        }, betMillis);
    }

    /** Four coins; each bet wins by its odds or is lost; the dealer seat takes the other side. */
    private void settle(Table table) {
        int[] coins = new int[4];
        int reds = 0;
        for (int i = 0; i < 4; i++) reds += coins[i] = random.nextInt(2);
        table.results.add(new int[] {table.round, reds});
        if (table.results.size() > 32) table.results.remove(0);
        long[] change = new long[table.names.length];
        int dealerSeat = java.util.Arrays.asList(table.names).indexOf(table.dealer);
        for (int s = 0; s < table.names.length; s++) {
            for (int door = 1; door <= 6; door++) {
                long bet = table.bets[s][door];
                if (bet == 0) continue;
                boolean won = WINS_ON[door] == -1 ? reds % 2 == 1 : WINS_ON[door] == -2 ? reds % 2 == 0 : reds == WINS_ON[door];
                long win = won ? bet * ODDS[door] : -bet;
                change[s] += win;
                if (dealerSeat >= 0) change[dealerSeat] -= win;
                if (s == 0) table.playerBets.add(new long[] {table.round, door, bet, win});
            }
        }
        server.send(table.session, COINS, out -> {
            for (int coin : coins) out.writeByte(coin);
            out.writeByte(table.results.size());
            for (int[] result : table.results) out.writeByte(result[1]);
        });
        table.settle(server, RESULT, change);
        if (table.leaving) {
            stop(table);
            LobbyRequests.of(server).leave(table.session);
            server.send(table.session, LEFT, out -> out.writeByte(2));
        } else {
            state(table, 0, pauseMillis);
            later(table, () -> open(table), pauseMillis);
        }
    }

    private void state(Table table, int phase, long millis) {
        table.phase = phase;
        table.phaseEnd = System.currentTimeMillis() + millis;
        server.send(table.session, STATE, out -> {
            out.writeByte(phase);
            out.writeInt((int) ((millis + 999) / 1000));
            out.writeUTF(table.dealer);
            out.writeInt(table.names.length);
            out.writeLong(table.stake);
        });
    }

    private void totals(Table table) {
        server.send(table.session, TOTALS, out -> {
            for (int door = 1; door <= 6; door++) {
                long total = 0;
                for (long[] seat : table.bets) total += seat[door];
                out.writeLong(total);
                out.writeLong(table.bets[0][door]);
            }
        });
    }

    private static String rules() {
        String[] doors = {"", "Lẻ (1 hoặc 3 đỏ)", "Chẵn (0, 2 hoặc 4 đỏ)", "4 đỏ", "4 trắng", "3 đỏ 1 trắng", "1 đỏ 3 trắng"};
        StringBuilder text = new StringBuilder("Nhà cái xóc 4 đồng xu. Đặt cược vào các cửa:\n");
        for (int door = 1; door <= 6; door++) text.append(doors[door]).append(": 1 ăn ").append(ODDS[door]).append("\n");
        return text.toString();
    }

    private void later(Table table, Runnable task, long millis) {
        table.next = timer.schedule(() -> {
            synchronized (server) {
                if (tables.get(table.session) != table) return;
                if (table.session.socket.isClosed()) stop(table);
                else task.run();
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    private void stop(Table table) {
        if (table.next != null) table.next.cancel(false);
        tables.remove(table.session);
    }
}
