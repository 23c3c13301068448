/*
 * Network button that calls selectNetwork(1) on its selector when activated. In CardTopUpPanel
 * that highlights this button alone.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class VinaButton extends SelectableItem
{
    final NetworkSelector panel;

    final BasePopup screen4;

    VinaButton(final NetworkSelector panel, String bgKey, BasePopup screen)
    {
        super(bgKey);
        this.panel = panel;
        this.screen4 = screen;
    }

    @Override
	public final void onActivate()
    {
        panel.selectNetwork(1);
    }
}
