/*
 * Runs as the libGDX application: create() loads settings and assets, registers this instance with
 * GameState and PacketDispatcher, builds every screen, dialog and table board once, and ends on
 * the login screen. After that the instances are only reused. openTable points board at one of the
 * prebuilt tables. showScreen hides the current screen, moves the shared overlay onto the next
 * one, fits its viewport to the window, routes input to it and shows it. render then clears to
 * black and acts and draws whichever screen is current each frame.
 */
package auto.atm;

import auto.atm.menu.LoginPanel;
import auto.atm.menu.MenuScreen;
import auto.atm.menu.RegisterPanel;
import auto.atm.core.Assets;
import auto.atm.core.Platform;
import auto.atm.core.ScreenId;
import auto.atm.game.GameState;
import auto.atm.lobby.LobbyPanel;
import auto.atm.lobby.LobbyScreen;
import auto.atm.net.PacketDispatcher;
import auto.atm.popup.AccountPopupBase;
import auto.atm.popup.ConfirmPopup;
import auto.atm.popup.MessagePopup;
import auto.atm.popup.LoadingWindow;
import auto.atm.popup.RecoverPasswordDialog;
import auto.atm.storage.Settings;
import auto.atm.ui.lobby.widget.BaseScreen;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import java.io.DataInputStream;

/** The game: creates each screen and dialog once and shows one screen at a time. */
public class MainGame extends ApplicationAdapter {
    /**
     * Design size in pixels; DesktopLauncher opens its window at half of it, 960 by 540.
     */
    public static int width = 1920;
    public static int height = 1080;
    public static int extraWidth = 0;
    public static int extraHeight = 0;

    /**
     * Supplied by the launcher and never replaced, so dialogs reach device services through this
     * one object.
     */
    public final Platform platform;
    public Settings settings;
    /**
     * Set to menuScreen in create() and afterwards changed only by showScreen; render and resize
     * always work on it.
     */
    public BaseScreen currentScreen;
    public MenuScreen menuScreen;
    /** Game select (HOME) and the table list of one game (LOBBY). */
    public LobbyPanel lobbyPanel;
    public LobbyScreen lobbyScreen;
    /** Declared for the lobby's buttons; their owners create them. */
    public AccountPopupBase resultDialog;
    public auto.atm.popup.UserInfoPopup profileDialog;
    /** Panels over the shown screen (e.g. the top players); moves onto each screen shown. */
    public Group overlayLayer;
    /** The table screen the last join answer opened. */
    public BaseScreen board;
    /** The card tables: 13-card (game codes 1, 11), meld (0), arrange (3). */
    public auto.atm.lobby.table.game.CardBoard cardBoard;
    public auto.atm.lobby.table.game.MeldBoard meldBoard;
    public auto.atm.lobby.table.game.ArrangeBoard arrangeBoard;
    /** The 3-card table (game code 5), the 2-card table (8) and the Sâm table with its declare countdown (6). */
    public auto.atm.lobby.table.game.ThreeCardBoard threeCardBoard;
    public auto.atm.lobby.table.game.TwoCardBoard twoCardBoard;
    public auto.atm.game.lobby.table.SamBoard samBoard;
    /** The dice table (game code 9). */
    public auto.atm.lobby.game.xocdia.TableScreen tableScreen;
    /** The room (game type) the player is in. */
    public auto.atm.model.Room currentRoom = new auto.atm.model.Room();

