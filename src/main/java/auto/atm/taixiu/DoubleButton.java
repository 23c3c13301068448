/*
 * A chip-bar button that, when activated, doubles the total bet of the bar's owner through
 * TaiXiuScreen.doubleTotalBet.
 */
package auto.atm.taixiu;

import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Chip-bar button: doubles the bet total. */
final class DoubleButton extends SelectableItem
{
    final BetChipBar panel;
    final TaiXiuScreen screen;

    DoubleButton(BetChipBar panel, String text, TextureRegion icon, BitmapFont font, Color color, TaiXiuScreen screen) {
        super(text, icon, font, color);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onActivate() {
        // The owner is read from the bar at each tap, not kept in this button.
        TaiXiuScreen.doubleTotalBet(this.panel.owner);
    }
}
