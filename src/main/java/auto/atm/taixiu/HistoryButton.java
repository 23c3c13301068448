/*
 * A button whose activation only sends the Tai Xiu history request. Nothing opens on the tap
 * itself.
 */
package auto.atm.taixiu;

import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Asks for the player's Tai Xiu bets; the answer fills and opens the history. */
final class HistoryButton extends SelectableItem
{
    final TaiXiuScreen screen;

    HistoryButton(TaiXiuScreen screen, String text, TextureRegion image) {
        super(text, image);
        this.screen = screen;
    }

    @Override
    public final void onActivate() {
        ResourceUtil.taiXiuHistory();
    }
}
