/*
 * Menu item whose activation clears the bet amount, reaching it through the owner of the chip bar
 * it was built with rather than through the screen reference it also holds.
 */
package auto.atm.taixiu;

import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class ClearTextAction extends SelectableItem
{
    final BetChipBar panel;
    final TaiXiuScreen screen;

    ClearTextAction(BetChipBar panel, String text, com.badlogic.gdx.graphics.g2d.TextureRegion icon, BitmapFont font, Color color, TaiXiuScreen screen) {
        super(text, icon, font, color);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onActivate() {
        this.panel.owner.clearBetAmount();
    }
}
