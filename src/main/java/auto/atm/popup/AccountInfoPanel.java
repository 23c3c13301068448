/*
 * Account info popup whose content is an AccountPopup; refresh clears the phone field, shows the
 * name field, picks an avatar source from the player state, then runs the base refresh.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import auto.atm.game.ImageCache;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class AccountInfoPanel extends AccountPopupBase {
    public AccountInfoPanel(Window.WindowStyle style, MainGame game) {
        super(style, game);
    }

    @Override
    public final void createContent() {
        // Build a nested AccountPopup as the content
        this.content = new AccountPopup(this.game, this);
    }

    @Override
    public final void refresh() {
        // The cast depends on createContent having set content to an AccountPopup.
        AccountPopup popup = (AccountPopup) this.content;
        popup.phoneField.setText("");
        popup.nameField.setVisible(true);

        // A built-in avatar index wins, then a URL load, else avatar 0; e.g. index -1 with no URL
        // shows avatar 0.
        if (GameState.getInstance().player.avatarIndex != -1) {
            popup.setAvatar(GameState.getInstance().player.avatarIndex);
        } else if (!GameState.getInstance().player.avatarUrl.equals("")) {
            new ImageCache().loadAvatar(null, GameState.getInstance().player.avatarUrl, popup.avatar, GameState.getInstance().player.userName);
        } else {
            popup.setAvatar(0);
        }
        super.refresh();
    }
}