    public ConfirmPopup confirmDialog;
    public MessagePopup messageDialog;
    public LoadingWindow waitingDialog;
    public AccountPopupBase loginScreen;
    public AccountPopupBase registerScreen;
    public AccountPopupBase recoverDialog;
    public AccountPopupBase settingsDialog;
    /** The on-screen keyboard the input fields attach to. */
    public auto.atm.widget.Keyboard keyboard;
    /** The support contacts from the server (SUPPORT_INFO). */
    public auto.atm.model.SupportInfo supportInfo = new auto.atm.model.SupportInfo("", "", "");
    public AccountPopupBase supportDialog;
    public AccountPopupBase avatarDialog;
    public AccountPopupBase renameDialog;
    public AccountPopupBase passwordDialog;
    /** Account details (phone, display name, avatar: packet 13). */
    public auto.atm.popup.AccountInfoPanel profileEditPopup;
    /** Money: the deposit dialog (six top-up tabs), a transfer's confirmation and history, withdraw, shop, reward exchange. */
    public auto.atm.popup.DepositWindow depositDialog;
    public auto.atm.popup.TransferConfirmWindow transferConfirmDialog;
    public auto.atm.popup.TransferHistoryWindow transferHistoryDialog;
    public AccountPopupBase withdrawDialog;
    public auto.atm.popup.GoldTopUpWindow shopDialog;
    public auto.atm.popup.RewardExchangeWindow exchangeDialog;
    /** The SMS 9029 entries; the deposit dialog shows that tab only when there are some. */
    public final java.util.ArrayList<String> entries = new java.util.ArrayList<>();
    /** Tai Xiu: the window of taiXiuScreen, its rules and bet history, and a session's detail. */
    public AccountPopupBase taiXiuWindow, taiXiuRulesDialog, taiXiuHistoryDialog;
    public auto.atm.taixiu.TaiXiuScreen taiXiuScreen;
    public auto.atm.taixiu.HistoryDialog historyDialog;
    /** Mail and notices: the inbox, the notice list, the events carousel, invitations, the invite list, a gift, the toast. */
    public auto.atm.popup.NotificationPanel mailDialog;
    public auto.atm.popup.NoticeWindow noticeDialog;
    public auto.atm.popup.PlainPopup infoDialog;
    public AccountPopupBase inviteDialog;
    public auto.atm.popup.InviteListWindow inviteListDialog;
    public AccountPopupBase giftDialog;
    public auto.atm.widget.ToastMessage toast;

    public MainGame(Platform platform) {
        this.platform = platform;
    }

