/*
 * Builds the whole lobby in one constructor: background, back and settings buttons, the avatar
 * with name, ID and gold, a rank popup on the game's overlay layer, and a marquee. It also adds a
 * scrolling grid of game buttons, a bottom row of five menu buttons and the floating Tai Xiu
 * button. onShow copies name, ID, gold and avatar from GameState's player through refreshInfo and
 * requests the top players. onHide closes the support dialog when the static showing flag is set,
 * and the back key disconnects and returns to login.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.core.ScreenId;
import auto.atm.game.GameState;
import auto.atm.game.ImageCache;
import auto.atm.image.AvatarImage;
import auto.atm.net.NetworkClient;
import auto.atm.ui.lobby.widget.BaseScreen;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.MarqueeLabel;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Lobby screen with player info, a grid of game buttons and a bottom row of menu buttons. act
 * polls GameState each frame for gold and unread mail count changes.
 */
public final class LobbyPanel extends BaseScreen {
    private Image avatarFrame;
    private Image sothuIcon;
    Image avatarImage;
    /**
     * Gold last written to coinLabel; act reformats only when the player's gold differs from it.
     */
    private long lastGold = 0;
    public RankPopup rankBoard;
    private Label coinLabel;
    private Label nameLabel;
    /**
     * Static, so every LobbyPanel shares it; onHide reads and clears it.
     */
    public static boolean showing = false;
    private Image background;
    public SelectableItem exchangeButton;
    public SelectableItem supportButton;
    private Label sothuLabel;
    public SelectableItem depositButton;
    public SelectableItem mailButton;
    /**
     * Starts at -1, which differs from the initial unread count of 0, so the first act always sets
     * the badge.
     */
    private int lastCount = -1;
    public MarqueeLabel message;
    private Label idLabel;
    public SelectableItem rankButton;

