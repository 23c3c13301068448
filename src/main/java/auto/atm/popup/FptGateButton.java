package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/**
 * Network button that selects code 4 in CardTopUpPanel.selectNetwork, shown last in the row.
 */
final class FptGateButton extends SelectableItem
{
    final CardTopUpPanel panel;
    final AgentDialog screen6;

    FptGateButton(final CardTopUpPanel panel, String bgKey, AgentDialog screen)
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