    @Override
    public void create() {
        // Settings wrap the preferences store named "auto.atm", so values saved there persist
        // between runs.
        settings = new Settings(Gdx.app.getPreferences("auto.atm"));
        // Must come before every constructor below, since they all read windowStyle and other
        // fields that stay null until load() fills them; load() also puts the sounds into
        // GameState.
        Assets.getInstance().load();
        // Handing this instance to GameState and PacketDispatcher lets code that holds only those
        // reach the screens and dialogs built here.
        GameState.getInstance().game = this;
        PacketDispatcher.game = this;
        keyboard = new auto.atm.widget.Keyboard(this);
        menuScreen = new MenuScreen(this);
        // Setting currentScreen before the first showScreen call gives its onHide() a screen to
        // run on; at start the menu screen is both hidden and shown again.
        currentScreen = menuScreen;
        confirmDialog = new ConfirmPopup(Assets.getInstance().windowStyle, this);
        messageDialog = new MessagePopup(Assets.getInstance().windowStyle, this);
        waitingDialog = new LoadingWindow(Assets.getInstance().windowStyle, this);
        // Each anonymous AccountPopupBase builds its panel in createContent, passing the window's
        // game and the window itself to the panel.
        loginScreen = new AccountPopupBase(Assets.getInstance().windowStyle, this) {
            @Override
            public void createContent() {
                content = new LoginPanel(game, this);
            }
        };
        registerScreen = new AccountPopupBase(Assets.getInstance().windowStyle, this) {
            @Override
            public void createContent() {
                content = new RegisterPanel(game, this);
            }
        };
        recoverDialog = new AccountPopupBase(Assets.getInstance().windowStyle, this) {
            @Override
            public void createContent() {
                content = new RecoverPasswordDialog(game, this);
            }
        };
        // The Tai Xiu windows take a constructor reference for their content; the cast on the next
        // line works only because this window's content was built by TaiXiuScreen::new.
        taiXiuWindow = new auto.atm.taixiu.TaiXiuWindow(Assets.getInstance().windowStyle, this, auto.atm.taixiu.TaiXiuScreen::new);
        taiXiuScreen = (auto.atm.taixiu.TaiXiuScreen) taiXiuWindow.content;
        taiXiuRulesDialog = new auto.atm.taixiu.TaiXiuWindow(Assets.getInstance().windowStyle, this, auto.atm.taixiu.RulesScreen::new);
        taiXiuHistoryDialog = new auto.atm.taixiu.TaiXiuWindow(Assets.getInstance().windowStyle, this, auto.atm.taixiu.HistoryScreen::new);
        historyDialog = new auto.atm.taixiu.HistoryDialog(Assets.getInstance().windowStyle, this);
        depositDialog = new auto.atm.popup.DepositWindow(Assets.getInstance().windowStyle, this);
        transferConfirmDialog = new auto.atm.popup.TransferConfirmWindow(Assets.getInstance().windowStyle, this);
        transferHistoryDialog = new auto.atm.popup.TransferHistoryWindow(Assets.getInstance().windowStyle, this);
        withdrawDialog = new AccountPopupBase(Assets.getInstance().windowStyle, this) {
            @Override
            public void createContent() {
                content = new auto.atm.popup.WithdrawPopup(game, this);
            }
        };
        shopDialog = new auto.atm.popup.GoldTopUpWindow(Assets.getInstance().windowStyle, this);
        exchangeDialog = new auto.atm.popup.RewardExchangeWindow(Assets.getInstance().windowStyle, this);
        mailDialog = new auto.atm.popup.NotificationPanel(Assets.getInstance().windowStyle, this);
        noticeDialog = new auto.atm.popup.NoticeWindow(Assets.getInstance().windowStyle, this);
        infoDialog = new auto.atm.popup.PlainPopup(Assets.getInstance().windowStyle, this);
        inviteDialog = new AccountPopupBase(Assets.getInstance().windowStyle, this) {
            @Override
            public void createContent() {
                content = new auto.atm.popup.InvitePopup(game, this);
            }
        };
        inviteListDialog = new auto.atm.popup.InviteListWindow(Assets.getInstance().windowStyle, this);
        giftDialog = new AccountPopupBase(Assets.getInstance().windowStyle, this) {
            @Override
            public void createContent() {
                content = new auto.atm.popup.GiftRewardDialog(game, this);
            }
        };
        toast = new auto.atm.widget.ToastMessage(this);
        settingsDialog = new AccountPopupBase(Assets.getInstance().windowStyle, this) {
            @Override
            public void createContent() {
                content = new auto.atm.popup.SettingsPopup(game, this);
            }
        };
        supportDialog = new AccountPopupBase(Assets.getInstance().windowStyle, this) {
            @Override
            public void createContent() {
                content = new auto.atm.popup.SupportPopup(game, this);
            }
        };
        profileDialog = new auto.atm.popup.UserInfoPopup(Assets.getInstance().windowStyle, this);
        avatarDialog = new AccountPopupBase(Assets.getInstance().windowStyle, this) {
            @Override
            public void createContent() {
                content = new auto.atm.popup.AvatarPopup(game, this);
            }
        };
        renameDialog = new AccountPopupBase(Assets.getInstance().windowStyle, this) {
            @Override
            public void createContent() {
                content = new auto.atm.popup.ChangeNamePopup(game, this);
            }
        };
        passwordDialog = new AccountPopupBase(Assets.getInstance().windowStyle, this) {
            @Override
            public void createContent() {
                content = new auto.atm.popup.ChangePasswordPopup(game, this);
            }
        };
        profileEditPopup = new auto.atm.popup.AccountInfoPanel(Assets.getInstance().windowStyle, this);
        // The table boards are built once here and reused for every join; openTable only chooses
        // which one board refers to.
        cardBoard = new auto.atm.lobby.table.game.CardBoard(this);
        meldBoard = new auto.atm.lobby.table.game.MeldBoard(this);
        arrangeBoard = new auto.atm.lobby.table.game.ArrangeBoard(this);
        threeCardBoard = new auto.atm.lobby.table.game.ThreeCardBoard(this);
        twoCardBoard = new auto.atm.lobby.table.game.TwoCardBoard(this);
        samBoard = new auto.atm.game.lobby.table.SamBoard(this);
        tableScreen = new auto.atm.lobby.game.xocdia.TableScreen(this);
        // One Group shared by all screens; showScreen re-adds it to each screen shown, and scene2d
        // removes an actor from its old parent when it is added to a new one.
        overlayLayer = new Group();
        lobbyPanel = new LobbyPanel(this);
        lobbyScreen = new LobbyScreen(this);
        // Shows the menu screen through the normal path, so its viewport and input processor are
        // set as on any later switch.
        showScreen(ScreenId.LOGIN);
    }

