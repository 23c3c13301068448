package stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in server: Tai Xiu rounds on a timer (a betting window, then three dice, settled gold and a
 * pause), pushed to the sessions that opened Tai Xiu; the player's bets and each session's detail.
 * A stand-in, not the game's rules: a win pays twice the bet less a 5% fee, nothing is refunded.
 */
public final class TaiXiuRequests implements GameServer.Handler {
    static final byte MESSAGE = 5;
    static final byte OPEN = 40;
    static final byte BET = 41;
    static final byte HISTORY = 42;
    static final byte STATE = 43;
    static final byte RESULT = 44;
    static final byte SESSION = -39;
    static final byte LEAVE = -41;
    /** Round timing in milliseconds (tests shorten them before starting the server). */
    public static int bettingMillis = 30000;
    public static int resultMillis = 10000;

    /** One bet; side 1 Tai, 2 Xiu. */
    record Bet(Account account, byte side, long amount, String time) {
    }

    /** A finished round. */
    record Round(int session, String date, String time, int[] dice, List<Bet> bets) {
        byte winner() {
            return (byte) (dice[0] + dice[1] + dice[2] >= 11 ? 1 : 2);
        }
    }

    private final GameServer server;
    private final Set<Session> subscribers = new LinkedHashSet<>();
    private final ScheduledExecutorService timer = StandInTable.timer("stub-taixiu");
    private int session;
    private boolean betting;
    private long bettingEnd;
    private final List<Bet> bets = new ArrayList<>();
    /** Finished rounds by session, oldest first (the last 17 make the history row). */
    private final Map<Integer, Round> rounds = new LinkedHashMap<>();
    /** Each account's settled bets with what they paid, newest last. */
    private final Map<Long, List<Object[]>> history = new HashMap<>();

    TaiXiuRequests(GameServer server) {
        this.server = server;
        timer.execute(this::startRound);
    }

    @Override
    public boolean handle(Session s, byte type, DataInputStream in) throws IOException {
        switch (type) {
            case OPEN -> {
                subscribers.add(s);
                List<Round> last = new ArrayList<>(rounds.values()).subList(Math.max(0, rounds.size() - 17), rounds.size());
                server.send(s, OPEN, out -> {
                    out.writeInt(last.size());
                    for (Round r : last) {
                        out.writeByte(r.winner());
                        out.writeInt(r.session);
                    }
                });
                sendState(s);
            }
            case LEAVE -> subscribers.remove(s);
            case BET -> {
                byte side = in.readByte();
                long amount = in.readLong();
                if (s.account == null) message(s, "Bạn chưa đăng nhập!");
                else if (!betting) message(s, "Đã hết thời gian đặt cược!");
                else if (side != 1 && side != 2) message(s, "Hãy chọn Tài hoặc Xỉu!");
                else if (amount < 50) message(s, "Bạn phải đặt tối thiểu 50 Gold!");
                else if (amount > s.account.gold) message(s, "Bạn không đủ Gold!");
                else {
                    s.account.gold -= amount;
                    bets.add(new Bet(s.account, side, amount, clock("HH:mm:ss")));
                    for (Session each : subscribers) sendState(each);
                    if (!subscribers.contains(s)) sendState(s);
                }
            }
            case HISTORY -> {
                List<Object[]> rows = s.account == null ? List.of() : history.getOrDefault(s.account.id, List.of());
                server.send(s, HISTORY, out -> {
                    out.writeInt(rows.size());
                    for (int i = rows.size() - 1; i >= 0; i--) {
                        Round r = (Round) rows.get(i)[0];
                        Bet b = (Bet) rows.get(i)[1];
                        out.writeUTF(r.date);
                        out.writeUTF(r.time);
                        out.writeByte(b.side);
                        out.writeByte(r.winner());
                        out.writeLong(b.amount);
                        out.writeLong(0);
                        out.writeLong((Long) rows.get(i)[2]);
                    }
                });
            }
            case SESSION -> {
                Round r = rounds.get(in.readInt());
                if (r == null) {
                    message(s, "Không tìm thấy phiên này!");
                    break;
                }
                server.send(s, SESSION, out -> {
                    out.writeInt(r.session);
                    out.writeUTF(r.date);
                    for (int die : r.dice) out.writeByte(die);
                    for (byte side = 1; side <= 2; side++) {
                        byte sideOf = side;
                        List<Bet> sideBets = r.bets.stream().filter(b -> b.side == sideOf).toList();
                        out.writeInt(sideBets.size());
                        for (Bet b : sideBets) {
                            out.writeUTF(b.time);
                            out.writeUTF(b.account.displayName.isEmpty() ? b.account.name : b.account.displayName);
                            out.writeLong(0);
                            out.writeLong(b.amount);
                        }
                    }
                });
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    private void startRound() {
        synchronized (server) {
            session++;
            bets.clear();
            subscribers.removeIf(s -> s.socket.isClosed());
            betting = true;
            bettingEnd = System.currentTimeMillis() + bettingMillis;
            for (Session s : subscribers) sendState(s);
        }
        timer.schedule(this::endRound, bettingMillis, TimeUnit.MILLISECONDS);
    }

    /** Rolls the dice, pays the winners, records the round and pushes the result. */
    private void endRound() {
        synchronized (server) {
            betting = false;
            int[] dice = new int[3];
            for (int i = 0; i < 3; i++) dice[i] = ThreadLocalRandom.current().nextInt(1, 7);
            Round round = new Round(session, clock("dd-MM-yyyy"), clock("HH:mm:ss"), dice, new ArrayList<>(bets));
            rounds.put(session, round);
            if (rounds.size() > 50) rounds.remove(rounds.keySet().iterator().next());
            for (Bet b : bets) {
                long paid = b.side == round.winner() ? b.amount * 2 - b.amount * 5 / 100 : 0;
                b.account.gold += paid;
                history.computeIfAbsent(b.account.id, k -> new ArrayList<>()).add(new Object[] {round, b, paid});
            }
            for (Session s : subscribers) {
                server.send(s, RESULT, out -> {
                    out.writeInt(round.session);
                    for (int die : dice) out.writeByte(die);
                    out.writeInt(resultMillis);
                    out.writeLong(s.account == null ? 0 : s.account.gold);
                });
            }
        }
        timer.schedule(this::startRound, resultMillis, TimeUnit.MILLISECONDS);
    }

    /** The round as this session sees it: its own bets and gold. */
    private void sendState(Session s) {
        long[] total = new long[3];
        long[] own = new long[3];
        List<Set<Long>> bettors = List.of(Set.of(), new LinkedHashSet<>(), new LinkedHashSet<>());
        for (Bet b : bets) {
            total[b.side] += b.amount;
            bettors.get(b.side).add(b.account.id);
            if (b.account == s.account) own[b.side] += b.amount;
        }
        int left = betting ? (int) Math.max(0, bettingEnd - System.currentTimeMillis()) : 0;
        server.send(s, STATE, out -> {
            out.writeInt(session);
            out.writeInt(left);
            out.writeInt(bettors.get(1).size());
            out.writeInt(bettors.get(2).size());
            out.writeLong(total[1]);
            out.writeLong(total[2]);
            out.writeLong(own[1]);
            out.writeLong(own[2]);
            out.writeLong(s.account == null ? 0 : s.account.gold);
        });
    }

    private void message(Session s, String text) {
        server.send(s, MESSAGE, out -> out.writeUTF(text));
    }

    private static String clock(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
