/*
 * A bet area that, when activated, bets on side 1 (Tai) the total read from the screen at that
 * moment.
 */
package auto.atm.taixiu;

import auto.atm.widget.SelectableItem;

import auto.atm.util.ResourceUtil;

/** The Tai bet area: bets the amount shown on Tai. */
final class TaiBetArea extends SelectableItem
{
    final TaiXiuScreen screen;

    TaiBetArea(TaiXiuScreen screen, String image) {
        super(image);
        this.screen = screen;
    }

    @Override
    public final void onActivate() {
        ResourceUtil.betTaiXiu((byte)1, TaiXiuScreen.readTotalBet(this.screen));
    }
}
