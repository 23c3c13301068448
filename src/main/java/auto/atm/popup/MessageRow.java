/*
 * Builds one row of the mail list from a message: a bar button carrying a read-state icon, a label
 * with the message id, and a delete icon. Clicking the bar opens the message through
 * MessageRowButton, and clicking the delete icon goes through DeleteClickListener to the confirm
 * dialog.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.model.MailMessage;
import auto.atm.widget.SelectableItem;

final class MessageRow
extends Group {
    final MailPanel mailPanel;
    private SelectableItem barButton;
    Image statusIcon;
    private Label contentLabel;

    public MessageRow(MailPanel mailPanel, MailMessage mailMessage) {
        this.mailPanel = mailPanel;
        this.barButton = new MessageRowButton(this, "bar_homthu", mailPanel, mailMessage);
        // The row is 10 pixels taller than the bar, and centring the bar in it leaves a 5-pixel
        // gap above and below.
        this.setSize(this.barButton.getWidth(), this.barButton.getHeight() + 10f);
        this.barButton.setPosition(this.getWidth() / 2.0f - this.barButton.getWidth() / 2.0f, this.getHeight() / 2.0f - this.barButton.getHeight() / 2.0f);
        this.setOrigin(1);
        this.addActor(this.barButton);
        // A readFlag of 0 picks the mail icon; any other value picks the read-mail icon.
        this.statusIcon = new Image(mailMessage.readFlag == 0 ? mailPanel.mailIcon : mailPanel.readMailIcon);
        this.statusIcon.setSize(56.0f, 58.0f);
        // Everything is added as a child of the bar button, so it moves along with the bar.
        this.barButton.addActor(this.statusIcon);
        // The icon and the text ignore touches, so clicks on them go through to the bar and open
        // the message.
        this.statusIcon.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.statusIcon.setPosition(10.0f, this.barButton.getHeight() / 2.0f - this.statusIcon.getHeight() / 2.0f);
        this.contentLabel = new Label("Tin nh\u1eafn " + mailMessage.id, Assets.getInstance().labelFont);
        this.contentLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.contentLabel.setAlignment(8);
        // getX(16) returns the icon's right edge, so the text starts 10 pixels to its right.
        this.contentLabel.setPosition(this.statusIcon.getX(16) + 10f, this.statusIcon.getY() + 5f);
        this.barButton.addActor(this.contentLabel);
        Image image = new Image(mailPanel.closeIcon);
        image.setSize(70.0f, 70.0f);
        this.barButton.addActor(image);
        // The 70 by 70 delete icon is centred vertically, 20 pixels in from the bar's right edge.
        image.setPosition(this.barButton.getWidth() - image.getWidth() - 20f, this.barButton.getHeight() / 2.0f - image.getHeight() / 2.0f);
        image.addListener(new DeleteClickListener(this, mailPanel, mailMessage));
    }
}
