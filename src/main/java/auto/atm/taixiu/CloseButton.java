/*
 * A button that, when activated, calls leaveTable on the TaiXiuScreen it was given.
 */
package auto.atm.taixiu;

import auto.atm.widget.SelectableItem;

/** Tai Xiu's close button: leaves the rounds (-41) and closes the window. */
final class CloseButton extends SelectableItem
{
    final TaiXiuScreen screen;

    CloseButton(TaiXiuScreen screen, String image) {
        super(image);
        this.screen = screen;
    }

    @Override
    public final void onActivate() {
        this.screen.leaveTable();
    }
}
