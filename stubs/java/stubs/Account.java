package stubs;

import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringJoiner;

/** Stand-in server: one in-memory account. */
public final class Account {
    public static final long STARTING_GOLD = 50000;
    public final long id;
    public final String name;
    public String password;
    public String displayName;
    public long gold = STARTING_GOLD;
    public long coins;
    public int avatarIndex;
    public String avatarUrl = "";
    public String phone = "";
    /** The profile's game names by game code (LobbyPanel's game ids); the rounds won and lost per game. */
    static final String[] GAMES = {"phom", "tlmn", "", "maubinh", "", "lieng", "sam", "", "poker", "xocdia", "", "tlmnsolo"};
    public final int[] wins = new int[GAMES.length], losses = new int[GAMES.length];
    public long maxGold = STARTING_GOLD;
    public String updatedAt = now();

    public Account(long id, String name, String password, String displayName) {
        this.id = id;
        this.name = name;
        this.password = password;
        this.displayName = displayName;
    }

    /** A round settled at game: a win or a loss, the most gold held, the time of the change. */
    void played(int game, boolean won) {
        (won ? wins : losses)[game]++;
        maxGold = Math.max(maxGold, gold);
        updatedAt = now();
    }

    /** Profile statistics: long most gold, UTF time of the last change, UTF wins, UTF losses ("game-count" per game, comma separated). */
    void writeStats(DataOutputStream out) throws IOException {
        out.writeLong(Math.max(maxGold, gold));
        out.writeUTF(updatedAt);
        out.writeUTF(list(wins));
        out.writeUTF(list(losses));
    }

    private static String list(int[] counts) {
        StringJoiner list = new StringJoiner(",");
        for (int g = 0; g < GAMES.length; g++) if (!GAMES[g].isEmpty()) list.add(GAMES[g] + "-" + counts[g]);
        return list.toString();
    }

    private static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
    }
}
