package auto.atm.c.a.menu;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.config.Constants;
import auto.atm.host.GameHost;

/**
 * Click handler on the hotline label.
 */
final class HotlineClickListener extends ClickListener {
    final MenuScreen owner;
    final GameHost game;
    HotlineClickListener(MenuScreen owner,  GameHost game) {
        this.owner = owner;
        this.game = game;
    }
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Dial the stored hotline, or Constants.hotlineNumber when the stored value is the empty
        // string.
        game.app.phone.call(game.app.settings.getHotline().equals("")
                    ? Constants.hotlineNumber : game.app.settings.getHotline());
    }

}
