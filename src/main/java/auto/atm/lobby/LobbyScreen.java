/*
 * Builds the lobby in its constructor: a backdrop, a top bar of back, help, shop, refresh and
 * settings buttons, the player's avatar, name, ID and coins, four column header buttons over a
 * vertically scrolling table list, and a bottom bar beside the play-now button and its bet-level
 * side panel. Outside code fills the list through setPlayers and the side panel through setLevels.
 * Each frame, act compares GameState's gold and unread mail count with cached values and rewrites
 * labels only on change. onShow syncs the tick, refreshes player info and consumes needsRefresh;
 * keyDown closes dialogs on back.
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
import auto.atm.image.AvatarImage;
import auto.atm.model.TableData;
import auto.atm.model.Player;
import auto.atm.ui.lobby.widget.BaseScreen;
import auto.atm.widget.MarqueeLabel;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

public final class LobbyScreen extends BaseScreen {
    /**
     * Static, so it outlives any one LobbyScreen; the constructor and onShow copy it into
     * tickImage's visibility.
     */
    public static boolean tickChecked = false;
    /**
     * setLevels highlights the option whose level equals this value; 0 is the "all levels" entry
     * that it adds at the front.
     */
    public static long selectedLevel = 0L;
    /**
     * One-shot flag: when onShow finds it true, it opens the result dialog and clears the flag, so
     * a later show does not reopen it.
     */
    public static boolean needsRefresh = false;

    /**
     * Last gold value written to coinLabel; starting at -1000 makes the first act update the label
     * unless gold is exactly -1000.
     */
    long lastCoins = -1000L;
    /**
     * Last unread mail count shown; starting at -1 makes the first act set the badge, for example
     * hiding it when the count is 0.
     */
    private int lastCount = -1;
    TextureRegionDrawable barSelected;

    TextureRegionDrawable barHighlight;
    /**
     * The Table inside scrollPane; setPlayers clears it and adds one TableRow per table.
     */
    private Table listTable;
    private AvatarImage backdrop;
    /**
     * Lives on game.overlayLayer, not on this screen, and stays hidden until RankButton fills and
     * shows it.
     */
    public RankPopup playerPanel;
    private SelectableItem profileButton;
    /**
     * Bet-level list; setLevels rebuilds its listTable and resets its selectedOption.
     */
    public McPopup sidePanel;

    private SelectableItem readyButton;
    private Image avatarFrame;
    /**
     * refreshInfo replaces its drawable with the one shown by game.lobbyPanel's avatarImage.
     */
    Image avatarImage;
    Image tickImage;

    private SelectableItem settingsButton;
    private SelectableItem backButton;
    private SelectableItem helpButton;
    public MarqueeLabel messageBox;
    private SelectableItem refreshButton;
    Label nameLabel;
    Label idLabel;
    Label coinLabel;
    private ScrollPane scrollPane;
    public SelectableItem depositButton;
    public SelectableItem exchangeButton;

    public SelectableItem mailButton;
    private Image chipIcon;
    /**
     * Shows the unread mail count on the mail button; act hides it together with chipIcon when the
     * count is 0 or less.
     */
    private Label chipCountLabel;
    public SelectableItem rankButton;

    /**
     * Layout depends on order: many actors are placed from another actor's position or size that
     * is already set, so moving a setPosition call ahead of the one it reads puts the actor in the
     * wrong place.
     */
    public LobbyScreen(MainGame game) {
        super(game);

        barSelected = new TextureRegionDrawable(
                Assets.getInstance().atlas.findRegion("bar_chonban"));
        barHighlight = new TextureRegionDrawable(
                Assets.getInstance().atlas.findRegion("bar_chonban2"));

        listTable = new Table();

        // The backdrop is a 150 by 190 crop of backgroundTexture starting at (5, 5), stretched
        // below to the full screen size.
        TextureRegion backdropRegion = new TextureRegion(
                Assets.getInstance().backgroundTexture, 5, 5, 150, 190);
        backdrop = new AvatarImage(backdropRegion);
        backdrop.setSize(MainGame.width, MainGame.height);
        addActor(backdrop);

        // Added to the overlay layer rather than to this screen and hidden at once, so it appears
        // only when the top button shows it.
        playerPanel = new RankPopup(this);
        game.overlayLayer.addActor(playerPanel);
        playerPanel.setVisible(false);
        playerPanel.setPosition(0.0F, 0.0F);

        // Animation built from the "btn_choingay" atlas frames at 0.2 per frame, looping; with
        // touch disabled, taps on it fall through to the play-now button that holds it.
        AvatarImage coinAnim = new AvatarImage(Assets.getInstance().atlas.findRegions("btn_choingay"), 0.2F);
        coinAnim.setTouchable(Touchable.disabled);
        coinAnim.looping = true;

        // The play-now button takes the animation's size, so the visible frames form its whole
        // touch area; it sits 25 px from the right edge and 2 px above the bottom.
        profileButton = new PlayNowButton(this, "btn_trongsuot", game);
        profileButton.setSize(coinAnim.getWidth(), coinAnim.getHeight());
        profileButton.addActor(coinAnim);
        addActor(profileButton);
        profileButton.setPosition(
                MainGame.width - profileButton.getWidth() - 25.0F,
                2.0F);

        sidePanel = new McPopup(this);
        // Above the play-now button: the bottom row beside it is taken by the menu and the
        // hide-full button.
        sidePanel.setPosition(
                profileButton.getX(),
                profileButton.getY(2) + 5.0F);
        // Shifting the background by the panel's negative position puts it at this screen's
        // origin: for example, a panel at (1700, 200) puts its background at (-1700, -200) in
        // local coordinates.
        sidePanel.background.setPosition(-sidePanel.getX(), -sidePanel.getY());

        readyButton = new ToggleVisibilityButton(this, "btn_anbanfull", game);
        addActor(readyButton);

        Image tickBadge = new Image(Assets.getInstance().atlas.findRegion("otick2"));
        tickBadge.setTouchable(Touchable.disabled);
        readyButton.addActor(tickBadge);
        // The badge sits 40 px from the button's left edge and is centred vertically.
        tickBadge.setPosition(
                40.0F,
                readyButton.getHeight() / 2.0F - tickBadge.getHeight() / 2.0F);

        // Starts visible only if tickChecked is already true; onShow syncs it again on each show.
        tickImage = new Image(Assets.getInstance().atlas.findRegion("tick"));
        tickImage.setVisible(tickChecked);
        tickImage.setTouchable(Touchable.disabled);
        readyButton.addActor(tickImage);

        // getX(1) and getY(1) return the badge's centre, so the tick is centred over the badge.
        tickImage.setPosition(
                tickBadge.getX(1) - tickImage.getWidth() / 2.0F,
                tickBadge.getY(1) - tickImage.getHeight() / 2.0F);

        // 25 px left of the play-now button and centred on that button's vertical middle, which
        // needs profileButton placed first.
        readyButton.setPosition(
                profileButton.getX() - readyButton.getWidth() - 25.0F,
                profileButton.getY(1) - readyButton.getHeight() / 2.0F);

        // These three buttons are created here but placed further down, once backButton's position
        // is known.
        settingsButton = new PanelButton(this, "ic_caidat", game);
        addActor(settingsButton);

        backButton = new OpenMenuButton(this, "ic_back", game);
        addActor(backButton);
        helpButton = new WindowButton(this, "ic_help", game);
        addActor(helpButton);

        messageBox = new MarqueeLabel(this);
        // Taps on the marquee go to a CloseSupportListener.
        messageBox.addListener(new CloseSupportListener(this, game));
        addActor(messageBox);
        messageBox.setMessage("Xóc đĩa");
        // Centred horizontally and 30 px below the top edge, using the width the label has after
        // setMessage.
        messageBox.setPosition(
                MainGame.width / 2 - messageBox.getWidth() / 2.0F,
                MainGame.height - messageBox.getHeight() - 30.0F);

        refreshButton = new HideAndRefreshButton(this, "btn_refesh", game);
        addActor(refreshButton);

        avatarFrame = new AvatarImage("khungAvatarMenu");
        // The picture is looked up by player.avatarIndex in the avatar array, so an index outside
        // that array throws here.
        avatarImage = new AvatarImage(
                Assets.getInstance().avatars[GameState.getInstance().player.avatarIndex]);
        avatarImage.setSize(140.0F, 140.0F);
        addActor(avatarFrame);
        addActor(avatarImage);
        // The picture is drawn above the frame; with touch disabled, taps on it reach the frame's
        // ProfileClickListener.
        avatarImage.setTouchable(Touchable.disabled);

        avatarFrame.addListener(new ProfileClickListener(this, game));
        avatarFrame.setPosition(10.0F, 10.0F);
        // Align 1 centres the 140 by 140 picture on the frame's centre.
        avatarImage.setPosition(avatarFrame.getX(1), avatarFrame.getY(1), 1);

        // Placeholder text; refreshInfo overwrites it with the player's name each time the screen
        // is shown.
        nameLabel = new Label("Minh Khôi", Assets.getInstance().infoFont);
        // Align 8 keeps the name left-aligned.
        nameLabel.setAlignment(8);
        // 20 px right of the frame and 50 px below the frame's top edge.
        nameLabel.setPosition(
                avatarFrame.getX(16) + 20.0F,
                avatarFrame.getY(2) - 50.0F);
        addActor(nameLabel);

        Image coinIcon = new AvatarImage("tien_vang");
        // Tapping the coin icon goes to a DepositClickListener.
        coinIcon.addListener(new DepositClickListener(this));
        addActor(coinIcon);
        coinIcon.setPosition(avatarFrame.getX(16) + 20.0F, 10.0F);

        // Placeholder text; refreshInfo sets the real ID. It sits 45 px below the name.
        idLabel = new Label("ID : 10001", Assets.getInstance().infoFont);
        idLabel.setPosition(nameLabel.getX(), nameLabel.getY() - 45.0F);
        addActor(idLabel);

        // Starts from the current gold; act keeps it in step afterwards.
        coinLabel = new Label(
                GameState.formatCoins(GameState.getInstance().player.gold),
                Assets.getInstance().infoFont);
        // The label lies over the coin icon, so disabling touch lets taps reach the icon's deposit
        // listener.
        coinLabel.setTouchable(Touchable.disabled);
        coinLabel.setColor(Color.YELLOW);
        // The label spans the icon's width minus 60 px and starts 35 px in; align 1 centres the
        // amount in that inner area.
        coinLabel.setSize(coinIcon.getWidth() - 60.0F, coinIcon.getHeight());
        coinLabel.setAlignment(1);
        coinLabel.setPosition(coinIcon.getX() + 35.0F, coinIcon.getY());
        addActor(coinLabel);

        // The top bar is laid out as a chain: back at the top-left, help 20 px to its right,
        // settings at the top-right, then refresh and shop each 20 px left of the button before
        // them, all on back's y. Each step reads the previous button's position, so this order
        // must stay.
        backButton.setPosition(10.0F, MainGame.height - backButton.getHeight() - 12.0F);
        helpButton.setPosition(backButton.getX(16) + 20.0F, backButton.getY());
        settingsButton.setPosition(
                MainGame.width - settingsButton.getWidth() - 10.0F,
                backButton.getY());
        refreshButton.setPosition(settingsButton.getX() - refreshButton.getWidth() - 20.0F,
                settingsButton.getY());
        // The shop (the one-tab "Nạp Gold" window) opens from the top bar, left of refresh.
        SelectableItem shopButton = new ShowShopButton(this, "ic_nap", game);
        addActor(shopButton);
        shopButton.setPosition(refreshButton.getX() - shopButton.getWidth() - 20.0F, refreshButton.getY());

        Image tableBar = new Image(Assets.getInstance().atlas.findRegion("bar_ten"));
        addActor(tableBar);
        // The header bar sits 128 px below the top edge; the column header buttons are placed on
        // it.
        tableBar.setPosition(0.0F, MainGame.height - tableBar.getHeight() - 128.0F);

        // The scroll pane wraps this Table, and setPlayers refills it.
        listTable = new Table();
        // Align 10 (top plus left) packs rows from the top-left, so a short list does not float in
        // the middle.
        listTable.align(10);
        scrollPane = new ScrollPane(listTable);
        addActor(scrollPane);
        // Only vertical scrolling: the first flag disables x and the second leaves y enabled.
        scrollPane.setScrollingDisabled(true, false);
        // Its height grows with MainGame.extraHeight, and its bottom at 185 px sits just above the
        // 180 px tall bottom-bar buttons at y 0.
        scrollPane.setSize(MainGame.width, MainGame.extraHeight + 680);
        scrollPane.setPosition(MainGame.width / 2 - scrollPane.getWidth() / 2.0F, 185.0F);

        // Four transparent column header buttons run left to right, each starting at the previous
        // one's right edge plus a gap. With tableBar at x 0, widths 480, 380, 410 and 640 and gaps
        // 10, 5 and 5 give starts at 0, 490, 875 and 1290, ending at 1930.
        SelectableItem tableNameButton = new TableNameButton(this, "btn_trongsuot", game);
        tableNameButton.setSize(480.0F, 80.0F);
        tableNameButton.setPosition(tableBar.getX(), tableBar.getY());
        addActor(tableNameButton);

        // Each header label fills its button, is centred, and has touch disabled so taps reach the
        // button.
        Label tableNameLabel = new Label("Tên bàn chơi", Assets.getInstance().headerFont);
        tableNameLabel.setColor(Color.valueOf("1dd2ff"));
        tableNameLabel.setSize(tableNameButton.getWidth(), tableNameButton.getHeight());
        tableNameLabel.setAlignment(1);
        tableNameLabel.setPosition(0.0F, 0.0F);
        tableNameLabel.setTouchable(Touchable.disabled);
        tableNameButton.addActor(tableNameLabel);

        Image tableNameIcon = new Image(Assets.getInstance().atlas.findRegion("ic_ban"));
        tableNameIcon.setTouchable(Touchable.disabled);
        tableNameButton.addActor(tableNameIcon);
        // Header icons are drawn at twice their atlas size.
        tableNameIcon.setSize(
                tableNameIcon.getWidth() * 2.0F,
                tableNameIcon.getHeight() * 2.0F);
        // The icon's right edge sits 130 px left of the button's centre: with width 480 the centre
        // is 240, so the icon ends at x 110, left of the centred text.
        tableNameIcon.setPosition(
                tableNameButton.getWidth() / 2.0F - tableNameIcon.getWidth() - 130.0F,
                tableNameButton.getHeight() / 2.0F - tableNameIcon.getHeight() / 2.0F);

        SelectableItem stakesButton = new StakesButton(this, "btn_trongsuot", game);
        stakesButton.setSize(380.0F, tableNameButton.getHeight());
        stakesButton.setPosition(tableNameButton.getX(16) + 10.0F, tableNameButton.getY());
        addActor(stakesButton);

        Label stakesLabel = new Label("Mức cược", Assets.getInstance().headerFont);
        stakesLabel.setColor(Color.valueOf("1dd2ff"));
        stakesLabel.setSize(stakesButton.getWidth(), stakesButton.getHeight());
        stakesLabel.setAlignment(1);
        stakesLabel.setPosition(0.0F, 0.0F);
        stakesLabel.setTouchable(Touchable.disabled);
        stakesButton.addActor(stakesLabel);

        Image stakesIcon = new Image(Assets.getInstance().atlas.findRegion("ic_t"));
        stakesIcon.setTouchable(Touchable.disabled);
        stakesButton.addActor(stakesIcon);
        stakesIcon.setSize(
                stakesIcon.getWidth() * 2.0F,
                stakesIcon.getHeight() * 2.0F);
        // Same rule with a 100 px offset: the 380 px button's centre is 190, so the icon ends at x
        // 90.
        stakesIcon.setPosition(
                stakesButton.getWidth() / 2.0F - stakesIcon.getWidth() - 100.0F,
                stakesButton.getHeight() / 2.0F - stakesIcon.getHeight() / 2.0F);

        SelectableItem cashButton = new CashButton(this, "btn_trongsuot", game);
        cashButton.setSize(410.0F, tableNameButton.getHeight());
        cashButton.setPosition(stakesButton.getX(16) + 5.0F, stakesButton.getY());
        addActor(cashButton);

        Label cashLabel = new Label("Tiền cần", Assets.getInstance().headerFont);
        cashLabel.setColor(Color.valueOf("1dd2ff"));
        cashLabel.setSize(cashButton.getWidth(), cashButton.getHeight());
        cashLabel.setAlignment(1);
        cashLabel.setPosition(0.0F, 0.0F);
        cashLabel.setTouchable(Touchable.disabled);
        cashButton.addActor(cashLabel);

        Image cashIcon = new Image(Assets.getInstance().atlas.findRegion("ic_goldcan"));
        cashIcon.setTouchable(Touchable.disabled);
        cashButton.addActor(cashIcon);
        cashIcon.setSize(
                cashIcon.getWidth() * 2.0F,
                cashIcon.getHeight() * 2.0F);
        // The 410 px button's centre is 205, so the icon ends at x 105.
        cashIcon.setPosition(
                cashButton.getWidth() / 2.0F - cashIcon.getWidth() - 100.0F,
                cashButton.getHeight() / 2.0F - cashIcon.getHeight() / 2.0F);

        SelectableItem playerCountButton = new PlayerCountButton(this, "btn_trongsuot", game);
        // Takes its height from stakesButton, which already has tableNameButton's 80 px.
        playerCountButton.setSize(640.0F, stakesButton.getHeight());
        playerCountButton.setPosition(cashButton.getX(16) + 5.0F, cashButton.getY());
        addActor(playerCountButton);

        Label playerCountLabel = new Label("Số người chơi", Assets.getInstance().headerFont);
        playerCountLabel.setColor(Color.valueOf("1dd2ff"));
        playerCountLabel.setSize(playerCountButton.getWidth(), playerCountButton.getHeight());
        playerCountLabel.setAlignment(1);
        playerCountLabel.setPosition(0.0F, 0.0F);
        playerCountLabel.setTouchable(Touchable.disabled);
        playerCountButton.addActor(playerCountLabel);

        Image playerCountIcon = new Image(Assets.getInstance().atlas.findRegion("ic_nguoi"));
        playerCountIcon.setTouchable(Touchable.disabled);
        playerCountButton.addActor(playerCountIcon);
        playerCountIcon.setSize(
                playerCountIcon.getWidth() * 2.0F,
                playerCountIcon.getHeight() * 2.0F);
        // The 640 px button's centre is 320, so with the 140 px offset the icon ends at x 180.
        playerCountIcon.setPosition(
                playerCountButton.getWidth() / 2.0F - playerCountIcon.getWidth() - 140.0F,
                playerCountButton.getHeight() / 2.0F - playerCountIcon.getHeight() / 2.0F);

        // The bottom bar starts at x 634, y 0, and the deposit, exchange, mail and top buttons
        // follow with no gap. Widths 172, 192, 162 and 162 give starts at 634, 806, 998 and 1160,
        // ending at 1322.
        depositButton = new DepositButton(this, "btn_trongsuot");
        depositButton.setSize(172.0F, 180.0F);
        addActor(depositButton);
        depositButton.setPosition(634.0F, 0.0F);

        Label depositLabel = new Label("Nạp", Assets.getInstance().menuFont);
        depositLabel.setColor(Color.valueOf("1dd2ff"));
        depositLabel.setSize(depositButton.getWidth(), 50.0F);
        depositLabel.setTouchable(Touchable.disabled);
        depositLabel.setAlignment(1);
        depositButton.addActor(depositLabel);
        // Bottom-bar labels sit 15 px above the button's bottom, and their icons near the top.
        depositLabel.setPosition(0.0F, 15.0F);

        // Animated icon built from the "ic_nap" frames at 0.2 per frame, looping.
        AvatarImage depositIcon = new AvatarImage(Assets.getInstance().atlas.findRegions("ic_nap"), 0.2F);
        depositIcon.setTouchable(Touchable.disabled);
        depositIcon.looping = true;
        depositButton.addActor(depositIcon);
        depositIcon.setPosition(
                depositButton.getWidth() / 2.0F - depositIcon.getWidth() / 2.0F,
                depositButton.getHeight() - depositIcon.getHeight() - 25.0F);

        exchangeButton = new ExchangeButton(this, "btn_trongsuot", game);
        exchangeButton.setSize(192.0F, 180.0F);
        addActor(exchangeButton);
        // Starts at depositButton's right edge, which needs depositButton sized and placed first.
        exchangeButton.setPosition(depositButton.getX(16), depositButton.getY());

        Label exchangeLabel = new Label("Đổi Thưởng", Assets.getInstance().menuFont);
        exchangeLabel.setColor(Color.valueOf("1dd2ff"));
        exchangeLabel.setSize(exchangeButton.getWidth(), 50.0F);
        exchangeLabel.setTouchable(Touchable.disabled);
        exchangeLabel.setAlignment(1);
        exchangeButton.addActor(exchangeLabel);
        exchangeLabel.setPosition(0.0F, 15.0F);

        Image exchangeIcon = new Image(Assets.getInstance().atlas.findRegion("ic_doithuong"));
        exchangeIcon.setTouchable(Touchable.disabled);
        exchangeButton.addActor(exchangeIcon);
        exchangeIcon.setPosition(
                exchangeButton.getWidth() / 2.0F - exchangeIcon.getWidth() / 2.0F,
                exchangeButton.getHeight() - exchangeIcon.getHeight() - 25.0F);

        mailButton = new MailButton(this, "btn_trongsuot", game);
        mailButton.setSize(162.0F, 180.0F);
        addActor(mailButton);
        mailButton.setPosition(exchangeButton.getX(16), exchangeButton.getY());

        Label mailLabel = new Label("Mail", Assets.getInstance().menuFont);
        mailLabel.setColor(Color.valueOf("1dd2ff"));
        mailLabel.setSize(mailButton.getWidth(), 50.0F);
        mailLabel.setTouchable(Touchable.disabled);
        mailLabel.setAlignment(1);
        mailButton.addActor(mailLabel);
        mailLabel.setPosition(0.0F, 15.0F);

        Image mailIcon = new Image(Assets.getInstance().atlas.findRegion("ic_mail_m"));
        mailIcon.setTouchable(Touchable.disabled);
        mailButton.addActor(mailIcon);
        mailIcon.setPosition(
                mailButton.getWidth() / 2.0F - mailIcon.getWidth() / 2.0F,
                mailButton.getHeight() - mailIcon.getHeight() - 35.0F);

        // Unread mail badge, placed at (100, 80) inside the mail button and drawn at twice its
        // size; act shows or hides it with the count.
        chipIcon = new AvatarImage("icon_sothu");
        chipIcon.setSize(
                chipIcon.getWidth() * 2.0F,
                chipIcon.getHeight() * 2.0F);
        mailButton.addActor(chipIcon);
        chipIcon.setTouchable(Touchable.disabled);
        chipIcon.setPosition(100.0F, 80.0F);

        // "10" is only a placeholder: the first act replaces it with GameState's unread count
        // unless that count is -1.
        chipCountLabel = new Label("10", Assets.getInstance().badgeFont);
        chipCountLabel.setSize(chipIcon.getWidth(), chipIcon.getHeight());
        chipCountLabel.setAlignment(1);
        chipCountLabel.setTouchable(Touchable.disabled);
        // The count is drawn in the badge's box, 2 px higher.
        chipCountLabel.setPosition(chipIcon.getX(), chipIcon.getY() + 2.0F);
        mailButton.addActor(chipCountLabel);

        // Built with playerPanel instead of this screen, so its taps show and hide that overlay
        // popup.
        rankButton = new RankButton(playerPanel, "btn_trongsuot", game);
        rankButton.setSize(162.0F, 180.0F);
        addActor(rankButton);
        rankButton.setPosition(mailButton.getX(16), mailButton.getY());

        Label rankLabel = new Label("Top", Assets.getInstance().menuFont);
        rankLabel.setColor(Color.valueOf("1dd2ff"));
        rankLabel.setSize(rankButton.getWidth(), 50.0F);
        rankLabel.setTouchable(Touchable.disabled);
        rankLabel.setAlignment(1);
        rankButton.addActor(rankLabel);
        rankLabel.setPosition(0.0F, 15.0F);

        Image rankIcon = new Image(Assets.getInstance().atlas.findRegion("top_xephang"));
        rankIcon.setTouchable(Touchable.disabled);
        rankButton.addActor(rankIcon);
        rankIcon.setPosition(
                rankButton.getWidth() / 2.0F - rankIcon.getWidth() / 2.0F,
                rankButton.getHeight() - rankIcon.getHeight() - 35.0F);
        // The floating Tai Xiu button, at the right edge; it fades after a few idle seconds.
        auto.atm.taixiu.DraggableTaixiuButton taixiuButton = new auto.atm.taixiu.DraggableTaixiuButton(game);
        addActor(taixiuButton);
        taixiuButton.setPosition(MainGame.width - taixiuButton.getWidth(), MainGame.height / 2.0f);
        taixiuButton.setVisible(true);
        // Added last, so the open list and its backdrop cover the rest of the screen.
        addActor(sidePanel);
    }

    /**
     * Gdx.app.postRunnable runs the RefreshTask on the render thread before a later frame, so
     * callers on other threads can request a refresh without touching the actors directly.
     */
    public final void queueRefresh() {
        Gdx.app.postRunnable(new RefreshTask(this));
    }

    /**
     * Clears the list, then adds one TableRow per entry with its position 0, 1, 2 and so on, each
     * on its own row; an empty list leaves the table blank.
     */
    public final void setPlayers(ArrayList<TableData> tables) {
        listTable.clear();
        int index = 0;
        for (TableData tableData : tables) {
            listTable.add(new TableRow(this, tableData, index));
            listTable.row();
            index++;
        }
    }

    /**
     * Rebuilds the bet-level list: "all levels" (0) first, then each level. The option matching
     * the chosen level keeps its highlight.
     */
    public final void setLevels(ArrayList<Long> levels) {
        sidePanel.listTable.clear();
        // Cleared before the loop, so an option from the old list is not kept as selected when no
        // new option matches selectedLevel.
        sidePanel.selectedOption = null;
        // A copy is made so inserting 0 leaves the caller's list unchanged: [100, 500] becomes [0,
        // 100, 500] only here.
        ArrayList<Long> all = new ArrayList<>(levels);
        all.add(0, 0L);
        // Each Long is unboxed here, so a null entry throws.
        for (long level : all) {
            McOption option = new McOption(this, level, sidePanel);
            // If the list holds the selected value more than once, each match is highlighted and
            // selectedOption ends at the last one.
            if (level == selectedLevel) {
                option.setHighlighted(true);
                sidePanel.selectedOption = option;
            }
            sidePanel.listTable.add(option).row();
        }
    }

    /** Shows the user's name, ID and avatar as the game-select screen does. */
    public final void refreshInfo() {
        Player player = GameState.getInstance().player;
        // An empty displayName falls back to userName.
        String name = player.displayName.equals("") ? player.userName : player.displayName;
        // Names over 16 characters show the first 16 plus "...": a 20-character name becomes 19
        // characters, and a 16-character name is shown whole.
        nameLabel.setText(name.length() > 16 ? name.substring(0, 16) + "..." : name);
        idLabel.setText("ID: " + player.id);
        // The avatar is copied from game.lobbyPanel's avatarImage, so both show the same picture.
        avatarImage.setDrawable(game.lobbyPanel.avatarImage.getDrawable());
    }

    @Override
    public final void act(float delta) {
        // super.act runs first so children such as the looping animations advance every frame.
        super.act(delta);

        // Labels are rewritten only when the value changed since the last frame, so formatCoins is
        // not called every frame.
        if (GameState.getInstance().player.gold != lastCoins) {
            lastCoins = GameState.getInstance().player.gold;
            coinLabel.setText("" + GameState.formatCoins(lastCoins));
        }

        if (lastCount != GameState.getInstance().unreadMails) {
            lastCount = GameState.getInstance().unreadMails;
            chipCountLabel.setText("" + lastCount);
            // Zero or a negative count hides both parts of the badge; any positive count shows
            // them.
            if (lastCount <= 0) {
                chipIcon.setVisible(false);
                chipCountLabel.setVisible(false);
            } else {
                chipIcon.setVisible(true);
                chipCountLabel.setVisible(true);
            }
        }
    }

    @Override
    public final void onShow() {
        // tickChecked is public and static, so it can change while the lobby is hidden; it is
        // copied again on every show.
        tickImage.setVisible(tickChecked);
        super.onShow();
        // Runs on each show, so changes to the name, ID or avatar appear when the lobby returns.
        refreshInfo();
        if (needsRefresh) {
            game.resultDialog.open();
            // Cleared after opening, so the result dialog opens once each time the flag is set.
            needsRefresh = false;
        }
    }

    @Override
    public final boolean keyDown(int keyCode) {
        // back key: close the topmost open dialog, otherwise leave the lobby
        if (keyCode == 4) {
            // Each press closes only the first showing dialog in this order; if none of these
            // seven is showing, the game switches to the HOME screen.
            if (game.depositDialog.showing) {
                game.depositDialog.close();
            } else if (game.settingsDialog.showing) {
                game.settingsDialog.close();
            } else if (game.supportDialog.showing) {
                game.supportDialog.close();
            } else if (game.profileDialog.showing) {
                game.profileDialog.close();
            } else if (game.shopDialog.showing) {
                game.shopDialog.close();
            } else if (game.waitingDialog.showing) {
                game.waitingDialog.close();
            } else if (game.noticeDialog.showing) {
                game.noticeDialog.close();
            } else {
                game.showScreen(ScreenId.HOME);
            }
        }

        // Returns false in every case, so the key is reported as not handled.
        return false;
    }
}
