/*
 * A menu entry that replaces the owner's bet amount with the bar's chip1mValue. Chip1mButton, by
 * contrast, adds that value to the total bet.
 */
package auto.atm.taixiu;

import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Menu entry that sets the owner's bet amount to the chip bar's chip1mValue when activated.
 */
final class Set1mBetAction extends SelectableItem
{
    final BetChipBar panel;
    final TaiXiuScreen screen;

    Set1mBetAction(BetChipBar panel, String text, com.badlogic.gdx.graphics.g2d.TextureRegion icon, BitmapFont font, Color color, TaiXiuScreen screen) {
        super(text, icon, font, color);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onActivate() {
        // The value is read at each activation, so later changes to chip1mValue take effect.
        this.panel.owner.setBetAmount(this.panel.chip1mValue);
    }
}
