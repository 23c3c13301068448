/*
 * Filled from the top-up answer's pack list in id, gold, price order.
 */
package auto.atm.model;

/** An in-app purchase pack: the store's product id, the gold it gives and its price in VND. */
public class GoldPack {
    public String id = "";
    public long gold;
    public long price;
}
