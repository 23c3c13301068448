/*
 * Button that refreshes the rename dialog on every click and opens it only when it is not already
 * showing.
 */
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
        this.owner.game.renameDialog.refresh();
        if (!this.owner.game.renameDialog.showing) {
            this.owner.game.renameDialog.open();
        }
    }
}
