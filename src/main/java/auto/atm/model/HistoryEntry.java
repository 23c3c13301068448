/*
 * The invite-list reader fills value with gold it has already formatted as text.
 */
package auto.atm.model;

/** One player of the invite list: key is the player's id, value the gold shown beside the name. */
public final class HistoryEntry {
    public long key;
    public String name = "";
    public String alias = "";
    public String value = "";
}
