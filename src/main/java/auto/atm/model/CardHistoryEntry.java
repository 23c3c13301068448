/*
 * Filled one per row by the transfer-history reader; the strings start empty.
 */
package auto.atm.model;

/** One gold transfer: the other account's id, the signed amount and when ("date time"). */
public class CardHistoryEntry {
    public String code = "";
    public long amount;
    public String timestamp = "";
}
