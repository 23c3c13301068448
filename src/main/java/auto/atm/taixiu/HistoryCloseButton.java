/*
 * A button that, when activated, closes the window that hosts its HistoryScreen, through that
 * screen's host.
 */
package auto.atm.taixiu;

import auto.atm.widget.SelectableItem;

/** Closes the bet history. */
final class HistoryCloseButton extends SelectableItem
{
    final HistoryScreen screen;

    HistoryCloseButton(HistoryScreen screen, String image) {
        super(image);
        this.screen = screen;
    }

    @Override
    public final void onActivate() {
        this.screen.host.close();
    }
}
