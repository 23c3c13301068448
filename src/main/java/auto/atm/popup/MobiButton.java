package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/**
 * Network button that selects code 0 in CardTopUpPanel.selectNetwork, shown second in the row.
 */
final class MobiButton extends SelectableItem
{
    final CardTopUpPanel panel;

    final AgentDialog screen3;

    MobiButton(final CardTopUpPanel panel, String bgKey, AgentDialog screen)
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
