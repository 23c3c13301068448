/*
 * Handles a click on the table's seat area. With the table closed it only changes the options
 * panel. Otherwise mode 0 opens the profile dialog for the local player, and other modes clear
 * every seat highlight and toggle the options panel.
 */
package auto.atm.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.lobby.widget.Board;

final class TableSeatClickListener extends ClickListener {
    final BaseScreen owner;
    final Board info;

    TableSeatClickListener(BaseScreen owner, Board info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Never changes, so each "optionsVisible ? false : enabled" below equals !optionsVisible.
        boolean enabled = true;
        super.clicked(event, x, y);
        if (!GameState.getInstance().tableClosed) {
            if (this.owner.mode == 0) {
                this.info.game.profileDialog.show(GameState.getInstance().player);
            } else {
                for (int i = 0; i < this.info.seatCount; ++i) {
                    this.info.seats[i].highlight.setVisible(false);
                }
                // With four or fewer seats and a game type other than 3, all three flags flip
                // together: hidden options give (true, true, true). The other branch gives (false,
                // true, true).
                if (this.info.seatCount <= 4 && this.info.game.currentRoom.gameType != 3) {
                    this.owner.showOptions(!this.owner.optionsVisible, !this.owner.optionsVisible, this.owner.optionsVisible ? false : enabled);
                } else {
                    this.owner.showOptions(false, !this.owner.optionsVisible, this.owner.optionsVisible ? false : enabled);
                }
            }
        } else {
            // A closed table keeps the first and third flags false and flips only the second.
            this.owner.showOptions(false, this.owner.optionsVisible ? false : enabled, false);
        }
    }
}
