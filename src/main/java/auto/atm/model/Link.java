/*
 * Read from the events answer as title, then url; both start empty.
 */
package auto.atm.model;

/** One event of the events carousel: its title and the page a tap opens. */
public final class Link {
    public String title = "";
    public String url = "";
}
