/*
 * One row read by readRewards; gold is what the reward costs.
 */
package auto.atm.model;

/** A reward (a phone card or an item) and its price in gold; value is a card's face value in VND. */
public class RewardItem {
    public int id;
    public String name = "";
    public String imageUrl = "";
    public long gold;
    public long value;
}
