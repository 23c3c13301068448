package auto.atm.popup;

import auto.atm.state.Phase;
import auto.atm.widget.SelectableItem;

final class ShowWhenReadyAction extends SelectableItem {
    final ProfilePopup owner;

    ShowWhenReadyAction(ProfilePopup owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public final void onActivate() {
        this.owner.game.session.menuPanel.reload();
        // The panel reloads in every phase; the confirm popup opens only in READY.
        if (this.owner.game.session.phase == Phase.READY) {
            this.owner.game.session.confirmPopup.show();
        }
    }
}
