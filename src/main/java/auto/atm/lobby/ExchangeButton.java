/*
 * A bottom-bar button that loads GameState's exchange cards and items, then opens the exchange
 * dialog and closes the waiting dialog only when both lists are non-empty; otherwise it shows
 * ResourceUtil's exchange notice.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import auto.atm.ui.lobby.widget.BaseScreen;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

final class ExchangeButton extends SelectableItem {
    final BaseScreen lobby;
    final MainGame game;

    ExchangeButton(BaseScreen lobby, String text, MainGame game) {
        this.lobby = lobby;
        this.game = game;
        super(text);
    }

    @Override
    public final void onActivate() {
        GameState.getInstance().loadExchangeCards();
        GameState.getInstance().loadExchangeItems();
        // One empty list is enough: with 3 items and 0 cards the notice appears and no dialog
        // opens.
        if (GameState.getInstance().exchangeItems.size() <= 0
                || GameState.getInstance().exchangeCards.size() <= 0) {
            ResourceUtil.showExchangeNotice();
        } else {
            game.exchangeDialog.open();
            game.waitingDialog.close();
        }
    }
}
