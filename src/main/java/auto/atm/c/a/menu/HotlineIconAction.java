package auto.atm.c.a.menu;

import auto.atm.config.Constants;
import auto.atm.host.GameHost;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.g2d.ai;

/**
 * Hotline icon on the menu.
 */
final class HotlineIconAction extends SelectableItem {

    final MenuScreen owner;
    final GameHost game;
    HotlineIconAction(MenuScreen owner, ai texture, GameHost game) {
        super(texture);
        this.owner = owner;
        this.game = game;
    }
    @Override
    public final void onActivate() {
        // Dial the stored hotline, or Constants.hotlineNumber when the stored value is the empty
        // string.
        game.app.phone.call(game.app.settings.getHotline().equals("")
                    ? Constants.hotlineNumber : game.app.settings.getHotline());
    }

}
