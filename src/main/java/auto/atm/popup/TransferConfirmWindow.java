/*
 * Account window for confirming a gold transfer. createContent builds a GoldTransferPanel, and
 * show fills it with the recipient, amount and fee and then opens the window.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import auto.atm.MainGame;
import auto.atm.game.GameState;

/**
 * Account popup whose content is a GoldTransferPanel.
 */
public final class TransferConfirmWindow extends AccountPopupBase {

    public TransferConfirmWindow(WindowStyle mode, MainGame mainGame) {
        super(mode, mainGame);
    }

    @Override
    public final void createContent() {
        content = new GoldTransferPanel(this.game, this);
    }

    /** The answer to -72: shows the recipient and the amount, kept for the confirm (-76). */
    public final void show(long recipientId, String name, long amount, long fee) {
        GoldTransferPanel panel = (GoldTransferPanel) content;
        // Only recipientId and amount are stored as values. The name and fee exist only as label
        // text.
        panel.recipientId = recipientId;
        panel.amount = amount;
        panel.nameValue.setText(name);
        panel.idValue.setText(String.valueOf(recipientId));
        panel.goldValue.setText(GameState.formatGroup(amount));
        panel.feeValue.setText(GameState.formatGroup(fee));
        // open comes last, so the window appears with this transfer's values already in place.
        open();
    }
}
