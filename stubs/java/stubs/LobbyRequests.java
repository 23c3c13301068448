package stubs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in server: the lobby. Each game type has its tables in memory; each session has its own
 * view of the list (game, sort column and direction, hide full tables, bet level). Answers the
 * game select (8), the list refresh, joining, play now (-112) and the top players.
 */
public final class LobbyRequests implements GameServer.Handler {
    static final byte GAME_TABLES = 8;
    static final byte TABLE_LIST = 20;
    static final byte JOIN_TABLE = 21;
    static final byte TOP_PLAYERS = 22;
    static final byte PLAY_NOW = -112;
    static final long[] LEVELS = {1000, 5000, 10000, 50000};
    /** Seats per game code (0 phom, 1 TLMN, 3 mau binh, 5 lieng, 6 sam, 8 poker, 9 xoc dia, 11 TLMN solo). */
    static final Map<Integer, Integer> SEATS = Map.of(0, 4, 1, 4, 3, 4, 5, 6, 6, 4, 8, 6, 9, 8, 11, 2);

    /** One table of a game. */
    public static final class Table {
        public final int game, id, maxPlayers;
        public final long stake;
        public int players;
        public boolean locked;

        Table(int game, int id, long stake, int players, int maxPlayers, boolean locked) {
            this.game = game;
            this.id = id;
            this.stake = stake;
            this.players = players;
            this.maxPlayers = maxPlayers;
            this.locked = locked;
        }

        long requiredGold() {
            return stake * 10;
        }
    }

    /** The table screens' part: writes a game's own table data after the join answer's head (byte game, int id). */
    public interface TableBody {
        void write(Session session, Table table, DataOutputStream out) throws IOException;
    }

    /** Filled by the table areas, one writer per game code. */
    public static final Map<Integer, TableBody> tableBodies = new HashMap<>();

    private static final class View {
        int game = -1, sortColumn = 1;
        boolean reversed, hideFull;
        long level;
    }

    private final GameServer server;
    private final Map<Integer, List<Table>> games = new TreeMap<>();
    private final Map<Session, View> views = new HashMap<>();
    private final Map<Session, Table> seated = new HashMap<>();

