/*
 * The exchange-history reader puts the status text into amount.
 */
package auto.atm.model;

/** One reward exchange: what was exchanged, its status and when ("date time"). */
public class TransactionRecord {
    public String title = "";
    public String amount = "";
    public String timestamp = "";
}
