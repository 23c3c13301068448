/*
 * Button that asks the lobby panel to refresh its info; the profile popup is held only to reach
 * the game.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class RefreshBalanceAction extends SelectableItem {
    final ProfilePopup owner;

    RefreshBalanceAction(ProfilePopup owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public final void onActivate() {
        this.owner.game.lobbyPanel.refreshInfo();
    }
}
