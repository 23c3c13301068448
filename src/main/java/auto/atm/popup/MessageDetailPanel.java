/*
 * Builds the message detail view as a 1384 by 808 group: a back button at the top right, sender
 * and time labels beneath it, and a scrolling content label filling the rest.
 * MailPanel.showMessage writes the text into the three labels and toggles whether this view is
 * visible.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import auto.atm.core.Assets;
import auto.atm.widget.SelectableItem;

final class MessageDetailPanel
extends Group {
    final MailPanel mailPanel;
    private SelectableItem backButton;
    Label fromLabel;
    Label timeLabel;
    Label contentLabel;
    private ScrollPane contentScroll;

    public MessageDetailPanel(MailPanel mailPanel) {
        this.mailPanel = mailPanel;
        this.setSize(1384.0f, 808.0f);
        // The back button is given the same MailPanel as this panel, so both reach the same list
        // view.
        this.backButton = new BackButton(this, "ic_back", mailPanel);
        this.addActor(this.backButton);
        this.backButton.setPosition(this.getWidth() - this.backButton.getWidth() - 10.0f, this.getHeight() - this.backButton.getHeight() - 10.0f);
        this.fromLabel = new Label("T\u1eeb: ", Assets.getInstance().detailFont);
        this.fromLabel.setPosition(10.0f, this.getHeight() - 70.0f);
        this.addActor(this.fromLabel);
        this.timeLabel = new Label("L\u00fac: ", Assets.getInstance().detailFont);
        // The time label sits 50 pixels below the sender label, which itself is 70 pixels below
        // the top.
        this.timeLabel.setPosition(this.fromLabel.getX(), this.fromLabel.getY() - 50.0f);
        this.addActor(this.timeLabel);
        this.contentLabel = new Label("noi dung", Assets.getInstance().detailFont);
        this.contentLabel.setWrap(true);
        // The label's text is aligned to the top-left (value 10) and each wrapped line to the left
        // (value 8), so short messages begin at the top-left corner.
        this.contentLabel.setAlignment(10, 8);
        this.contentScroll = new ScrollPane(this.contentLabel);
        // The pane is 140 pixels shorter than the panel, which keeps it below the two header
        // labels, and 20 pixels narrower with a 10-pixel left inset.
        this.contentScroll.setSize(this.getWidth() - 20.0f, this.getHeight() - 140.0f);
        this.contentScroll.setPosition(10f, 0.0f);
        this.addActor(this.contentScroll);
    }
}
