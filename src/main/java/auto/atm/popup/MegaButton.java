package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/**
 * Network button that selects code 5 in CardTopUpPanel.selectNetwork, shown fourth in the row.
 */
final class MegaButton extends SelectableItem
{
    final CardTopUpPanel panel;

    final AgentDialog screen5;

    MegaButton(final CardTopUpPanel panel, String bgKey, AgentDialog screen)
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
