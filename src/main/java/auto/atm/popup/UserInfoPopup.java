package auto.atm.popup;

import auto.atm.component.Window$WindowStyle;
import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.game.ImageCache;
import auto.atm.model.UserInfo;
import auto.atm.state.ScreenState;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class UserInfoPopup extends AccountPopupBase {

    public UserInfoPopup(Window$WindowStyle mode, MainGame mainGame) {
        super(mode, mainGame);
    }

    @Override
    public final void createContent() {
        content = new ProfilePopup(this.game, this);
    }

    /**
     * Fills the profile popup from u, then opens it.
     */
    public final void updateUserInfo(UserInfo u) {
        ProfilePopup d = ((ProfilePopup) this.content);

        // Outside the lobby and home screens, all account buttons are hidden.
        if (d.game.mainScreen.state != ScreenState.LOBBY && d.game.mainScreen.state != ScreenState.HOME) {
            d.socialButton.setVisible(false);
            d.renameButton.setVisible(false);
            d.passwordButton.setVisible(false);
            d.editButton.setVisible(false);
        } else {
            d.renameButton.setVisible(true);
            d.editButton.setVisible(true);
            // A typelogin of 2 shows the social button in place of the password button.
            if (d.game.storage.preferences.getInt("typelogin") != 2) {
                d.socialButton.setVisible(false);
                d.passwordButton.setVisible(true);
            } else {
                d.socialButton.setVisible(true);
                d.passwordButton.setVisible(false);
            }
        }
        // the phone number is only shown on the player's own profile
        if (u.username.equals(GameState.getInstance().user.username)) {
            d.phoneLabel.setVisible(true);
        } else {
            d.phoneLabel.setVisible(false);
        }
        // An avatarIndex of -1 means use avatarUrl. An empty URL, or an exception while loading,
        // falls back to avatars[0].
        if (u.avatarIndex == -1) {
            if (!u.avatarUrl.equals("")) {
                d.avatar.setVisible(true);
                try {
                    new ImageCache().loadAvatar(null, u.avatarUrl, d.avatar, u.username);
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
        // Names over 11 characters are cut to 11 plus "...". A 14-character name therefore shows
        // its first 11 characters followed by "...".
        if (u.displayName.length() > 11) {
            txtNameS = u.displayName.substring(0, 11) + "...";
        }
        d.nameLabel.setText(txtNameS);
        d.idLabel.setText("ID: " + u.id);
        d.balanceLabel.setText(GameState.formatMoney(u.gold) + " Gold");
        d.maxGoldLabel.setText("Số Gold lớn nhất: " + GameState.formatMoney(u.maxGold));
        // The text always comes from the signed-in user, not from u. The label is only visible on
        // the player's own profile.
        d.phoneLabel.setText("SĐT: " + GameState.getInstance().user.phone);
        d.updateLabel.setText("Cập nhật: " + u.updatedAt);
        d.setRecord(u.winCount, u.loseCount);

        this.open();
    }
}
