/*
 * A button that, when activated, opens the game's taiXiuRulesDialog, which it reaches through its
 * TaiXiuScreen.
 */
package auto.atm.taixiu;

import auto.atm.widget.SelectableItem;

/** Opens the rules. */
final class GuideButton extends SelectableItem
{
    final TaiXiuScreen screen;

    GuideButton(TaiXiuScreen screen, String image) {
        super(image);
        this.screen = screen;
    }

    @Override
    public final void onActivate() {
        this.screen.game.taiXiuRulesDialog.open();
    }
}
