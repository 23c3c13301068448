/*
 * All three values are strings fixed at construction; nothing can change them afterwards.
 */
package auto.atm.model;

/** An entry of the shop window. */
public class PendingItem {
    public final String name;
    public final String price;
    public final String gold;

    public PendingItem(String name, String price, String gold) {
        this.name = name;
        this.price = price;
        this.gold = gold;
    }
}
