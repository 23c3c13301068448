/*
 * Gold tile for the larger SMS package. onPurchase shows the confirm dialog with the formatted
 * smsGoldLarge amount and a 15k fee, and hands it a LargeGoldConfirmListener that performs the
 * send.
 */
package auto.atm.popup;

import auto.atm.game.GameState;

final class LargeGoldOption extends GoldOptionButton
{
    final GoldTopUpPanel panel;

    final AgentDialog screen3;

    LargeGoldOption(final GoldTopUpPanel panel, String title, String price, AgentDialog screen)
    {
        super(panel.dialog, title, price);
        this.panel = panel;
        this.screen3 = screen;
    }

    @Override
	public final void onPurchase()
    {
        panel.dialog.game.confirmDialog.show("Nhắn tin để nạp " + GameState.formatCoins(GameState.getInstance().smsGoldLarge) + " Gold (phí 15k)?", new LargeGoldConfirmListener(this));
    }
}
