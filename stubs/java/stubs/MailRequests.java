package stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: each account's mail (two welcome mails for a new account, the first with a gold
 * gift), the notice list, the running notice, the events, and invitations passed from one player
 * to another. After a login it pushes the mail list, the notices, the running notice and the events.
 */
public final class MailRequests implements GameServer.Handler {
    static final byte MESSAGE = 5;
    static final byte BALANCE = 81;
    static final byte DELETE_MAIL = 53;
    static final byte READ_MAIL = 54;
    static final byte MAIL_LIST = 60;
    static final byte NOTICES = 61;
    static final byte RUNNING_NOTICE = 62;
    static final byte EVENTS = 63;
    static final byte INVITE_LIST = 64;
    static final byte INVITE = 65;
    static final byte INVITATION = 66;
    static final byte GIFT = 67;
    static final byte CLAIM_GIFT = 68;
    static final long WELCOME_GIFT = 10000;

    /** One mail; gift is the gold its first reading gives. */
    static final class Mail {
        final int id;
        final String sender;
        final String time;
        final String content;
        final long gift;
        boolean read;

        Mail(int id, String sender, String content, long gift) {
            this.id = id;
            this.sender = sender;
            this.time = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
            this.content = content;
            this.gift = gift;
        }
    }

    private final GameServer server;
    private final Map<Long, List<Mail>> mails = new HashMap<>();
    /** Gold won from a read mail and not claimed yet, per account. */
    private final Map<Long, Long> gifts = new HashMap<>();
    private int nextMailId = 1;
    /** Notice list: title and text each; empty unless filled (the started server fills it, see main). */
    public final List<String[]> notices = new ArrayList<>();
    public String runningNotice = "Chào mừng bạn đến với Xóc đĩa!";
    /** Events: title and page each. */
    public final List<String[]> events = new ArrayList<>();
    /** Game names per game code, as an invitation names the inviter's game. */
    static final java.util.Map<Integer, String> GAME_NAMES = java.util.Map.of(0, "Phỏm", 1, "Tiến lên miền Nam", 3, "Mậu binh",
            5, "Liêng", 6, "Sâm", 8, "Poker", 9, "Xóc đĩa", 11, "TLMN Solo");

    MailRequests(GameServer server) {
        this.server = server;
        events.add(new String[] {"Nạp lần đầu tặng 100% Gold", "http://127.0.0.1/event/1"});
        events.add(new String[] {"Đua top tuần nhận quà lớn", "http://127.0.0.1/event/2"});
        events.add(new String[] {"Mời bạn bè nhận Gold", "http://127.0.0.1/event/3"});
        server.loginListeners.add(this::pushAfterLogin);
    }

    /** The started server shows a notice list after each login. */
    static void addSampleNotices(GameServer server) {
        for (GameServer.Handler h : server.handlers) {
            if (h instanceof MailRequests m) {
                m.notices.add(new String[] {"Bảo trì", "Hệ thống bảo trì từ 2h đến 4h sáng thứ Hai hàng tuần."});
                m.notices.add(new String[] {"Sự kiện", "Tuần này nạp lần đầu được tặng 100% Gold."});
            }
        }
    }

    @Override
    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        switch (type) {
            case READ_MAIL -> {
                Mail mail = find(session, in.readInt());
                if (mail != null && !mail.read) {
                    mail.read = true;
                    if (mail.gift > 0) {
                        gifts.merge(session.account.id, mail.gift, Long::sum);
                        server.send(session, GIFT, out -> out.writeLong(mail.gift));
                    }
                }
                sendMails(session);
            }
            case DELETE_MAIL -> {
                Mail mail = find(session, in.readInt());
                if (mail != null) mails.get(session.account.id).remove(mail);
                sendMails(session);
            }
            case CLAIM_GIFT -> {
                Long gold = session.account == null ? null : gifts.remove(session.account.id);
                if (gold != null) {
                    session.account.gold += gold;
                    server.send(session, BALANCE, out -> {
                        out.writeLong(session.account.gold);
                        out.writeLong(session.account.coins);
                    });
                }
            }
            case INVITE_LIST -> {
                List<Account> others = new ArrayList<>();
                for (Session s : server.sessions) {
                    if (s != session && s.account != null && !others.contains(s.account)) others.add(s.account);
                }
                server.send(session, INVITE_LIST, out -> {
                    out.writeInt(others.size());
                    for (Account a : others) {
                        out.writeLong(a.id);
                        out.writeUTF(a.name);
                        out.writeUTF(a.displayName);
                        out.writeLong(a.gold);
                    }
                });
            }
            case INVITE -> {
                long id = in.readLong();
                if (session.account == null) break;
                Session target = null;
                for (Session s : server.sessions) {
                    if (s != session && s.account != null && s.account.id == id) target = s;
                }
                if (target == null) {
                    server.send(session, MESSAGE, out -> out.writeUTF("Người chơi không còn trực tuyến!"));
                    break;
                }
                Account from = session.account;
                LobbyRequests.Table table = tableOf(session);
                if (table == null) {
                    server.send(session, MESSAGE, out -> out.writeUTF("Bạn chưa vào bàn chơi!"));
                    break;
                }
                server.send(target, INVITATION, out -> {
                    out.writeUTF(from.displayName.isEmpty() ? from.name : from.displayName);
                    out.writeUTF(GAME_NAMES.getOrDefault(table.game, ""));
                    out.writeLong(table.stake);
                    out.writeByte(table.game);
                    out.writeInt(table.id);
                });
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    /** The table the session sits at (the lobby stand-in keeps it), or null. */
    private LobbyRequests.Table tableOf(Session session) {
        for (GameServer.Handler h : server.handlers) {
            if (h instanceof LobbyRequests lobby) return lobby.tableOf(session);
        }
        return null;
    }

    private Mail find(Session session, int id) {
        if (session.account == null) return null;
        for (Mail m : mailsOf(session.account)) {
            if (m.id == id) return m;
        }
        return null;
    }

    private List<Mail> mailsOf(Account account) {
        return mails.computeIfAbsent(account.id, k -> {
            List<Mail> list = new ArrayList<>();
            list.add(new Mail(nextMailId++, "Hệ thống", "Chào mừng " + account.name + "! Bạn được tặng "
                    + WELCOME_GIFT + " Gold khi đọc thư này.", WELCOME_GIFT));
            list.add(new Mail(nextMailId++, "Hệ thống", "Hãy đổi mật khẩu thường xuyên để giữ an toàn tài khoản.", 0));
            return list;
        });
    }

    private void sendMails(Session session) {
        List<Mail> list = session.account == null ? List.of() : mailsOf(session.account);
        server.send(session, MAIL_LIST, out -> {
            out.writeInt(list.size());
            for (Mail m : list) {
                out.writeInt(m.id);
                out.writeUTF(m.sender);
                out.writeUTF(m.time);
                out.writeUTF(m.content);
                out.writeByte(m.read ? 1 : 0);
            }
        });
    }

    private void pushAfterLogin(Session session) {
        sendMails(session);
        server.send(session, RUNNING_NOTICE, out -> out.writeUTF(runningNotice));
        server.send(session, EVENTS, out -> {
            out.writeInt(events.size());
            for (String[] e : events) {
                out.writeUTF(e[0]);
                out.writeUTF(e[1]);
            }
        });
        if (!notices.isEmpty()) {
            server.send(session, NOTICES, out -> {
                out.writeInt(notices.size());
                for (String[] n : notices) {
                    out.writeUTF(n[0]);
                    out.writeUTF(n[1]);
                }
            });
        }
    }
}
