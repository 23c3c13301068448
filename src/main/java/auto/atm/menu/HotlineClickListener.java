/*
 * On click, dials the hotline stored in settings, or Constants.hotlineNumber when the stored value
 * is an empty string. getHotline must not return null, because equals is called on its result.
 */
package auto.atm.menu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.config.Constants;
import auto.atm.MainGame;

final class HotlineClickListener extends ClickListener {
    final MenuScreen owner;
    final MainGame game;
    HotlineClickListener(MenuScreen owner,  MainGame game) {
        this.owner = owner;
        this.game = game;
    }
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        game.platform.call(game.settings.getHotline().equals("")
                    ? Constants.hotlineNumber : game.settings.getHotline());
    }

}
