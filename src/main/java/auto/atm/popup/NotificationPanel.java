/*
 * Mail popup host: show fills the message list only while MailPopup.firstShow is set, then
 * refreshes and opens the popup on every call.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import auto.atm.model.MailMessage;

import java.util.ArrayList;

public final class NotificationPanel extends AccountPopupBase {
    public NotificationPanel(Window.WindowStyle style, MainGame game) {
        super(style, game);
    }

    @Override
    public final void createContent() {
        // Build a nested MailPopup as content
        this.content = new MailPopup(this.game, this);
    }

    public final void show(ArrayList<MailMessage> messages) {
        MailPopup popup = (MailPopup) this.content;
        if (MailPopup.firstShow) {
            MailPanel mailPanel = popup.mailPanel;
            // An empty list shows the empty label; any message hides it.
            if (messages.size() > 0) {
                mailPanel.emptyLabel.setVisible(false);
            } else {
                mailPanel.emptyLabel.setVisible(true);
            }
            // Clearing first drops rows from an earlier fill; each message then becomes one
            // MessageRow on its own table row.
            mailPanel.messageTable.clear();
            for (int i = 0; i < messages.size(); i++) {
                mailPanel.messageTable.add(new MessageRow(mailPanel, messages.get(i))).row();
            }
            MailPopup.firstShow = false;
        }
        this.refresh();
        this.open();
    }
}
