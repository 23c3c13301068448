package stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in server: top-up (agents, SMS packages, gold packs, scratch cards), gold transfers with
 * their history, and withdrawals (gold into the table stack, coins).
 */
public final class MoneyRequests implements GameServer.Handler {
    static final byte MESSAGE = 5;
    static final byte TOPUP_INFO = 80;
    static final byte BALANCE = 81;
    static final byte WITHDRAW = 85;
    static final byte WITHDRAW_BY_CHANNEL = 86;
    static final byte WITHDRAW_ALL = 87;
    static final byte CARD_TOPUP = 108;
    static final byte TRANSFER_CHECK = -72;
    static final byte TRANSFER_HISTORY = -73;
    static final byte TRANSFER = -76;
    /** Every accepted card is taken as a 10,000 VND card, credited at CARD_RATE gold per VND. */
    static final long CARD_VALUE = 10000, CARD_RATE = 5;
    static final String[][] AGENTS = {{"Đại lý Minh Anh", "0901234567"}, {"Đại lý Hoàng Long", "0912345678"}};
    static final Object[][] PACKS = {{"gold_pack_1", 100000L, 22000L}, {"gold_pack_2", 500000L, 109000L}, {"gold_pack_3", 1200000L, 249000L}};

    private final GameServer server;
    /** Transfers per account id: other account's id, signed amount, time. */
    private final Map<Long, List<String[]>> transfers = new HashMap<>();
    private final Set<String> usedCards = new HashSet<>();

    MoneyRequests(GameServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        Account me = session.account;
        switch (type) {
            case TOPUP_INFO -> server.send(session, TOPUP_INFO, out -> {
                StringBuilder text = new StringBuilder();
                for (String[] agent : AGENTS) text.append(agent[0]).append(" - ").append(agent[1]).append('\n');
                out.writeUTF(text.toString());
                out.writeUTF(AGENTS[0][1]);
                out.writeLong(50000);
                out.writeUTF("NAP10");
                out.writeUTF("8736");
                out.writeLong(80000);
                out.writeUTF("NAP15");
                out.writeUTF("8736");
                out.writeInt(PACKS.length);
                for (Object[] pack : PACKS) {
                    out.writeUTF((String) pack[0]);
                    out.writeLong((Long) pack[1]);
                    out.writeLong((Long) pack[2]);
                }
            });
            case CARD_TOPUP -> {
                in.readUTF();
                short network = in.readShort();
                String code = in.readUTF().trim();
                String serial = in.readUTF().trim();
                if (me == null) message(session, "Bạn chưa đăng nhập!");
                else if ((network < 0 || network > 2) && network != 4 && network != 5
                        || !code.matches("\\d{12,15}") || !serial.matches("\\d{10,15}")) {
                    message(session, "Thẻ không hợp lệ!");
                } else if (!usedCards.add(network + ":" + serial)) {
                    message(session, "Thẻ đã được sử dụng!");
                } else {
                    me.gold += CARD_VALUE * CARD_RATE;
                    balance(session, me);
                    message(session, "Nạp thẻ thành công! Bạn nhận được " + String.format("%,d", CARD_VALUE * CARD_RATE) + " Gold.");
                }
            }
            case TRANSFER_CHECK, TRANSFER -> {
                long id = in.readLong();
                long amount = in.readLong();
                Account to = byId(id);
                if (me == null) message(session, "Bạn chưa đăng nhập!");
                else if (to == null || to == me) message(session, "Không tìm thấy tài khoản có ID " + id + "!");
                else if (amount <= 0) message(session, "Số Gold không hợp lệ!");
                else if (amount > me.gold) message(session, "Bạn không đủ Gold để chuyển");
                else if (type == TRANSFER_CHECK) {
                    String name = to.displayName.isEmpty() ? to.name : to.displayName;
                    server.send(session, TRANSFER_CHECK, out -> {
                        out.writeLong(to.id);
                        out.writeUTF(name);
                        out.writeLong(amount);
                        out.writeLong(0);
                    });
                } else {
                    me.gold -= amount;
                    to.gold += amount;
                    String time = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
                    history(me.id).add(0, new String[] {String.valueOf(to.id), String.valueOf(-amount), time});
                    history(to.id).add(0, new String[] {String.valueOf(me.id), String.valueOf(amount), time});
                    balance(session, me);
                    message(session, "Chuyển thành công " + String.format("%,d", amount) + " Gold cho ID " + to.id + ".");
                    for (Session s : server.sessions) if (s.account == to) balance(s, to);
                }
            }
            case TRANSFER_HISTORY -> {
                List<String[]> list = me == null ? List.of() : history(me.id);
                server.send(session, TRANSFER_HISTORY, out -> {
                    out.writeInt(list.size());
                    for (String[] t : list) {
                        out.writeUTF(t[0]);
                        out.writeLong(Long.parseLong(t[1]));
                        out.writeUTF(t[2]);
                    }
                });
            }
            case WITHDRAW, WITHDRAW_BY_CHANNEL, WITHDRAW_ALL -> {
                if (type == WITHDRAW) in.readInt();
                if (type == WITHDRAW_BY_CHANNEL) {
                    in.readByte();
                    in.readShort();
                }
                long amount = in.readLong();
                if (me == null) message(session, "Bạn chưa đăng nhập!");
                else if (amount <= 0 || amount > me.gold) message(session, "Số tiền rút không hợp lệ!");
                else {
                    me.gold -= amount;
                    me.coins += amount;
                    balance(session, me);
                }
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    private List<String[]> history(long id) {
        return transfers.computeIfAbsent(id, k -> new ArrayList<>());
    }

    private Account byId(long id) {
        for (Account a : server.accounts.values()) if (a.id == id) return a;
        return null;
    }

    private void message(Session session, String text) {
        server.send(session, MESSAGE, out -> out.writeUTF(text));
    }

    /** Body: long gold, long coins. */
    static void balance(Session session, Account a) {
        session.send(BALANCE, out -> {
            out.writeLong(a.gold);
            out.writeLong(a.coins);
        });
    }
}
