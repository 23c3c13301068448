/*
 * A bottom-bar button whose tap passes GameState's current mail list to the mail dialog's show
 * method, so the dialog gets whatever mails are loaded at that moment.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import auto.atm.ui.lobby.widget.BaseScreen;
import auto.atm.widget.SelectableItem;

final class MailButton extends SelectableItem {
    final BaseScreen lobby;
    final MainGame game;

    MailButton(BaseScreen lobby, String text, MainGame game) {
        this.lobby = lobby;
        this.game = game;
        super(text);
    }

    @Override
    public final void onActivate() {
        game.mailDialog.show(GameState.getInstance().mails);
    }
}
