package auto.atm.menu;

import auto.atm.core.Callback;
import auto.atm.net.NetworkClient;
import auto.atm.config.Constants;

final class ExitConfirmCallback implements Callback {
    final MenuScreen owner;
    ExitConfirmCallback(MenuScreen owner) {
        this.owner = owner;
    }
    @Override
    public final void execute() {
        // The connection is closed and resources are disposed only when networking is enabled;
        // the game exits either way.
        if (Constants.networkEnabled) {
            NetworkClient.getInstance().disconnect();
            auto.atm.core.Assets.getInstance().dispose();
        }
        com.badlogic.gdx.Gdx.app.exit();
    }
}
