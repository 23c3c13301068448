/*
 * Two strings that start empty, so readers never see null before data is set.
 */
package auto.atm.model;

/** The top-up agents as the server lists them: the text shown and the contact to copy. */
public class AgentInfo {
    public String name = "";
    public String phone = "";
}
