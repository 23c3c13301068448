/*
 * A click listener for the Tai image that sends a side-1 bet of the screen's current total.
 */
package auto.atm.taixiu;

import auto.atm.util.ResourceUtil;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tap on the Tai image bets the amount shown on Tai. */
final class TaiClickListener extends ClickListener
{
    final TaiXiuScreen screen;

    TaiClickListener(TaiXiuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // super.clicked runs first, so ClickListener finishes its own click handling before the
        // bet goes out.
        super.clicked(event, x, y);
        ResourceUtil.betTaiXiu((byte)1, TaiXiuScreen.readTotalBet(this.screen));
    }
}