    public LobbyPanel(MainGame screen) {
        super(screen);
        // Cuts a 150 by 190 region at (5, 5) from the background texture and stretches it over the
        // whole screen.
        TextureRegion backgroundRegion = new TextureRegion(Assets.getInstance().backgroundTexture, 5, 5, 150, 190);
        this.background = new Image(backgroundRegion);
        this.background.setSize(MainGame.width, MainGame.height);
        this.addActor(this.background);
        SelectableItem backButton = new BackButton(this, "ic_back", screen);
        this.addActor(backButton);
        // The back button sits 10 px from the left and 12 px below the top. The settings button
        // mirrors it on the right at the same height.
        backButton.setPosition(10.0f, (float)MainGame.height - backButton.getHeight() - 12.0f);
        SelectableItem settingsButton = new PanelButton(this, "ic_caidat", screen);
        this.addActor(settingsButton);
        settingsButton.setPosition((float)MainGame.width - settingsButton.getWidth() - 10.0f, backButton.getY());
        this.avatarFrame = new AvatarImage("khungAvatarMenu");
        // Indexes avatars directly with the player's avatarIndex, so it must be a valid index when
        // the panel is built; only refreshInfo handles the -1 URL case.
        this.avatarImage = new AvatarImage(Assets.getInstance().avatars[GameState.getInstance().player.avatarIndex]);
        this.avatarImage.setSize(140.0f, 140.0f);
        this.addActor(this.avatarFrame);
        this.addActor(this.avatarImage);
        // The picture ignores touches, so taps reach the frame beneath it, which carries the
        // profile listener.
        this.avatarImage.setTouchable(Touchable.disabled);
        this.avatarFrame.addListener(new ProfileClickListener(this, screen));
        this.avatarFrame.setPosition(10.0f, 10.0f);
        // Align 1 centres the picture on the frame's centre. The getX(16) and getY(2) calls below
        // read the frame's right and top edges.
        this.avatarImage.setPosition(this.avatarFrame.getX(1), this.avatarFrame.getY(1), 1);
        // refreshInfo overwrites this text, and the ID text below, on every onShow.
        this.nameLabel = new Label("Minh Khoa", Assets.getInstance().infoStyle);
        this.nameLabel.setAlignment(8);
        this.nameLabel.setPosition(this.avatarFrame.getX(16) + 20.0f, this.avatarFrame.getY(2) - 50.0f);
        this.addActor(this.nameLabel);
        Image goldImage = new AvatarImage("tien_vang");
        goldImage.addListener(new DepositClickListener(this));
        this.addActor(goldImage);
        goldImage.setPosition(this.avatarFrame.getX(16) + 20.0f, 10.0f);
        this.idLabel = new Label("ID : 10001", Assets.getInstance().infoStyle);
        this.idLabel.setPosition(this.nameLabel.getX(), this.nameLabel.getY() - 45.0f);
        this.addActor(this.idLabel);
        this.coinLabel = new Label(GameState.formatCoins(GameState.getInstance().player.gold), Assets.getInstance().infoStyle);
        // The coin label ignores touches, so taps go to the gold image and its deposit listener.
        // It spans the image minus 60 px, starts 35 px in, and centres its text.
        this.coinLabel.setTouchable(Touchable.disabled);
        this.coinLabel.setColor(Color.YELLOW);
        this.coinLabel.setSize(goldImage.getWidth() - 60.0f, goldImage.getHeight());
        this.coinLabel.setAlignment(1);
        this.coinLabel.setPosition(goldImage.getX() + 35.0f, goldImage.getY());
        this.addActor(this.coinLabel);
        this.rankBoard = new RankPopup(this);
        // Added to the game's overlay layer rather than to this screen, and kept hidden at the
        // origin until something shows it.
        screen.overlayLayer.addActor(this.rankBoard);
        this.rankBoard.setVisible(false);
        this.rankBoard.setPosition(0.0f, 0.0f);
        this.message = new MarqueeLabel(this);
        this.message.addListener(new EventsClickListener(this, screen));
        this.message.setMessage("X\u00f3c \u0111\u0129a");
        // Centred horizontally, with its top 30 px below the top of the screen.
        this.message.setPosition((float)(MainGame.width / 2) - this.message.getWidth() / 2.0f, (float)MainGame.height - this.message.getHeight() - 30.0f);
        this.addActor(this.message);
        Table gameTable = new Table();
        // Align 10 is top plus left, so rows start at the table's top-left corner.
        gameTable.align(10);
        ScrollPane scrollPane = new ScrollPane(gameTable);
        scrollPane.setSize(MainGame.width, MainGame.height - 400);
        // Only horizontal scrolling is allowed. The pane is full width, 400 px shorter than the
        // screen, and raised 30 px above centre.
        scrollPane.setScrollingDisabled(false, true);
        scrollPane.setPosition((float)(MainGame.width / 2) - scrollPane.getWidth() / 2.0f, (float)(MainGame.height / 2) - scrollPane.getHeight() / 2.0f + 30.0f);
        this.addActor(scrollPane);
        String[] gameIcons = new String[]{"ic_xocdia", "ic_TLMNdemla", "ic_TLMNsolo", "ic_maubinh", "ic_lieng", "ic_pocker", "ic_phom", "ic_sam"};
        // Each ActionButton receives this whole array together with its own index, which is also
        // its icon's index in gameIcons.
        int[] gameIds = new int[]{9, 1, 11, 3, 5, 8, 0, 6};
        int index = 0;
        // Four game icons per row.
        while (index < gameIcons.length) {
            // row() runs before indexes 0 and 4, giving two rows for the eight icons; expand
            // spreads the cells across the pane.
            if (index % 4 == 0) {
                gameTable.row();
            }
            gameTable.add(new ActionButton(this, Assets.getInstance().atlas.findRegion(gameIcons[index]), gameIds, index)).expand();
            ++index;
        }
        this.depositButton = new DepositButton(this, "btn_trongsuot");
        this.depositButton.setSize(172.0f, 180.0f);
        this.addActor(this.depositButton);
        // The bottom row starts at x 680, and each later button sits 70 px right of the previous
        // one's right edge. That gives deposit 680 to 852, exchange 922 to 1114, mail 1184 to
        // 1346, rank 1416 to 1578 and support 1648 to 1810.
        this.depositButton.setPosition(680.0f, 0.0f);
        Label depositLabel = new Label("N\u1ea1p", Assets.getInstance().buttonStyle);
        depositLabel.setColor(Color.valueOf("1dd2ff"));
        depositLabel.setSize(this.depositButton.getWidth(), 50.0f);
        depositLabel.setTouchable(Touchable.disabled);
        depositLabel.setAlignment(1);
        this.depositButton.addActor(depositLabel);
        // Each button label fills the button's width at 50 px high, 15 px above its bottom, and
        // ignores touches so the button gets the tap.
        depositLabel.setPosition(0.0f, 15.0f);
        // Animated icon built from all the "ic_nap" regions and set to loop.
        AvatarImage depositIcon = new AvatarImage(Assets.getInstance().atlas.findRegions("ic_nap"), 0.2f);
        depositIcon.setTouchable(Touchable.disabled);
        depositIcon.looping = true;
        this.depositButton.addActor(depositIcon);
        depositIcon.setPosition(this.depositButton.getWidth() / 2.0f - depositIcon.getWidth() / 2.0f, this.depositButton.getHeight() - depositIcon.getHeight() - 25.0f);
        this.exchangeButton = new ExchangeButton(this, "btn_trongsuot", screen);
        this.exchangeButton.setSize(192.0f, 180.0f);
        this.addActor(this.exchangeButton);
        this.exchangeButton.setPosition(this.depositButton.getX(16) + 70.0f, this.depositButton.getY());
        Label exchangeLabel = new Label("\u0110\u1ed5i Th\u01b0\u1edfng", Assets.getInstance().buttonStyle);
        exchangeLabel.setColor(Color.valueOf("1dd2ff"));
        exchangeLabel.setSize(this.exchangeButton.getWidth(), 50.0f);
        exchangeLabel.setTouchable(Touchable.disabled);
        exchangeLabel.setAlignment(1);
        this.exchangeButton.addActor(exchangeLabel);
        exchangeLabel.setPosition(0.0f, 15.0f);
        Image exchangeIcon = new Image(Assets.getInstance().atlas.findRegion("ic_doithuong"));
        exchangeIcon.setTouchable(Touchable.disabled);
        this.exchangeButton.addActor(exchangeIcon);
        exchangeIcon.setPosition(this.exchangeButton.getWidth() / 2.0f - exchangeIcon.getWidth() / 2.0f, this.exchangeButton.getHeight() - exchangeIcon.getHeight() - 25.0f);
        this.mailButton = new MailButton(this, "btn_trongsuot", screen);
        this.mailButton.setSize(162.0f, 180.0f);
        this.addActor(this.mailButton);
        this.mailButton.setPosition(this.exchangeButton.getX(16) + 70.0f, this.exchangeButton.getY());
        Label mailLabel = new Label("Mail", Assets.getInstance().buttonStyle);
        mailLabel.setColor(Color.valueOf("1dd2ff"));
        mailLabel.setSize(this.mailButton.getWidth(), 50.0f);
        mailLabel.setTouchable(Touchable.disabled);
        mailLabel.setAlignment(1);
        this.mailButton.addActor(mailLabel);
        mailLabel.setPosition(0.0f, 15.0f);
        Image mailIcon = new Image(Assets.getInstance().atlas.findRegion("ic_mail_m"));
        mailIcon.setTouchable(Touchable.disabled);
        this.mailButton.addActor(mailIcon);
        mailIcon.setPosition(this.mailButton.getWidth() / 2.0f - mailIcon.getWidth() / 2.0f, this.mailButton.getHeight() - mailIcon.getHeight() - 35.0f);
        this.sothuIcon = new AvatarImage("icon_sothu");
        // The badge is drawn at twice its region size at (100, 80) inside the mail button, with
        // the count label laid over it 2 px higher.
        this.sothuIcon.setSize(this.sothuIcon.getWidth() * 2.0f, this.sothuIcon.getHeight() * 2.0f);
        this.mailButton.addActor(this.sothuIcon);
        this.sothuIcon.setTouchable(Touchable.disabled);
        this.sothuIcon.setPosition(100.0f, 80.0f);
        this.sothuLabel = new Label("10", Assets.getInstance().badgeStyle);
        this.sothuLabel.setSize(this.sothuIcon.getWidth(), this.sothuIcon.getHeight());
        this.sothuLabel.setAlignment(1);
        this.sothuLabel.setTouchable(Touchable.disabled);
        this.sothuLabel.setPosition(this.sothuIcon.getX(), this.sothuIcon.getY() + 2.0f);
        this.mailButton.addActor(this.sothuLabel);
        // Unlike the other buttons, RankButton is built around the rank popup instead of this
        // panel.
        this.rankButton = new RankButton(this.rankBoard, "btn_trongsuot", screen);
        this.rankButton.setSize(162.0f, 180.0f);
        this.addActor(this.rankButton);
        this.rankButton.setPosition(this.mailButton.getX(16) + 70.0f, this.mailButton.getY());
        Label rankLabel = new Label("Top", Assets.getInstance().buttonStyle);
        rankLabel.setColor(Color.valueOf("1dd2ff"));
        rankLabel.setSize(this.rankButton.getWidth(), 50.0f);
        rankLabel.setTouchable(Touchable.disabled);
        rankLabel.setAlignment(1);
        this.rankButton.addActor(rankLabel);
        rankLabel.setPosition(0.0f, 15.0f);
        Image rankIcon = new Image(Assets.getInstance().atlas.findRegion("top_xephang"));
        rankIcon.setTouchable(Touchable.disabled);
        this.rankButton.addActor(rankIcon);
        rankIcon.setPosition(this.rankButton.getWidth() / 2.0f - rankIcon.getWidth() / 2.0f, this.rankButton.getHeight() - rankIcon.getHeight() - 35.0f);
        this.supportButton = new WindowButton(this, "btn_trongsuot", screen);
        this.supportButton.setSize(162.0f, 180.0f);
        this.addActor(this.supportButton);
        this.supportButton.setPosition(this.rankButton.getX(16) + 70.0f, this.rankButton.getY());
        Label supportLabel = new Label("H\u1ed7 Tr\u1ee3", Assets.getInstance().buttonStyle);
        supportLabel.setColor(Color.valueOf("1dd2ff"));
        supportLabel.setSize(this.supportButton.getWidth(), 50.0f);
        supportLabel.setTouchable(Touchable.disabled);
        supportLabel.setAlignment(1);
        this.supportButton.addActor(supportLabel);
        supportLabel.setPosition(0.0f, 15.0f);
        Image supportIcon = new Image(Assets.getInstance().atlas.findRegion("ic_hotro2"));
        supportIcon.setTouchable(Touchable.disabled);
        this.supportButton.addActor(supportIcon);
        supportIcon.setPosition(this.supportButton.getWidth() / 2.0f - supportIcon.getWidth() / 2.0f, this.supportButton.getHeight() - supportIcon.getHeight() - 25.0f);
        // The floating Tai Xiu button, at the right edge; it fades after a few idle seconds.
        auto.atm.taixiu.DraggableTaixiuButton taixiuButton = new auto.atm.taixiu.DraggableTaixiuButton(screen);
        addActor(taixiuButton);
        // Right edge flush with the screen, bottom edge at half the screen height.
        taixiuButton.setPosition(MainGame.width - taixiuButton.getWidth(), MainGame.height / 2.0f);
        taixiuButton.setVisible(true);
    }