    /** Forgets the logged-in session (after a disconnect). */
    public void reset() {
        // Only the login flag is cleared; the screens, dialogs, board and room keep what they
        // held.
        GameState.getInstance().loggedIn = false;
    }

    /**
     * Opens the table screen for the join answer's game type; the body goes on with that table's data.
     * Each game's case sets board and shows ScreenId.TABLE.
     */
    public void openTable(int gameType, DataInputStream in) throws java.io.IOException {
        // Stored before the switch, so even an unsupported code is recorded in currentRoom.
        currentRoom.gameType = gameType;
        // For example, code 11 takes the same 13-card board as 1, and code 9 opens the dice table;
        // each case sets board first because showScreen(TABLE) reads it.
        switch (gameType) {
            case 1, 11 -> {
                board = cardBoard;
                showScreen(ScreenId.TABLE);
            }
            case 0 -> {
                board = meldBoard;
                showScreen(ScreenId.TABLE);
            }
            case 3 -> {
                board = arrangeBoard;
                showScreen(ScreenId.TABLE);
            }
            case 5 -> {
                board = threeCardBoard;
                showScreen(ScreenId.TABLE);
            }
            case 8 -> {
                board = twoCardBoard;
                showScreen(ScreenId.TABLE);
            }
            case 6 -> {
                board = samBoard;
                showScreen(ScreenId.TABLE);
            }
            case 9 -> {
                board = tableScreen;
                showScreen(ScreenId.TABLE);
            }
            // For any other code, such as 2 or 4, only the message dialog's text changes; board
            // and the shown screen stay as they were.
            default -> messageDialog.setMessage("Game đang phát triển!");
        }
    }

    public void showScreen(ScreenId id) {
        // TABLE, like any id without its own case, resolves to board, the table openTable chose
        // last.
        BaseScreen next = switch (id) {
            case LOGIN -> menuScreen;
            case HOME -> lobbyPanel;
            case LOBBY -> lobbyScreen;
            default -> board;
        };
        // The outgoing screen's onHide runs before anything else changes.
        currentScreen.onHide();
        currentScreen = next;
        // Puts the overlay panels on top of the new screen's actors; at that moment the overlay
        // leaves the previous screen.
        currentScreen.addActor(overlayLayer);
        // resize() only updates the screen that is current at the time, so a screen shown later is
        // fitted to the window's present size here; true centres its camera.
        currentScreen.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        // From now on, only the shown screen receives touch and key input.
        Gdx.input.setInputProcessor(currentScreen);
        // onShow comes last, after the screen has its overlay, viewport and input.
        currentScreen.onShow();
    }

    @Override
    public void render() {
        // Clears the frame to opaque black before the screen draws, so nothing from the last frame
        // remains.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act, given the frame's delta time, advances actions and animations before draw renders
        // them.
        currentScreen.act(Gdx.graphics.getDeltaTime());
        currentScreen.draw();
    }

    /** A list popup hands in its previous list before building a new one: it leaves the screen. */
    public void trackScrollPane(com.badlogic.gdx.scenes.scene2d.ui.ScrollPane pane) {
        // A null pane, as when no list has been built yet, is ignored; otherwise the pane is
        // detached from whatever parent holds it.
        if (pane != null) pane.remove();
    }

    @Override
    public void resize(int width, int height) {
        // Only the current screen is resized; the others are fitted when showScreen next shows
        // them.
        currentScreen.getViewport().update(width, height, true);
    }
}
