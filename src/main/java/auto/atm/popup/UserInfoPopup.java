/*
 * Fills the ProfilePopup content with any Player's data and opens the window. At the board screen
 * it hides every account button. On other screens it shows the rename and change-avatar buttons
 * and picks between the Facebook and change-password buttons by the stored login type. It shows
 * the phone only on the player's own profile. The avatar comes from the built-in index, a remote
 * URL or a fallback, and names are cut to 11 characters.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.game.ImageCache;
import auto.atm.model.Player;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class UserInfoPopup extends AccountPopupBase {

    public UserInfoPopup(WindowStyle mode, MainGame mainGame) {
        super(mode, mainGame);
    }

    @Override
    public final void createContent() {
        content = new ProfilePopup(this.game, this);
    }

    public final void show(Player u) {
        ProfilePopup d = ((ProfilePopup) this.content);

        // Outside the lobby and home screens (that is, at a table), all account buttons are hidden.
        if (d.game.currentScreen == d.game.board) {
            d.facebookButton.setVisible(false);
            d.renameButton.setVisible(false);
            d.changePasswordButton.setVisible(false);
            d.changeAvatarButton.setVisible(false);
        } else {
            d.renameButton.setVisible(true);
            d.changeAvatarButton.setVisible(true);
            // A stored login type of 2 shows the Facebook button and hides change-password; any
            // other value, including the 0 that Preferences.getInteger returns for a missing key,
            // does the reverse.
            if (d.game.settings.prefs.getInteger("typelogin") != 2) {
                d.facebookButton.setVisible(false);
                d.changePasswordButton.setVisible(true);
            } else {
                d.facebookButton.setVisible(true);
                d.changePasswordButton.setVisible(false);
            }
        }
        // the phone number is only shown on the player's own profile
        if (u.userName.equals(GameState.getInstance().player.userName)) {
            d.phoneLabel.setVisible(true);
        } else {
            d.phoneLabel.setVisible(false);
        }
        // An avatarIndex of -1 means no built-in avatar: a non-empty avatarUrl is loaded through
        // ImageCache, and an empty URL or a load exception falls back to avatars[0].
        if (u.avatarIndex == -1) {
            if (!u.avatarUrl.equals("")) {
                d.avatar.setVisible(true);
                try {
                    new ImageCache().loadAvatar(null, u.avatarUrl, d.avatar, u.userName);
                } catch (Exception ex) {
                    d.avatar.setDrawable(new TextureRegionDrawable(Assets.getInstance().avatars[0]));
                    ex.printStackTrace();
                }
            } else {
                d.avatar.setVisible(true);
                d.avatar.setDrawable(new TextureRegionDrawable(Assets.getInstance().avatars[0]));
            }
        } else {
            d.avatar.setVisible(true);
            d.avatar.setDrawable(new TextureRegionDrawable(Assets.getInstance().avatars[u.avatarIndex]));
        }
        String txtNameS = u.displayName;
        // Names longer than 11 characters keep their first 11 plus "...", so a 14-character name
        // shows as 14 characters in all, 11 plus the dots.
        if (u.displayName.length() > 11) {
            txtNameS = u.displayName.substring(0, 11) + "...";
        }
        d.nameLabel.setText(txtNameS);
        d.pointsLabel.setText("ID: " + u.id);
        d.goldCountLabel.setText(GameState.formatCoins(u.gold) + " Gold");
        d.maxGoldLabel.setText("Số Gold lớn nhất: " + GameState.formatCoins(u.maxGold));
        // The phone always comes from the logged-in player, not from u; the label is hidden above
        // whenever u is someone else.
        d.phoneLabel.setText("SĐT: " + GameState.getInstance().player.phone);
        d.updatedLabel.setText("Cập nhật: " + u.updatedAt);
        d.updateStats(u.winCount, u.loseCount);

        // The window opens only after every field has been filled, so it never shows the previous
        // player's data.
        this.open();
    }
}
