/*
 * Filled by the table-list reader in declaration order; the counts and flags are ints, the money
 * values longs, all zero until read.
 */
package auto.atm.model;

/** One table of the lobby list, as the server's table-list answer sends it. */
public final class TableData {
    public int id;
    /** 1: the table has a password. */
    public int locked;
    public long stake;
    /** The least gold a player needs to sit at the table. */
    public long requiredGold;
    public long maxBet;
    public long step;
    public int players;
    public int maxPlayers;
}
