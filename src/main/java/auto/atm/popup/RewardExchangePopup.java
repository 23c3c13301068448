/*
 * Builds the reward-exchange screen: a nine-patch background, a title, gold balance and user ID
 * frames, a close button, five stacked tab buttons on the left, and five content panels that share
 * one spot on the right. build creates every panel hidden. showTab(int) highlights one tab and
 * makes one panel visible, so it must be called after build before any content appears. act polls
 * the player's gold in GameState each frame and rewrites the balance label only when the value
 * changes. The package-private fields expose those labels, the item grid and the history panel to
 * classes in this package.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

public final class RewardExchangePopup extends BasePopup {
    private Image background;
    private SelectableItem closeButton;
    private SelectableItem itemTabButton;
    private SelectableItem cardTabButton;
    private SelectableItem rulesTabButton;
    private SelectableItem guideTabButton;
    private SelectableItem historyTabButton;
    Label balanceLabel;
    Label userIdLabel;
    private ExchangeRulesGroup rulesPanel;
    private RewardGuidePanel guidePanel;
    CardGridGroup cardPanel;
    private CardTopUpGroup cardTabPage;
    ExchangeHistoryGroup historyPanel;
    /**
     * Holds the gold value last written by act; because it starts at 0, a nonzero balance makes
     * the first act rewrite the text that build already set.
     */
    private long lastBalance = 0L;

    public RewardExchangePopup(MainGame mainGame, AccountPopupBase accountPopupBase) {
        super(mainGame, accountPopupBase);
    }

    @Override
    public final void build() {
        var panelModal = Assets.getInstance().atlas.findRegion("btn_tap_bat");
        var defaultModal = Assets.getInstance().atlas.findRegion("btn_tap");
        // The nine-patch insets are left 5, right 5, top 100 and bottom 100, so any stretching
        // keeps the 100-unit top and bottom bands of bg_popup intact.
        var bgNinePatch = new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().atlas.findRegion("bg_popup"), 5, 5, 100, 100);
        this.background = new Image(bgNinePatch);
        this.addActor(this.background);
        // The popup takes the background's size, and every position below is measured from it.
        this.setSize(this.background.getWidth(), this.background.getHeight());
        this.setOrigin(this.getWidth() / 2f, this.getHeight() / 2f);
        var header = new Label("ĐỔI THƯỞNG", Assets.getInstance().largeTitleStyle);
        header.setColor(Color.valueOf("feffb5"));
        header.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.addActor(header);
        header.setSize(this.background.getWidth(), 100f);
        header.setAlignment(1);
        header.setPosition(0f, this.getHeight() - header.getHeight() - 50f);
        var coinBackground = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
        this.addActor(coinBackground);
        var idBackground = new Image(Assets.getInstance().atlas.findRegion("bg_id"));
        idBackground.setSize(idBackground.getWidth() * 2f, idBackground.getHeight() * 2f);
        this.addActor(idBackground);
        // The coin frame sits 140 units in from the right and 80 down from the top; the balance
        // label is inset 35 units inside it, 60 units narrower, and centred.
        coinBackground.setPosition(this.getWidth() - coinBackground.getWidth() - 140f,
            this.getHeight() - coinBackground.getHeight() - 80f);
        // The ID frame is drawn at twice its region size, 130 units from the left and 150 below
        // the top, and the ID label fills it, raised 2 units.
        idBackground.setPosition(130f, this.getHeight() - 150f);

        // The initial text comes straight from GameState; after that, act keeps it current.
        this.balanceLabel = new Label(GameState.formatCoins(GameState.getInstance().player.gold), Assets.getInstance().coinStyle);
        this.balanceLabel.setColor(Color.YELLOW);
        this.balanceLabel.setSize(coinBackground.getWidth() - 60f, coinBackground.getHeight());
        this.balanceLabel.setAlignment(1);
        this.balanceLabel.setPosition(coinBackground.getX() + 35f, coinBackground.getY());
        this.addActor(balanceLabel);

        this.userIdLabel = new Label("ID: 12345678", Assets.getInstance().normalStyle);
        this.userIdLabel.setSize(idBackground.getWidth(), idBackground.getHeight());
        this.userIdLabel.setAlignment(1);
        this.userIdLabel.setPosition(idBackground.getX(), idBackground.getY() + 2f);
        this.addActor(this.userIdLabel);

        this.closeButton = new RewardCloseButton(this, "ic_x");
        this.addActor(this.closeButton);
        // Unlike the other popups, this close button is inset inside the top-right corner by 4 and
        // 2 units rather than centred on it.
        this.closeButton.setPosition(this.getWidth() - this.closeButton.getWidth() - 4f,
            this.getHeight() - this.closeButton.getHeight() - 2f);

        // Every tab uses the btn_tap region, the same style and colour, and btn_tap_bat as an
        // overlay; showTab's setHighlighted calls decide which tab looks active.
        this.cardTabButton = new CardTabButton(this, "Thẻ Cào", defaultModal, Assets.getInstance().tabStyle, Color.valueOf("1dd2ff"));
        this.cardTabButton.setOverlay(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(panelModal));
        this.addActor(this.cardTabButton);

        this.itemTabButton = new ItemTabButton(this, "Vật Phẩm", defaultModal, Assets.getInstance().tabStyle, Color.valueOf("1dd2ff"));
        this.itemTabButton.setOverlay(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(panelModal));
        this.addActor(this.itemTabButton);
        this.rulesTabButton = new RulesTabButton(this, "Quy Định", defaultModal, Assets.getInstance().tabStyle, Color.valueOf("1dd2ff"));
        this.rulesTabButton.setOverlay(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(panelModal));
        this.addActor(this.rulesTabButton);
        this.guideTabButton = new GuideTabButton(this, "Hướng Dẫn", defaultModal, Assets.getInstance().tabStyle, Color.valueOf("1dd2ff"));
        this.guideTabButton.setOverlay(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(panelModal));
        this.addActor(this.guideTabButton);
        this.historyTabButton = new HistoryTabButton(this, "Lịch sử", defaultModal, Assets.getInstance().tabStyle, Color.valueOf("1dd2ff"));
        this.historyTabButton.setOverlay(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(panelModal));
        this.addActor(this.historyTabButton);
        // Tabs stack downward from 290 units below the top in the order card, item, rules, guide,
        // history, each 5 units below the previous one's bottom; for example, 80-high tabs in a
        // 1000-high popup sit at y 710, 625, 540, 455 and 370.
        this.cardTabButton.setPosition(110f, this.getHeight() - 290f);
        this.itemTabButton.setPosition(this.cardTabButton.getX(),
            this.cardTabButton.getY() - this.itemTabButton.getHeight() - 5f);
        this.rulesTabButton.setPosition(this.itemTabButton.getX(),
            this.itemTabButton.getY() - this.rulesTabButton.getHeight() - 5f);
        this.guideTabButton.setPosition(this.rulesTabButton.getX(),
            this.rulesTabButton.getY() - this.guideTabButton.getHeight() - 5f);
        this.historyTabButton.setPosition(this.guideTabButton.getX(),
            this.guideTabButton.getY() - this.historyTabButton.getHeight() - 5f);

        // All five panels share the position (455, 88) and start hidden; a showTab call with 0 to
        // 4 then leaves exactly one of them visible.
        this.rulesPanel = new ExchangeRulesGroup(this);
        this.addActor(this.rulesPanel);
        this.rulesPanel.setPosition(455f, 88f);
        this.rulesPanel.setVisible(false);
        this.guidePanel = new RewardGuidePanel(this);
        this.addActor(this.guidePanel);
        this.guidePanel.setPosition(455f, 88f);
        this.guidePanel.setVisible(false);
        this.cardPanel = new CardGridGroup(this);
        this.addActor(this.cardPanel);
        this.cardPanel.setPosition(455f, 88f);
        this.cardPanel.setVisible(false);
        this.cardTabPage = new CardTopUpGroup(this);
        this.addActor(this.cardTabPage);
        this.cardTabPage.setPosition(455f, 88f);
        this.cardTabPage.setVisible(false);
        this.historyPanel = new ExchangeHistoryGroup(this);
        this.addActor(this.historyPanel);
        this.historyPanel.setPosition(455f, 88f);
        this.historyPanel.setVisible(false);
    }

    /**
     * Index 0 shows cardTabPage under the card tab, 1 shows cardPanel under the item tab, 2 shows
     * rules, 3 shows the guide and 4 shows history; any other value changes nothing. Each case
     * sets all five highlights and all five visibilities, so adding a tab means updating every
     * case.
     */
    final void showTab(int tab) {
        switch (tab) {
            case 0: {
                this.cardTabButton.setHighlighted(true);
                this.itemTabButton.setHighlighted(false);
                this.rulesTabButton.setHighlighted(false);
                this.guideTabButton.setHighlighted(false);
                this.historyTabButton.setHighlighted(false);
                this.rulesPanel.setVisible(false);
                this.guidePanel.setVisible(false);
                this.cardPanel.setVisible(false);
                this.cardTabPage.setVisible(true);
                this.historyPanel.setVisible(false);
                // This runs on every switch to the card tab, not only the first.
                this.cardTabPage.selectNetwork(2);
                break;
            }
            case 1: {
                this.cardTabButton.setHighlighted(false);
                this.itemTabButton.setHighlighted(true);
                this.rulesTabButton.setHighlighted(false);
                this.guideTabButton.setHighlighted(false);
                this.historyTabButton.setHighlighted(false);
                this.rulesPanel.setVisible(false);
                this.guidePanel.setVisible(false);
                this.cardPanel.setVisible(true);
                this.cardTabPage.setVisible(false);
                this.historyPanel.setVisible(false);
                break;
            }
            case 2: {
                this.cardTabButton.setHighlighted(false);
                this.itemTabButton.setHighlighted(false);
                this.rulesTabButton.setHighlighted(true);
                this.guideTabButton.setHighlighted(false);
                this.historyTabButton.setHighlighted(false);
                this.rulesPanel.setVisible(true);
                this.guidePanel.setVisible(false);
                this.cardPanel.setVisible(false);
                this.cardTabPage.setVisible(false);
                this.historyPanel.setVisible(false);
                break;
            }
            case 3: {
                this.cardTabButton.setHighlighted(false);
                this.itemTabButton.setHighlighted(false);
                this.rulesTabButton.setHighlighted(false);
                this.guideTabButton.setHighlighted(true);
                this.historyTabButton.setHighlighted(false);
                this.rulesPanel.setVisible(false);
                this.guidePanel.setVisible(true);
                this.cardPanel.setVisible(false);
                this.cardTabPage.setVisible(false);
                this.historyPanel.setVisible(false);
                break;
            }
            case 4: {
                try {
                    // History first sends a Packet with type byte -75; a send failure is only
                    // printed, and the tab still switches to the history panel.
                    var packet = new Packet((byte) -75);
                    NetworkClient.getInstance().send(packet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.cardTabButton.setHighlighted(false);
                this.itemTabButton.setHighlighted(false);
                this.rulesTabButton.setHighlighted(false);
                this.guideTabButton.setHighlighted(false);
                this.historyTabButton.setHighlighted(true);
                this.rulesPanel.setVisible(false);
                this.guidePanel.setVisible(false);
                this.cardPanel.setVisible(false);
                this.cardTabPage.setVisible(false);
                this.historyPanel.setVisible(true);
                break;
            }
        }
    }

    @Override
    public final void act(float delta) {
        // The label is rewritten only when gold differs from the cached value, while super.act
        // still runs on every frame.
        if (GameState.getInstance().player.gold != this.lastBalance) {
            this.lastBalance = GameState.getInstance().player.gold;
            this.balanceLabel.setText(GameState.formatCoins(this.lastBalance));
        }
        super.act(delta);
    }
}
