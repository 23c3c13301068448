/*
 * Filled from the mail list; each readFlag of 0 adds one to GameState's unread count.
 */
package auto.atm.model;

/** One mail of the inbox as the server sends it; readFlag 0 = not read yet. */
public final class MailMessage {
    public int id;
    public String sender = "";
    public String time = "";
    public String content = "";
    public int readFlag;
}
