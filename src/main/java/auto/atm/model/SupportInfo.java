/*
 * Immutable set of the three support strings, built in one step from the support answer. There are
 * no setters, so a new answer replaces the whole object, and the getters return the stored strings
 * unchanged.
 */
package auto.atm.model;

/** The support contacts the server sends: customer care (hotline), fanpage and mail. */
public final class SupportInfo {
    private final String customerCare;
    private final String fanpage;
    private final String mail;

    public SupportInfo(String customerCare, String fanpage, String mail) {
        this.customerCare = customerCare;
        this.fanpage = fanpage;
        this.mail = mail;
    }

    public String getCustomerCare() {
        return customerCare;
    }

    public String getFanpage() {
        return fanpage;
    }

    public String getMail() {
        return mail;
    }
}
