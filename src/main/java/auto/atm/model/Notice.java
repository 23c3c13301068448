/*
 * Read from the notices answer as title, then content, one per tab.
 */
package auto.atm.model;

/** One notice of the notice list: its tab title and its text. */
public final class Notice {
    public String title = "";
    public String content = "";
}
