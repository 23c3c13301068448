/*
 * A click listener for the Xiu image that sends a side-2 bet of the screen's current total.
 */
package auto.atm.taixiu;

import auto.atm.util.ResourceUtil;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tap on the Xiu image bets the amount shown on Xiu. */
final class XiuClickListener extends ClickListener
{
    final TaiXiuScreen screen;

    XiuClickListener(TaiXiuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // super.clicked runs first, so ClickListener finishes its own click handling before the
        // bet goes out.
        super.clicked(event, x, y);
        ResourceUtil.betTaiXiu((byte)2, TaiXiuScreen.readTotalBet(this.screen));
    }
}
