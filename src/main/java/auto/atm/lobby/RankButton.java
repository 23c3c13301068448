package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import auto.atm.model.PlayerInfo;
import auto.atm.widget.SelectableItem;

final class RankButton extends SelectableItem {
    final RankPopup popup;
    final MainGame game;

    RankButton(RankPopup popup, String text, MainGame game) {
        this.popup = popup;
        this.game = game;
        super(text);
    }

    @Override
    public final void onActivate() {
        // A tap toggles the panel. Closing goes through hide(). Opening fills it with the top
        // players the server last sent.
        if (popup.isVisible()) {
            popup.hide();
        } else {
            // With no top players loaded, a tap on a closed panel does nothing.
            if (GameState.getInstance().topPlayers.size() > 0) {
                popup.rankTable.clear();
                for (PlayerInfo info : GameState.getInstance().topPlayers) {
                    popup.rankTable.add(new RankRow(popup, info)).row();
                }
                popup.setVisible(true);
            }

        }
    }
}
