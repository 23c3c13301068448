/*
 * Holds the mail view inside the mail popup: a scrolling table of message rows, an empty-list
 * label, and a MessageDetailPanel layered over them, all at 1384 by 808. showMessage switches
 * between the list and the detail view by toggling visibility, filling the detail labels from the
 * message it is given. Rows built elsewhere use the three icon drawables kept here and remove
 * themselves from messageTable once a delete is confirmed.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.core.Assets;
import auto.atm.model.MailMessage;

final class MailPanel
extends Group {
    final MailPopup popup;
    Table messageTable;
    private ScrollPane scrollPane;
    com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable mailIcon;
    com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable readMailIcon;
    com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable closeIcon;
    Label emptyLabel;
    private MessageDetailPanel detailPanel;

    public MailPanel(MailPopup mailPopup) {
        this.popup = mailPopup;
        this.setSize(1384.0f, 808.0f);
        this.messageTable = new Table();
        // Align value 10 is top plus left in libGDX, so rows pile up from the top-left corner and
        // do not float in the middle.
        this.messageTable.align(10);
        this.scrollPane = new ScrollPane(this.messageTable);
        this.addActor(this.scrollPane);
        // The pane is 20 pixels shorter than the panel and raised by 10, leaving a 10-pixel margin
        // above and below.
        this.scrollPane.setSize(this.getWidth(), this.getHeight() - 20.0f);
        this.scrollPane.setScrollingDisabled(true, false);
        this.scrollPane.setPosition(0.0f, 10f);
        this.mailIcon = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("ic_mail"));
        this.readMailIcon = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("ic_mail_dadoc"));
        this.closeIcon = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("ic_x"));
        this.emptyLabel = new Label("B\u1ea1n kh\u00f4ng c\u00f3 th\u01b0 n\u00e0o!", Assets.getInstance().labelFont);
        // The empty label covers the whole panel with centred text, and it starts hidden.
        this.emptyLabel.setSize(this.getWidth(), this.getHeight());
        this.emptyLabel.setPosition(0.0f, 0.0f);
        this.emptyLabel.setAlignment(1);
        this.emptyLabel.setVisible(false);
        this.addActor(this.emptyLabel);
        this.detailPanel = new MessageDetailPanel(this);
        // The detail panel is added last, so it is drawn over the list whenever it is visible.
        this.addActor(this.detailPanel);
        this.detailPanel.setVisible(false);
    }

    // Shows the detail view for a message, or the message list when null
    public final void showMessage(MailMessage mailMessage) {
        if (mailMessage != null) {
            // Hiding the list's pane also stops it from catching touches meant for the detail
            // view.
            this.scrollPane.setVisible(false);
            this.detailPanel.setVisible(true);
            MessageDetailPanel messageDetailPanel = this.detailPanel;
            // A new message's text overwrites the labels each time, so the detail view never holds
            // onto an earlier message.
            messageDetailPanel.fromLabel.setText("T\u1eeb: " + mailMessage.sender);
            messageDetailPanel.timeLabel.setText("L\u00fac: " + mailMessage.time);
            messageDetailPanel.contentLabel.setText(mailMessage.content);
            System.out.println("messInfo.noiDung: " + mailMessage.content);
        } else {
            this.scrollPane.setVisible(true);
            this.detailPanel.setVisible(false);
        }
    }
}
