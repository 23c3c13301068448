/*
 * Builds the mail popup: a nine-patch background with a title, close button, gold and ID boxes,
 * two tab buttons and a MailPanel. switchTab selects one tab by highlighting it and showing or
 * hiding the mail panel; tab 1 also brings the panel back to its list view. refresh copies the
 * player's gold and id from GameState into the labels and then selects tab 1 each time. The tab
 * buttons call switchTab, and switchTab uses the fields set in build, so build has to run before
 * refresh or any tab click.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

public final class MailPopup
extends BasePopup {
    public static boolean firstShow = true;
    MailPanel mailPanel;
    private Label goldLabel;
    private Label idLabel;
    private SelectableItem systemTab;
    private SelectableItem rewardTab;

    public MailPopup(MainGame mainGame, AccountPopupBase accountPopupBase) {
        super(mainGame, accountPopupBase);
    }

    // 1 = system messages tab, 2 = reward code tab
    final void switchTab(int n) {
        // Numbers other than 1 and 2 match no case and leave the tabs and panel as they were.
        switch (n) {
            case 1: {
                this.systemTab.setHighlighted(true);
                this.rewardTab.setHighlighted(false);
                this.mailPanel.setVisible(true);
                // Selecting tab 1 also closes any open message, so returning to the tab lands on
                // the message list.
                this.mailPanel.showMessage(null);
                break;
            }
            case 2: {
                this.systemTab.setHighlighted(false);
                this.rewardTab.setHighlighted(true);
                this.mailPanel.setVisible(false);
                break;
            }
        }
    }

    @Override
    public final void build() {
        com.badlogic.gdx.graphics.g2d.NinePatch patch = new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().atlas.findRegion("bg_popup"), 5, 5, 100, 100);
        Image image = new Image(patch);
        // With no setSize call the image keeps the size it takes from the patch, and the popup
        // takes that same size.
        this.setSize(image.getWidth(), image.getHeight());
        this.setOrigin(1);
        this.addActor(image);
        Label label = new Label("H\u00d2M TH\u01af", Assets.getInstance().titleFont);
        label.setColor(Color.valueOf("feffb5"));
        label.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.addActor(label);
        label.setSize(image.getWidth(), 100.0f);
        label.setAlignment(1);
        // The title is 100 pixels high and sits 50 pixels below the top edge.
        label.setPosition(0.0f, this.getHeight() - label.getHeight() - 50.0f);
        MailCloseButton mailCloseButton = new MailCloseButton(this, "ic_x");
        this.addActor(mailCloseButton);
        // The close button sits 10 pixels in from the right edge and 2 pixels down from the top.
        mailCloseButton.setPosition(this.getWidth() - mailCloseButton.getWidth() - 10f, this.getHeight() - mailCloseButton.getHeight() - 2f);
        Image image2 = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
        this.addActor(image2);
        Image image3 = new Image(Assets.getInstance().atlas.findRegion("bg_id"));
        // The ID box is drawn at twice its region size, and the ID label below takes on that
        // doubled size.
        image3.setSize(image3.getWidth() * 2f, image3.getHeight() * 2f);
        this.addActor(image3);
        // The gold box is placed 140 pixels in from the right and 80 down from the top, and the ID
        // box 130 in from the left and 150 down.
        image2.setPosition(this.getWidth() - image2.getWidth() - 140f, this.getHeight() - image2.getHeight() - 80f);
        image3.setPosition(130f, this.getHeight() - 150f);
        this.goldLabel = new Label(GameState.formatCoins(GameState.getInstance().player.gold), Assets.getInstance().goldFont);
        this.goldLabel.setColor(Color.YELLOW);
        this.goldLabel.setSize(image2.getWidth() - 60f, image2.getHeight());
        this.goldLabel.setAlignment(1);
        // The gold label starts 35 pixels into the gold box and is 60 pixels narrower, which
        // leaves 25 pixels free at the right.
        this.goldLabel.setPosition(image2.getX() + 35f, image2.getY());
        this.addActor(this.goldLabel);
        // This text shows only until refresh overwrites it with the player's id.
        this.idLabel = new Label("ID: 12345678", Assets.getInstance().labelFont);
        this.idLabel.setSize(image3.getWidth(), image3.getHeight());
        this.idLabel.setAlignment(1);
        this.idLabel.setPosition(image3.getX(), 2f + image3.getY());
        this.addActor(this.idLabel);
        com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion selectedRegion = Assets.getInstance().atlas.findRegion("btn_tap_bat");
        com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion tabRegion = Assets.getInstance().atlas.findRegion("btn_tap");
        this.systemTab = new SystemTabButton(this, "Tin h\u1ec7 th\u1ed1ng", tabRegion, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
        this.systemTab.setOverlay(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(selectedRegion));
        this.addActor(this.systemTab);
        this.rewardTab = new RewardCodeTabButton(this, "M\u00e3 d\u1ef1 th\u01b0\u1edfng", tabRegion, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
        this.rewardTab.setOverlay(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(selectedRegion));
        this.addActor(this.rewardTab);
        this.systemTab.setPosition(113f, this.getHeight() - 290f);
        // The reward tab goes directly under the system tab with a 5-pixel gap, so the system tab
        // has to be placed before it.
        this.rewardTab.setPosition(this.systemTab.getX(), this.systemTab.getY() - this.rewardTab.getHeight() - 5f);
        this.mailPanel = new MailPanel(this);
        // The panel starts hidden, and switchTab(1) in refresh makes it visible.
        this.mailPanel.setVisible(false);
        this.mailPanel.setPosition(455f, 88f);
        this.addActor(this.mailPanel);
    }

    @Override
    public final void refresh() {
        this.goldLabel.setText(GameState.formatCoins(GameState.getInstance().player.gold));
        this.idLabel.setText("ID: " + GameState.getInstance().player.id);
        // The tab is switched before super.refresh, so the base refresh runs on a popup that
        // already shows the system tab.
        this.switchTab(1);
        super.refresh();
    }
}
