package auto.atm.popup;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import auto.atm.game.ImageCache;
import auto.atm.component.Window;

public final class AccountInfoPanel extends AccountPopupBase {
    public AccountInfoPanel(Window.WindowStyle style, MainGame game) {
        super(style, game);
    }

    @Override
    public final void buildContent() {
        // Build a nested AccountPopup as the content
        this.content = new AccountPopup(this.style, this);
    }

    @Override
    public final void refresh() {
        AccountPopup popup = (AccountPopup) this.content;
        // The phone field is cleared on every refresh.
        popup.phoneField.setValue("");
        popup.nameField.setVisible(true);

        // Avatar priority: a set avatarIndex, then a non-empty avatarUrl loaded into popup.avatar,
        // otherwise avatar 0.
        if (GameState.getInstance().userInfo.avatarIndex != -1) {
            popup.setAvatar(GameState.getInstance().userInfo.avatarIndex);
        } else if (!GameState.getInstance().userInfo.avatarUrl.equals("")) {
            new ImageCache().load(null, GameState.getInstance().userInfo.avatarUrl, popup.avatar, GameState.getInstance().userInfo.displayName);
        } else {
            popup.setAvatar(0);
        }
        super.refresh();
    }
}
