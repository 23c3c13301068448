package auto.atm.popup;

import auto.atm.state.Phase;
import auto.atm.widget.SelectableItem;

final class ConfirmAndHideAction extends SelectableItem {
    final ProfilePopup owner;

    ConfirmAndHideAction(ProfilePopup owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public final void onActivate() {
        // Outside READY, or with the transfer popup already open, the click does nothing and this
        // popup stays open.
        if (this.owner.game.session.phase == Phase.READY && !this.owner.game.session.transferPopup.visible) {
            this.owner.game.session.transferPopup.show();
            this.owner.manager.hide();
        }
    }
}
