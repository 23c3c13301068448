/*
 * Filled by the top-players reader; unlike the other models, name starts as null.
 */
package auto.atm.model;

/** One line of the top-players list. */
public final class PlayerInfo {
    public int rank;
    public String name;
    /** Index into Assets.avatars. */
    public int avatar;
    public long gold;
}
