/*
 * Network button that calls selectNetwork(4) on its selector when activated. In CardTopUpPanel
 * that highlights this button alone.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class FptGateButton extends SelectableItem
{
    final NetworkSelector panel;
    final BasePopup screen6;

    FptGateButton(final NetworkSelector panel, String bgKey, BasePopup screen)
    {
        super(bgKey);
        this.panel = panel;
        this.screen6 = screen;
    }
    
    @Override
	public final void onActivate()
    {
        panel.selectNetwork(4);
    }
}
