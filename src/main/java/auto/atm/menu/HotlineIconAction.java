/*
 * Activating this icon dials the stored hotline, falling back to Constants.hotlineNumber when the
 * stored value is empty. This is the same choice the hotline label's click listener makes.
 */
package auto.atm.menu;

import auto.atm.config.Constants;
import auto.atm.MainGame;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class HotlineIconAction extends SelectableItem {

    final MenuScreen owner;
    final MainGame game;
    HotlineIconAction(MenuScreen owner, TextureRegion texture, MainGame game) {
        super(texture);
        this.owner = owner;
        this.game = game;
    }
    @Override
    public final void onActivate() {
        game.platform.call(game.settings.getHotline().equals("")
                    ? Constants.hotlineNumber : game.settings.getHotline());
    }

}
