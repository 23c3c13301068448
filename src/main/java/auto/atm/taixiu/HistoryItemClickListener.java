/*
 * When a history slot is clicked, shows that slot's value in the history dialog's session label,
 * asks the server for that session's details and plays a short pulse on the slot.
 */
package auto.atm.taixiu;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;

final class HistoryItemClickListener extends ClickListener
{
    final DiceHistoryPanel panel;
    final MainGame screen;
    final int index;

    HistoryItemClickListener(DiceHistoryPanel panel, MainGame screen, int index) {
        this.panel = panel;
        this.screen = screen;
        this.index = index;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        HistoryDialog dialog = this.screen.historyDialog;
        int session = this.panel.slots[this.index].value;
        // The cast requires the dialog content to be a SessionHistoryScreen; any other type throws
        // ClassCastException.
        SessionHistoryScreen detail = (SessionHistoryScreen)dialog.content;
        String sessionText = String.valueOf(session);
        detail.sessionIdLabel.setText("Phi\u00ean " + sessionText);
        int requestedSession = this.panel.slots[this.index].value;

        // Request the details of the selected session
        try {
            // The packet holds the fixed command byte shown, followed by the session as a 4-byte
            // int. Failures are only printed, so the pulse below still runs.
            Packet packet = new Packet((byte)-39);
            packet.out.writeInt(requestedSession);
            NetworkClient.getInstance().send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ScaleToAction shrink = Actions.scaleTo(1.0F, 1.0F, 0.2F);
        shrink.setInterpolation(com.badlogic.gdx.math.Interpolation.bounceOut);
        // The slot grows to 1.3 over 0.2 s, then bounces back to 1; the face's center origin keeps
        // it in place.
        this.panel.slots[this.index].addAction(Actions.sequence(Actions.scaleTo(1.3F, 1.3F, 0.2F), shrink));
    }
}
