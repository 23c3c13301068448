/*
 * Network button that calls selectNetwork(0) on its selector when activated. In CardTopUpPanel
 * that highlights this button alone.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class MobiButton extends SelectableItem
{
    final NetworkSelector panel;

    final BasePopup screen3;

    MobiButton(final NetworkSelector panel, String bgKey, BasePopup screen)
    {
        super(bgKey);
        this.panel = panel;
        this.screen3 = screen;
    }
    
    @Override
	public final void onActivate()
    {
        panel.selectNetwork(0);
    }
}
