package stubs;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in server: what the table handlers share. The player sits at seat 0 and stand-in players
 * "may1", "may2"... fill the other seats; a chat line is passed back; a round's result is applied
 * to each seat's gold and account (the player's account at seat 0) and sent.
 */
class StandInTable {
    static final byte SEATS = 91;
    final Session session;
    final int game;
    final String[] names;
    final long[] gold;
    /** Each seat's account: the player's at seat 0, a stand-in one (id and avatar: the seat) at the others. */
    final Account[] accounts;

    StandInTable(Session session, int game, int seats, long standInGold) {
        this.session = session;
        this.game = game;
        names = new String[seats];
        gold = new long[seats];
        accounts = new Account[seats];
        accounts[0] = session.account;
        names[0] = session.account.name;
        gold[0] = session.account.gold;
        for (int i = 1; i < seats; i++) {
            names[i] = "may" + i;
            accounts[i] = new Account(i, names[i], "", "");
            accounts[i].gold = gold[i] = standInGold;
            accounts[i].avatarIndex = i;
        }
    }

    /** Body: byte seat count, then per seat long id, UTF name, UTF display name, long gold, int avatar index, the statistics (Account.writeStats). */
    void seats(GameServer server) {
        server.send(session, SEATS, out -> {
            out.writeByte(names.length);
            for (int i = 0; i < names.length; i++) {
                out.writeLong(accounts[i].id);
                out.writeUTF(names[i]);
                out.writeUTF(accounts[i].displayName);
                out.writeLong(gold[i]);
                out.writeInt(accounts[i].avatarIndex);
                accounts[i].writeStats(out);
            }
        });
    }

    /** A timer on one daemon thread, so a table's rounds never keep the server from stopping. */
    static ScheduledExecutorService timer(String name) {
        return Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
    }

    void chat(GameServer server, byte type, String text) {
        server.send(session, type, out -> {
            out.writeUTF(names[0]);
            out.writeUTF(text);
        });
    }

    /** Each seat with a change wins or loses a round; the seats go out anew, then the result. Body: byte seat count, then per seat UTF name, long change, long gold. */
    void settle(GameServer server, byte type, long[] change) {
        for (int s = 0; s < names.length; s++) {
            accounts[s].gold = gold[s] += change[s];
            if (change[s] != 0) accounts[s].played(game, change[s] > 0);
        }
        seats(server);
        server.send(session, type, out -> {
            out.writeByte(names.length);
            for (int s = 0; s < names.length; s++) {
                out.writeUTF(names[s]);
                out.writeLong(change[s]);
                out.writeLong(gold[s]);
            }
        });
    }
}
