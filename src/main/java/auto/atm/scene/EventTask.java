/*
 * Runnable that turns its event index into a hand name from HANDS and passes that text to the
 * seat's showScore.
 */
package auto.atm.scene;

/** Shows the hand kind (0..8) of the row being compared under the seat. */
final class EventTask implements Runnable {
    static final String[] HANDS = {"Mậu thầu", "Đôi", "Thú", "Sám cô", "Sảnh", "Thùng", "Cù lũ", "Tứ quý", "Thùng phá sảnh"};
    final ArrangeSeat owner;
    final int event;

    EventTask(ArrangeSeat owner, int event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        // An event outside 0..8 throws ArrayIndexOutOfBoundsException here.
        owner.showScore(HANDS[event]);
    }
}
