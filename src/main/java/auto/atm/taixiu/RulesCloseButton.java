/*
 * A button that, when activated, closes the window that hosts its RulesScreen, through that
 * screen's host.
 */
package auto.atm.taixiu;

import auto.atm.widget.SelectableItem;

/** Closes the rules. */
final class RulesCloseButton extends SelectableItem
{
    final RulesScreen screen;

    RulesCloseButton(RulesScreen screen, String image) {
        super(image);
        this.screen = screen;
    }

    @Override
    public final void onActivate() {
        this.screen.host.close();
    }
}
