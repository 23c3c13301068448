/*
 * When Constants.featureEnabled is set, the button starts a Facebook login. It marks the game as
 * started, sets the menu's state to 2 and started flag, and opens the waiting dialog. Otherwise it
 * only sets a message on the message dialog.
 */
package auto.atm.menu;

import auto.atm.game.GameState;
import auto.atm.config.Constants;
import auto.atm.MainGame;
import auto.atm.widget.SelectableItem;

final class FacebookButtonAction extends SelectableItem {
    final MenuScreen owner;
    final MainGame game;
    FacebookButtonAction(MenuScreen owner, String texture, MainGame game) {
        super(texture);
        this.owner = owner;
        this.game = game;
    }
    @Override
    public final void onActivate() {
        if (Constants.featureEnabled) {
            GameState.gameStarted = true;
            owner.state = 2;
            game.waitingDialog.open();
            game.platform.loginWithFacebook();
            owner.started = true;
        } else {
            game.messageDialog.setMessage("Chức năng này đang tạm khóa !");
        }
    }

}
