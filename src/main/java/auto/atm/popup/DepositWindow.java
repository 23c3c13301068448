/*
 * A full-screen window hosting AgentDialog, whose tabs it turns on and off from the partner id,
 * the game's entries and the agent contact in GameState. showTopUpInfo fills the SMS gold amounts
 * and the IAP packs, then calls refreshActions. refreshActions sets the static tab flags, rebuilds
 * the tab table in flag order, selects tab 4 and refreshes the content.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class DepositWindow extends AccountPopupBase {
    public DepositWindow(Window.WindowStyle style, MainGame game) {
        super(style, game);
    }

    @Override
    public final void createContent() {
        // Build a nested AgentDialog as content
        this.content = new AgentDialog(this.game, this);
    }

    /**
     * Flags 3 and 4 are never written here, so the IAP and transfer tabs follow whatever value
     * those static flags already hold.
     */
    public final void refreshActions() {
        // Mode 10 skips everything, including the refresh, so the previous tabs stay in place.
        if (game.settings.getPartnerId() != 10) {
            AgentDialog popup = (AgentDialog) this.content;

            // Card tab available only if mode is not 3 or 5
            if (game.settings.getPartnerId() != 3 && game.settings.getPartnerId() != 5) {
                // tabFlags is static, so these values persist between calls.
                AgentDialog.tabFlags[0] = true;
            } else {
                AgentDialog.tabFlags[0] = false;
            }

            // SMS tab available only if mode is not 0 or 5
            if (game.settings.getPartnerId() != 0 && game.settings.getPartnerId() != 5) {
                AgentDialog.tabFlags[1] = true;
            } else {
                AgentDialog.tabFlags[1] = false;
            }

            // 9029 tab available only if the game has entries
            if (popup.game.entries.size() == 0) {
                AgentDialog.tabFlags[2] = false;
            } else {
                AgentDialog.tabFlags[2] = true;
            }

            // Agent tab available only if contact info is present
            if (GameState.getInstance().contact == null ||
                GameState.getInstance().contact.name == null ||
                GameState.getInstance().contact.name.length() <= 0) {
                AgentDialog.tabFlags[5] = false;
            } else {
                AgentDialog.tabFlags[5] = true;
                // If filling the contact labels throws, the exception is printed and the agent tab
                // stays enabled.
                try {
                    popup.agentPanel.contentLabel.setText(GameState.getInstance().contact.name);
                    popup.agentPanel.contactLabel.setText("Liên hệ: " + GameState.getInstance().contact.phone);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Rebuild the tab layout
            popup.table.clear();
            if (AgentDialog.tabFlags[0]) {
                // The card, 9029, transfer and agent rows get 10 of space above and below; the SMS
                // and IAP rows get none.
                popup.table.add(popup.cardTab).space(10.0F, 0.0F, 10.0F, 0.0F);
                popup.table.row();
            }
            if (AgentDialog.tabFlags[1]) {
                popup.table.add(popup.smsTab);
                popup.table.row();
            }
            if (AgentDialog.tabFlags[2]) {
                popup.table.add(popup.sms9029Tab).space(10.0F, 0.0F, 10.0F, 0.0F);
                popup.table.row();
            }
            if (AgentDialog.tabFlags[3]) {
                popup.table.add(popup.iapTab);
                popup.table.row();
            }
            if (AgentDialog.tabFlags[4]) {
                popup.table.add(popup.transferTab).space(10.0F, 0.0F, 10.0F, 0.0F);
                popup.table.row();
            }
            if (AgentDialog.tabFlags[5]) {
                popup.table.add(popup.agentTab).space(10.0F, 0.0F, 10.0F, 0.0F);
                popup.table.row();
            }
            // Tab 4 is selected whatever flags are on, and refresh then passes on to the content's
            // refresh.
            popup.selectTab(4);
            this.refresh();
        }
    }

    /** The answer to TOPUP_INFO is in GameState: show the SMS amounts and the packs, then the tabs. */
    public final void showTopUpInfo() {
        AgentDialog popup = (AgentDialog) this.content;
        popup.smsPanel.smallOption.titleLabel.setText(GameState.formatCoins(GameState.getInstance().smsGoldSmall) + " Gold");
        popup.smsPanel.largeOption.titleLabel.setText(GameState.formatCoins(GameState.getInstance().smsGoldLarge) + " Gold");
        // The packs are laid out before the tabs are rebuilt. With partner id 10, refreshActions
        // does nothing, so no rebuild or refresh follows.
        popup.iapPanel.showPacks(game);
        refreshActions();
    }
}
