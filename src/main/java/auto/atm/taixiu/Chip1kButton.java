/*
 * A chip-bar button that, when activated, adds the bar's chip1kValue to the total bet of the bar's
 * owner through TaiXiuScreen.addToTotalBet.
 */
package auto.atm.taixiu;

import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Chip-bar button: adds +1000 to the bet total. */
final class Chip1kButton extends SelectableItem
{
    final BetChipBar panel;
    final TaiXiuScreen screen;

    Chip1kButton(BetChipBar panel, String text, TextureRegion icon, BitmapFont font, Color color, TaiXiuScreen screen) {
        super(text, icon, font, color);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onActivate() {
        // The amount is read from the bar at each tap, so a change to chip1kValue changes what
        // this adds.
        TaiXiuScreen.addToTotalBet(this.panel.owner, this.panel.chip1kValue);
    }
}
