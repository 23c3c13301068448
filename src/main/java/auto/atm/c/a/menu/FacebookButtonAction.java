package auto.atm.c.a.menu;

import auto.atm.game.GameState;
import auto.atm.config.Constants;
import auto.atm.host.GameHost;
import auto.atm.widget.SelectableItem;

final class FacebookButtonAction extends SelectableItem {
    final MenuScreen owner;
    final GameHost game;
    FacebookButtonAction(MenuScreen owner, String texture, GameHost game) {
        super(texture);
        this.owner = owner;
        this.game = game;
    }
    @Override
    public final void onActivate() {
        // With the feature flag off, only a locked-feature message is shown. Otherwise the menu
        // state is set to 2 and the Facebook screen opens before the login call.
        if (Constants.featureEnabled) {
            GameState.gameStarted = true;
            owner.state = 2;
            game.facebookScreen.open();
            game.app.phone.loginWithFacebook();
            owner.started = true;
        } else {
            game.messageBox.show("Chức năng này đang tạm khóa !");
        }
    }

}
