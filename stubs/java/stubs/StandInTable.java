package stubs;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in server: what the table handlers share. The player sits at seat 0 and stand-in players
 * "may1", "may2"... fill the other seats; a chat line is passed back; a round's result is applied
 * to each seat's gold (the player's account follows seat 0) and sent.
 */
class StandInTable {
    final Session session;
    final String[] names;
    final long[] gold;

    StandInTable(Session session, int seats, long standInGold) {
        this.session = session;
        names = new String[seats];
        gold = new long[seats];
        names[0] = session.account.name;
        gold[0] = session.account.gold;
        for (int i = 1; i < seats; i++) {
            names[i] = "may" + i;
            gold[i] = standInGold;
        }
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

    /** Body: byte seat count, then per seat UTF name, long change, long gold. */
    void settle(GameServer server, byte type, long[] change) {
        for (int s = 0; s < names.length; s++) gold[s] += change[s];
        session.account.gold = gold[0];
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
