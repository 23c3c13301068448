/*
 * Mutable account record filled field by field from server packets. The login reader sets every
 * field in wire order and ends with readStats, and the seat list reads the same statistics through
 * readStats. Strings start empty and numbers at zero until a packet sets them.
 */
package auto.atm.model;

/** A player's account as the server sends it; GameState.player is the local one. */
public class Player {
    public long id;
    public String userName = "";
    public String displayName = "";
    public long gold;
    public long coins;
    /** -1: the avatar is loaded from avatarUrl. */
    public int avatarIndex;
    public String avatarUrl = "";
    public String phone = "";
    /** Profile: the most gold held, when the account was last updated. */
    public long maxGold;
    public String updatedAt = "";
    /** Comma-separated "game-count" entries of wins and losses, e.g. "xocdia-3,phom-1". */
    public String winCount = "";
    public String loseCount = "";

    /** Reads the profile statistics: long maxGold, UTF updatedAt, UTF winCount, UTF loseCount. */
    public void readStats(java.io.DataInputStream in) throws java.io.IOException {
        // The four reads must stay in this order, since they take the statistics from the stream
        // exactly where the caller stopped reading.
        maxGold = in.readLong();
        updatedAt = in.readUTF();
        winCount = in.readUTF();
        loseCount = in.readUTF();
    }
}
