/*
 * Handles clicks on a mail row's delete icon by opening the game's confirm dialog with a
 * DeleteConfirmCallback built from this listener; that callback later reads the row, panel and
 * message stored here.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.model.MailMessage;

final class DeleteClickListener
extends ClickListener {
    final MessageRow row;
    final MailPanel mailPanel;
    final MailMessage message;

    DeleteClickListener(MessageRow messageRow, MailPanel mailPanel, MailMessage mailMessage) {
        this.row = messageRow;
        this.mailPanel = mailPanel;
        this.message = mailMessage;
    }

    // The icon sits on the row's bar: the touch stops here, so deleting does not also open the message.
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        event.stop();
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        super.clicked(inputEvent, f, f2);
        // Nothing is removed at this point; the deletion work sits in the callback's execute,
        // which reaches the row and message through this listener's fields.
        this.row.mailPanel.popup.game.confirmDialog.show("B\u1ea1n  mu\u1ed1n x\u00f3a tin nh\u1eafn n\u00e0y?", new DeleteConfirmCallback(this));
    }
}
