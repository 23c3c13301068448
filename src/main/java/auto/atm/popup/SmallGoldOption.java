/*
 * Gold tile for the smaller SMS package. onPurchase shows the confirm dialog with the formatted
 * smsGoldSmall amount and a 10k fee, and hands it a SmallGoldConfirmListener that performs the
 * send.
 */
package auto.atm.popup;

import auto.atm.game.GameState;

final class SmallGoldOption extends GoldOptionButton
{
    final GoldTopUpPanel panel;

    final AgentDialog screen2;

    SmallGoldOption(final GoldTopUpPanel panel, String title, String price, AgentDialog screen)
    {
        super(panel.dialog, title, price);
        this.panel = panel;
        this.screen2 = screen;
        
    }
    
    @Override
	public final void onPurchase()
    {
        panel.dialog.game.confirmDialog.show("Nhắn tin để nạp " + GameState.formatCoins(GameState.getInstance().smsGoldSmall) + " Gold (phí 10k)?", new SmallGoldConfirmListener(this));
    }
}
