/*
 * A Runnable that writes the message captured at creation into the marquee's text label once it is
 * run.
 */
package auto.atm.widget;

final class SetMarqueeMessageTask implements Runnable {
    final MarqueeLabel marquee;
    final String message;

    SetMarqueeMessageTask(MarqueeLabel marquee, String message) {
        this.marquee = marquee;
        this.message = message;
    }

    @Override
    public void run() {
        marquee.text.setText(message);
    }
}
