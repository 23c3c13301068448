/*
 * Builds the gold transfer confirmation popup: a background sized from its image, a title, a close
 * button, confirm and cancel buttons, and four caption-and-value panes. The public value labels
 * are left for callers to fill, and amount and recipientId are what SubmitTransferAction reads
 * when confirm is tapped. All three buttons close the host popup; only the close button also
 * clears Constants.dialogVisible and only confirm sends a packet.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

public final class GoldTransferPanel extends BasePopup {
    private SelectableItem confirmButton;
    private SelectableItem cancelButton;
    public Label nameValue;
    public Label idValue;
    public Label goldValue;
    public Label feeValue;
    /**
     * Gold amount sent on confirm, written as a long after the recipient ID.
     */
    public long amount;
    /**
     * Recipient ID sent on confirm, written first in the packet.
     */
    public long recipientId;

    public GoldTransferPanel(MainGame game, AccountPopupBase parent) {
        super(game, parent);
    }

    @Override
    public final void build() {
        Image Image = new Image(Assets.getInstance().atlas.findRegion("bg_LSCT"));
        Image.setOrigin(1);
        this.addActor(Image);
        // The panel takes the background image's size, so every position below is relative to that
        // image.
        this.setSize(Image.getWidth(), Image.getHeight());
        this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);

        Label titleLabel = new Label("CHUYỂN TIỀN", Assets.getInstance().titleFont);
        titleLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        titleLabel.setColor(Color.valueOf("feffb5"));
        this.addActor(titleLabel);
        titleLabel.setSize(Image.getWidth(), 100.0F);
        titleLabel.setAlignment(1);
        titleLabel.setPosition(0.0F, this.getHeight() - titleLabel.getHeight() - 10.0F);

        SelectableItem closeButton = new DismissAction(this, "ic_x");
        this.addActor(closeButton);
        // The button's center lands on the panel's top-right corner, so half of it hangs past both
        // edges.
        closeButton.setPosition(this.getWidth() - closeButton.getWidth() / 2.0F, this.getHeight() - closeButton.getHeight() / 2.0F);

        // Confirm transfer button
        this.confirmButton = new SubmitTransferAction(this, "btn_dongy");
        // Confirm's right edge sits 40 units left of center and cancel's left edge 40 units right,
        // leaving an 80-unit gap, both 60 units above the bottom.
        this.confirmButton.setPosition(this.getWidth() / 2.0F - this.confirmButton.getWidth() - 40.0F, 60.0F);
        this.addActor(this.confirmButton);

        // Cancel button
        this.cancelButton = new CancelTransferAction(this, "btn_huybo");
        this.cancelButton.setPosition(this.getWidth() / 2.0F + 40.0F, this.confirmButton.getY());
        this.addActor(this.cancelButton);

        // All four panes share one region and so one size, which is why every caption and value
        // below is sized from namePane.
        com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion paneRegion = Assets.getInstance().atlas.findRegion("thongtin_napthe");

        // Name pane
        Image namePane = new Image(paneRegion);
        this.addActor(namePane);
        // Name and ID panes share a row above the middle; e.g. with a 600-unit-tall panel and
        // 50-unit panes the row sits at y=300+50+50=400, name 100 from the left and ID 100 from
        // the right.
        namePane.setPosition(100.0F, this.getHeight() / 2.0F + namePane.getHeight() + 50.0F);

        // ID pane
        Image idPane = new Image(paneRegion);
        this.addActor(idPane);
        idPane.setPosition(this.getWidth() - idPane.getWidth() - 100.0F, namePane.getY());

        // Gold pane
        Image goldPane = new Image(paneRegion);
        this.addActor(goldPane);
        // The gold pane is centered horizontally with its center 40 units below the panel's
        // middle; the fee pane sits 100 units below it.
        goldPane.setPosition(this.getWidth() / 2.0F - goldPane.getWidth() / 2.0F, this.getHeight() / 2.0F - goldPane.getHeight() / 2.0F - 40.0F);

        // Fee pane
        Image feePane = new Image(paneRegion);
        this.addActor(feePane);
        feePane.setPosition(goldPane.getX(), goldPane.getY() - feePane.getHeight() - 100.0F);

        // Labels for each pane
        Label nameLabel = new Label("Tên", Assets.getInstance().labelFont);
        nameLabel.setColor(Color.valueOf("1dd2ff"));
        this.addActor(nameLabel);
        nameLabel.setSize(namePane.getWidth(), namePane.getHeight());
        // getY(2) is the pane's top edge; the pane-tall caption box starts 6 units below it, which
        // lifts the caption above the pane, 2 units in from its left.
        nameLabel.setPosition(namePane.getX() + 2.0F, namePane.getY(2) - 6.0F);

        Label idLabel = new Label("ID", Assets.getInstance().labelFont);
        idLabel.setColor(Color.valueOf("1dd2ff"));
        this.addActor(idLabel);
        idLabel.setSize(namePane.getWidth(), namePane.getHeight());
        idLabel.setPosition(idPane.getX() + 2.0F, idPane.getY(2) - 6.0F);

        Label goldLabel = new Label("Số Gold chuyển", Assets.getInstance().labelFont);
        goldLabel.setColor(Color.valueOf("1dd2ff"));
        this.addActor(goldLabel);
        goldLabel.setSize(namePane.getWidth(), namePane.getHeight());
        goldLabel.setPosition(goldPane.getX() + 2.0F, goldPane.getY(2) - 6.0F);

        Label feeLabel = new Label("Phí chuyển Gold", Assets.getInstance().labelFont);
        feeLabel.setColor(Color.valueOf("1dd2ff"));
        this.addActor(feeLabel);
        feeLabel.setSize(namePane.getWidth(), namePane.getHeight());
        feeLabel.setPosition(feePane.getX() + 2.0F, feePane.getY(2) - 6.0F);

        this.nameValue = new Label("a", Assets.getInstance().labelFont);
        this.addActor(this.nameValue);
        this.nameValue.setSize(namePane.getWidth(), namePane.getHeight());
        this.nameValue.setAlignment(1);
        // Value labels match their pane's box, center their text and sit 3 units up, so the text
        // falls inside the pane.
        this.nameValue.setPosition(namePane.getX(), namePane.getY() + 3.0F);

        this.idValue = new Label("12345678", Assets.getInstance().labelFont);
        this.addActor(this.idValue);
        this.idValue.setSize(namePane.getWidth(), namePane.getHeight());
        this.idValue.setAlignment(1);
        this.idValue.setPosition(idPane.getX(), idPane.getY() + 3.0F);

        this.goldValue = new Label("100000000", Assets.getInstance().labelFont);
        this.addActor(this.goldValue);
        this.goldValue.setSize(namePane.getWidth(), namePane.getHeight());
        this.goldValue.setAlignment(1);
        this.goldValue.setPosition(goldPane.getX(), goldPane.getY() + 3.0F);

        this.feeValue = new Label("200000", Assets.getInstance().labelFont);
        this.addActor(this.feeValue);
        this.feeValue.setSize(namePane.getWidth(), namePane.getHeight());
        this.feeValue.setAlignment(1);
        this.feeValue.setPosition(feePane.getX(), feePane.getY() + 3.0F);
    }
}
