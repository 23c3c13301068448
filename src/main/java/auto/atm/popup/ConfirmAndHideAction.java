package auto.atm.popup;

import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

final class ConfirmAndHideAction extends SelectableItem {
    final ProfilePopup owner;

    ConfirmAndHideAction(ProfilePopup owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public final void onActivate() {
        // Before login, or with the avatar picker already open, the click does nothing and this
        // popup stays open.
        if (GameState.getInstance().loggedIn && !this.owner.game.avatarDialog.showing) {
            this.owner.game.avatarDialog.open();
            this.owner.host.close();
        }
    }
}
