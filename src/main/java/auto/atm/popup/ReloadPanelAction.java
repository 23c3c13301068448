package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class ReloadPanelAction extends SelectableItem {
    final ProfilePopup owner;

    ReloadPanelAction(ProfilePopup owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public final void onActivate() {
        this.owner.game.session.menuPanel.reload();
        // Shows the window only when hidden, so a reload never re-shows one that is already open.
        if (!this.owner.game.session.popupWindow.visible) {
            this.owner.game.session.popupWindow.show();
        }
    }
}
