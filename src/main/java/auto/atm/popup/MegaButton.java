/*
 * Network button that calls selectNetwork(5) on its selector when activated. In CardTopUpPanel
 * that highlights this button alone.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class MegaButton extends SelectableItem
{
    final NetworkSelector panel;

    final BasePopup screen5;

    MegaButton(final NetworkSelector panel, String bgKey, BasePopup screen)
    {
        super(bgKey);
        this.panel = panel;
        this.screen5 = screen;
    }

    @Override
	public final void onActivate()
    {
        panel.selectNetwork(5);
    }
}