    LobbyRequests(GameServer server) {
        this.server = server;
        SEATS.forEach((game, seats) -> {
            List<Table> tables = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                tables.add(new Table(game, i + 1, LEVELS[i % LEVELS.length], (i * 2 + game) % (seats + 1), seats, i % 5 == 4));
            }
            games.put(game, tables);
        });
    }

    @Override
    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        View view = views.computeIfAbsent(session, s -> new View());
        switch (type) {
            case GAME_TABLES -> {
                int game = in.readByte();
                if (!games.containsKey(game)) {
                    message(session, "Game đang phát triển!");
                    break;
                }
                view.game = game;
                sendTables(session, view);
            }
            case TABLE_LIST -> {
                view.sortColumn = in.readByte();
                view.reversed = in.readBoolean();
                view.hideFull = in.readBoolean();
                view.level = in.readLong();
                if (view.game < 0) message(session, "Bạn chưa chọn game!");
                else sendTables(session, view);
            }
            case JOIN_TABLE -> {
                int id = in.readInt();
                long password = in.readLong();
                Table table = view.game < 0 ? null : games.get(view.game).stream().filter(t -> t.id == id).findFirst().orElse(null);
                if (table == null) message(session, "Bàn chơi không tồn tại!");
                else if (table.locked && password == -1L) message(session, "Bàn chơi đã đặt mật khẩu!");
                else join(session, table);
            }
            case PLAY_NOW -> {
                Table best = null;
                if (view.game >= 0 && session.account != null) {
                    for (Table t : games.get(view.game)) {
                        if (!t.locked && t.players < t.maxPlayers && t.requiredGold() <= session.account.gold
                                && (best == null || t.players > best.players)) best = t;
                    }
                }
                if (best == null) message(session, "Không tìm thấy bàn chơi phù hợp!");
                else join(session, best);
            }
            case TOP_PLAYERS -> {
                List<Account> top = new ArrayList<>(server.accounts.values());
                top.sort(Comparator.comparingLong((Account a) -> a.gold).reversed().thenComparingLong(a -> a.id));
                List<Account> shown = top.subList(0, Math.min(10, top.size()));
                server.send(session, TOP_PLAYERS, out -> {
                    out.writeInt(shown.size());
                    for (int i = 0; i < shown.size(); i++) {
                        Account a = shown.get(i);
                        out.writeInt(i + 1);
                        out.writeUTF(a.displayName.isEmpty() ? a.name : a.displayName);
                        out.writeInt(Math.max(0, a.avatarIndex));
                        out.writeLong(a.gold);
                    }
                });
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    /** Answer body: byte game, int level count, long levels, int table count, then per table int id, int locked, long stake, long required gold, long max bet, long bet step, int players, int max players. */
    private void sendTables(Session session, View view) {
        List<Table> tables = new ArrayList<>();
        for (Table t : games.get(view.game)) {
            if (view.hideFull && t.players >= t.maxPlayers) continue;
            if (view.level != 0 && t.stake != view.level) continue;
            tables.add(t);
        }
        Comparator<Table> order = view.sortColumn == 2 ? Comparator.comparingLong((Table t) -> t.stake)
                : view.sortColumn == 3 ? Comparator.comparingInt((Table t) -> t.players) : Comparator.comparingInt((Table t) -> 0);
        order = order.thenComparingInt(t -> t.id);
        tables.sort(view.reversed ? order.reversed() : order);
        server.send(session, GAME_TABLES, out -> {
            out.writeByte(view.game);
            out.writeInt(LEVELS.length);
            for (long level : LEVELS) out.writeLong(level);
            out.writeInt(tables.size());
            for (Table t : tables) {
                out.writeInt(t.id);
                out.writeInt(t.locked ? 1 : 0);
                out.writeLong(t.stake);
                out.writeLong(t.requiredGold());
                out.writeLong(t.stake * 100);
                out.writeLong(t.stake);
                out.writeInt(t.players);
                out.writeInt(t.maxPlayers);
            }
        });
    }

    /** Seats the player (leaving the table they sat at) and answers with the table's game and id, then the game's own data. */
    private void join(Session session, Table table) {
        if (session.account == null) {
            message(session, "Bạn chưa đăng nhập!");
        } else if (session.account.gold < table.requiredGold()) {
            message(session, "Bạn không đủ tiền để vào chơi bàn này!");
        } else if (table.players >= table.maxPlayers) {
            message(session, "Bàn chơi đã đủ người!");
        } else {
            Table previous = seated.put(session, table);
            if (previous != null) previous.players--;
            table.players++;
            TableBody body = tableBodies.get(table.game);
            server.send(session, JOIN_TABLE, out -> {
                out.writeByte(table.game);
                out.writeInt(table.id);
                if (body != null) body.write(session, table, out);
            });
        }
    }

    /** A player who goes away frees their seat. */
    @Override
    public void closed(Session session) {
        leave(session);
    }

    /** A player who leaves their table (the table handlers tell) frees their seat. */
    public void leave(Session session) {
        Table table = seated.remove(session);
        if (table != null) table.players--;
    }

    /** The table the session sits at, or null (an invitation names it). */
    public Table tableOf(Session session) {
        return seated.get(session);
    }

    /** The server's lobby, which the table handlers ask and tell. */
    static LobbyRequests of(GameServer server) {
        for (GameServer.Handler h : server.handlers) if (h instanceof LobbyRequests lobby) return lobby;
        return null;
    }

    /** The stake of the table the session joined (1,000 if it joined none). */
    static long stakeOf(GameServer server, Session session) {
        Table table = of(server).tableOf(session);
        return table == null ? LEVELS[0] : table.stake;
    }

    private void message(Session session, String text) {
        server.send(session, AccountRequests.MESSAGE, out -> out.writeUTF(text));
    }
}
