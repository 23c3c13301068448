package auto.atm.popup;

import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

final class ShowWhenReadyAction extends SelectableItem {
    final ProfilePopup owner;

    ShowWhenReadyAction(ProfilePopup owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public final void onActivate() {
        this.owner.game.passwordDialog.refresh();
        // The panel reloads in every case; the password window opens only once logged in.
        if (GameState.getInstance().loggedIn) {
            this.owner.game.passwordDialog.open();
        }
    }
}
