/*
 * The OK button of the card exchange, which keeps the exchange group for the selected card and the
 * popup for access to the game.
 */
package auto.atm.popup;

import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

/** The card exchange's OK: asks to confirm the selected card, then ConfirmClickListener requests it. */
final class ConfirmButton extends SelectableItem {
    final CardTopUpGroup topUpGroup;
    final RewardExchangePopup screen;

    ConfirmButton(CardTopUpGroup topUpGroup, String region, RewardExchangePopup screen) {
        super(region);
        this.topUpGroup = topUpGroup;
        this.screen = screen;
    }

    @Override
    public final void onActivate() {
        // Builds the prompt from the selected card's value and gold price, both through
        // formatCoins. Nothing is requested here, because ConfirmClickListener gets this button
        // and acts on confirm.
        screen.game.confirmDialog.show("Đổi thẻ " + GameState.formatCoins(topUpGroup.selectedItem.value) + " VNĐ với giá "
                + GameState.formatCoins(topUpGroup.selectedItem.gold) + " Gold?", new ConfirmClickListener(this));
    }
}
