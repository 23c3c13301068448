package auto.atm.c.a.menu;

import auto.atm.core.Callback;
import auto.atm.net.NetworkClient;
import auto.atm.config.Constants;

final class ExitConfirmCallback implements Callback {
    final MenuScreen owner;
    ExitConfirmCallback(MenuScreen owner) {
        this.owner = owner;
    }
    @Override
    public final void onConfirm() {
        // Nothing happens unless networking is enabled. Resources are disposed only when the host
        // has an app, after the connection is closed.
        if (Constants.networkEnabled) {
            NetworkClient.getInstance().disconnect();
            if (owner.host.app != null) {
                owner.host.app.resources.dispose();
            }
            com.badlogic.gdx.h.a.h();
        }
    }
}