    /**
     * Copies the player's name, ID, gold and avatar into the widgets; onShow calls it each time
     * the panel appears.
     */
    public final void refreshInfo() {
        // Prefers displayName when it is not empty, else userName. Either is cut to its first 16
        // characters plus "..." when longer, so a 20-character name shows as 19 characters.
        if (!GameState.getInstance().player.displayName.equals("")) {
            this.nameLabel.setText(GameState.getInstance().player.displayName.length() > 16 ? GameState.getInstance().player.displayName.substring(0, 16) + "..." : GameState.getInstance().player.displayName);
        } else {
            this.nameLabel.setText(GameState.getInstance().player.userName.length() > 16 ? GameState.getInstance().player.userName.substring(0, 16) + "..." : GameState.getInstance().player.userName);
        }
        this.idLabel.setText("ID: " + GameState.getInstance().player.id);
        // Updating lastGold here stops the next act from formatting the same value again.
        this.lastGold = GameState.getInstance().player.gold;
        this.coinLabel.setText(GameState.formatCoins(this.lastGold));
        // An avatar index of -1 means the avatar comes from a URL.
        if (GameState.getInstance().player.avatarIndex == -1) {
            if (!GameState.getInstance().player.avatarUrl.equals("")) {
                // Any exception from the URL load falls back to the first built-in avatar, as an
                // empty URL does.
                try {
                    new ImageCache().loadAvatar(null, GameState.getInstance().player.avatarUrl, this.avatarImage, GameState.getInstance().player.userName);
                } catch (Exception ex) {
                    this.avatarImage.setDrawable(new TextureRegionDrawable(Assets.getInstance().avatars[0]));
                    ex.printStackTrace();
                }
            } else {
                this.avatarImage.setDrawable(new TextureRegionDrawable(Assets.getInstance().avatars[0]));
            }
        } else {
            // Any other index is used as is into the Assets avatar array.
            this.avatarImage.setDrawable(new TextureRegionDrawable(Assets.getInstance().avatars[GameState.getInstance().player.avatarIndex]));
        }
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        if (GameState.getInstance().player.gold != this.lastGold) {
            // lastGold is updated before formatting, so a format failure is logged once rather
            // than every frame.
            this.lastGold = GameState.getInstance().player.gold;
            try {
                this.coinLabel.setText(GameState.formatCoins(this.lastGold));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (this.lastCount != GameState.getInstance().unreadMails) {
            this.lastCount = GameState.getInstance().unreadMails;
            this.sothuLabel.setText(this.lastCount + "");
            // Zero or negative counts hide both the icon and the number, though the text is still
            // updated.
            if (this.lastCount <= 0) {
                this.sothuIcon.setVisible(false);
                this.sothuLabel.setVisible(false);
            } else {
                this.sothuIcon.setVisible(true);
                this.sothuLabel.setVisible(true);
            }
        }
    }

    @Override
    public final void onShow() {
        super.onShow();
        refreshInfo();
        // Asks for the top players each time the lobby appears.
        ResourceUtil.refreshTopPlayers();
    }

    @Override
    public final void onHide() {
        super.onHide();
        // showing is static, so it is shared by all instances. It is cleared after the support
        // dialog is closed, so a second hide does nothing.
        if (showing) {
            game.supportDialog.close();
            showing = false;
        }
    }

    @Override
    public final boolean keyDown(int keyCode) {
        // Key code 4 is the Android back key.
        if (keyCode == 4) {
            // Disconnects first, then resets the game and shows the login screen.
            NetworkClient.getInstance().disconnect();
            game.reset();
            game.showScreen(ScreenId.LOGIN);
        }
        // Returns false for every key, including back, so the event is not reported as handled.
        return false;
    }
}
