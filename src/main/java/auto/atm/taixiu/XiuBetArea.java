/*
 * A bet area that, when activated, bets on side 2 (Xiu) the total read from the screen at that
 * moment.
 */
package auto.atm.taixiu;

import auto.atm.widget.SelectableItem;

import auto.atm.util.ResourceUtil;

/** The Xiu bet area: bets the amount shown on Xiu. */
final class XiuBetArea extends SelectableItem
{
    final TaiXiuScreen screen;

    XiuBetArea(TaiXiuScreen screen, String image) {
        super(image);
        this.screen = screen;
    }

    @Override
    public final void onActivate() {
        ResourceUtil.betTaiXiu((byte)2, TaiXiuScreen.readTotalBet(this.screen));
    }
}
