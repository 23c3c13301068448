package auto.atm.popup;

import auto.atm.config.Constants;
import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

final class InviteCancelAllButton extends SelectableItem {
    final InvitePopup popup;

    InviteCancelAllButton(InvitePopup popup, String imageName) {
        super(imageName);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        Constants.confirmed = false;
        // Besides declining, this turns inviteOn off, and nothing in this popup turns it
        // back on.
        GameState.getInstance().inviteOn = false;
        this.popup.host.close();
    }
}
