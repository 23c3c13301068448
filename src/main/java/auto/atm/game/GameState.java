/*
 * Holds one shared game state reached through getInstance: session and player data, lobby and
 * table lists, settings flags, loaded sounds and music, and top-up and exchange data. Each play
 * helper first checks soundOn and then that its sound or music is loaded, so callers need not
 * check either. The static formatters turn coin amounts into grouped or K/M/B-suffixed text for
 * labels. Other classes read and write the public fields directly, so every change is seen by all
 * of them.
 */
package auto.atm.game;

import auto.atm.MainGame;
import auto.atm.model.AvatarInfo;
import auto.atm.model.GameEvent;
import auto.atm.model.Link;
import auto.atm.model.MailMessage;
import auto.atm.model.Notice;
import auto.atm.model.Packet;
import auto.atm.model.Player;
import auto.atm.model.PlayerInfo;
import auto.atm.model.Room;
import auto.atm.model.TableData;
import auto.atm.model.UserInfo;
import auto.atm.net.Message;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

public final class GameState {
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static GameState instance;
    public static boolean debugMode = false;
    public static boolean muted = false;
    public static boolean gameStarted = false;
    /**
     * Returned by formatCoins and formatGroup for negative amounts, which fall through every range
     * check.
     */
    protected static String emptyText = "";
    /**
     * Groups thousands and shows at most one decimal; formatShort also uses it for its K, M and B
     * values.
     */
    public static DecimalFormat plainFormat = new DecimalFormat("###,###.#");
    /**
     * The trailing K or M in these patterns is a literal suffix, and formatCoins divides the
     * amount before using them.
     */
    public static DecimalFormat thousandFormat = new DecimalFormat("###,###.#K");
    public static DecimalFormat millionFormat = new DecimalFormat("###,###.#M");
    public static DecimalFormat billionFormat = new DecimalFormat("###,###.#B");
    public static DecimalFormat decimalFormat = new DecimalFormat("###,###.#");
    public static DecimalFormat groupFormat = new DecimalFormat("###,###,###");
    public static DecimalFormat groupDecimalFormat = new DecimalFormat("###,###,###,###.#");
    public static DecimalFormat groupBigFormat = new DecimalFormat("###,###,###,###,###.#");
    public String userName;
    public String token;
    public com.badlogic.gdx.audio.Music bgMusic;
    public com.badlogic.gdx.audio.Music ambientMusic;
    public MainGame game;
    public com.badlogic.gdx.audio.Sound sfxTap;
    public String lastError;
    public com.badlogic.gdx.audio.Sound sfxBet;
    public com.badlogic.gdx.audio.Sound sfxHit;
    public com.badlogic.gdx.audio.Sound sfxNext;
    public com.badlogic.gdx.audio.Sound sfxSkip;
    public com.badlogic.gdx.audio.Sound sfxDone;
    public com.badlogic.gdx.audio.Sound sfxReady;
    public com.badlogic.gdx.audio.Sound sfxPlace;
    public com.badlogic.gdx.audio.Sound sfxClick;
    public com.badlogic.gdx.audio.Sound sfxCoin;
    public com.badlogic.gdx.audio.Sound sfxError;
    public com.badlogic.gdx.audio.Sound sfxOpen;
    public com.badlogic.gdx.audio.Sound sfxClose;
    public com.badlogic.gdx.audio.Sound sfxTick;
    public com.badlogic.gdx.audio.Sound sfxDeal;
    public com.badlogic.gdx.audio.Sound sfxChip;
    public com.badlogic.gdx.audio.Sound sfxStart;
    public com.badlogic.gdx.audio.Sound sfxStop;
    public com.badlogic.gdx.audio.Sound sfxWin;
    public com.badlogic.gdx.audio.Sound sfxLose;
    public com.badlogic.gdx.audio.Sound sfxFlip;
    public com.badlogic.gdx.audio.Sound sfxShuffle;
    public com.badlogic.gdx.audio.Sound sfxAlert;
    public String nickname;
    public String avatarUrl;
    public long sessionStart;
    public long sessionEnd;
    public long lastSync;
    public Vector<Packet> packets;
    public com.badlogic.gdx.audio.Sound sfxRoll;
    public long balance;
    public String userId;
    public boolean inRound;
    public short protocol;
    public long serverTime;
    public long pot;
    public long jackpot;
    public int maxBet = 50000;
    public boolean connected = false;
    /** Leaving the dice table exits the whole game instead (xocdia's LeaveImmediateCallback). */
    public boolean directExit;
    public boolean loggedIn = false;
    public Player player = new Player();
    public ArrayList<Object> pending = new ArrayList<>();
    public int unreadMails = 0;
    public boolean busy = false;
    public ArrayList<UserInfo> friends = new ArrayList<>();
    public ArrayList<UserInfo> requests = new ArrayList<>();
    public Vector<Message> messages = new Vector<>();
    public Vector<Room> rooms = new Vector<>();
    public ArrayList<UserInfo> tables = new ArrayList<>();
    public ArrayList<UserInfo> players = new ArrayList<>();
    public ArrayList<UserInfo> seats = new ArrayList<>();
    public ArrayList<MailMessage> mails = new ArrayList<>();
    public ArrayList<Link> links = new ArrayList<>();
    public int turn = 1;
    public int tableIndex = 0;
    public int maxPlayers = 4;
    public int minPlayers = 4;
    public long deadline = 0L;
    public long lastUpdate = 0L;
    public boolean tableClosed = false;
    public boolean paused = false;
    public int betStep = 1;
    /**
     * Checked first by every play helper and by vibrate.
     */
    public boolean soundOn = true;
    public boolean musicEnabled = false;
    public boolean vibrateOn = false;
    /** Invitations to play are shown (settings' invite toggle). */
    public boolean inviteOn = true;
    /** The player is set ready at a table by itself (settings' auto-ready toggle). */
    public boolean autoReadyOn = false;
    public boolean autoSort = true;
    public boolean loading = false;
    public boolean showHints = true;
    public boolean showChat = true;
    public boolean showRank = true;
    public boolean showBanner = true;
    public int sortMode = 1;
    public boolean nameSortReversed = false;
    public boolean stakeSortReversed = false;
    public boolean playerSortReversed = false;
    /** The lobby's tables and bet levels from the last table-list answer, and the top players. */
    public ArrayList<TableData> tableList = new ArrayList<>();
    public ArrayList<Long> tableLevels = new ArrayList<>();
    public ArrayList<PlayerInfo> topPlayers = new ArrayList<>();
    /** Set from the table row the player last tapped. */
    public long tableRequiredGold = 0L;
    public long tableBetMax;
    public long tableStep;
    public short tableId;
    public long currentBet;
    public int lobbyTab = 0;
    public boolean ready = false;
    public ArrayList<GameEvent> events = new ArrayList<>();
    public byte gameStatus = 0;
    public String serverAddress = "";
    public String lastMessage = "";
    public boolean selected = false;
    public ArrayList<Notice> notices = new ArrayList<>();
    public int refreshMillis = 4000;
    public int sendTimeout = 6000;
    public int retryMillis = 1000;
    public int pollMillis = 1000;
    public int roundNo = 1;
    public int countdown = 5;
    public int level = 1;
    public Vector<AvatarInfo> avatars = new Vector<>();
    /**
     * Built during field initialisation with this object, so fields declared further down still
     * hold their defaults while StateUpdater's constructor runs.
     */
    public StateUpdater sync = new StateUpdater(this);
    /** Top-up: the agents (text and contact), the SMS packages and the in-app gold packs, from TOPUP_INFO. */
    public auto.atm.model.AgentInfo contact = new auto.atm.model.AgentInfo();
    public long smsGoldSmall, smsGoldLarge;
    public String smsSyntaxSmall = "", smsNumberSmall = "", smsSyntaxLarge = "", smsNumberLarge = "";
    public ArrayList<auto.atm.model.GoldPack> goldPacks = new ArrayList<>();
    public boolean autoWithdraw;
    public long autoWithdrawAmount;
    /** Reward exchange: the cards (all networks, and per network) and the items, from the server. */
    public ArrayList<auto.atm.model.RewardItem> exchangeCards = new ArrayList<>();
    public ArrayList<auto.atm.model.RewardItem> mobiRates = new ArrayList<>();
    public ArrayList<auto.atm.model.RewardItem> vinaRates = new ArrayList<>();
    public ArrayList<auto.atm.model.RewardItem> viettelRates = new ArrayList<>();
    public ArrayList<auto.atm.model.RewardItem> exchangeItems = new ArrayList<>();
    public boolean imageLoadFailed;

    /**
     * Like each play helper below, this returns quietly when sound is off or the sound has not
     * been loaded.
     */
    public final void playStartSound() {
        if (!soundOn) return;
        if (this.sfxStart == null) return;
        this.sfxStart.play();
    }

    /*
     * Formats a coin amount; values from one million on are shown in thousands or millions.
     */
    public static String formatCoins(long amount) {
        // Below one million the full amount is shown, so 999,999 stays "999,999". Up to one
        // hundred million it is integer-divided by 1000, so 2,500,999 becomes "2,500K".
        if (amount < 1000000 && amount >= 0) {
            return plainFormat.format(amount);
        }
        if (amount >= 1000000 && amount < 100000000) {
            return thousandFormat.format(amount / 1000);
        }
        // Only negatives reach here still below the range, and they get emptyText. From one
        // hundred million on, the amount is shown in whole millions, so 150,700,000 gives "150M".
        if (amount < 100000000) return emptyText;
        return millionFormat.format(amount / 1000000);
    }

    /**
     * True only when every character is an ASCII digit, so "-5" or "1.0" give false. An empty
     * string gives true because the loop never runs, and null throws.
     */
    public static boolean isNumeric(String text) {
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            if ('0' > c || c > '9') {
                return false;
            }
        }
        return true;
    }

    public final void playStopSound() {
        if (!soundOn) return;
        if (this.sfxStop == null) return;
        this.sfxStop.play();
    }

    public final void playOpenSound() {
        if (!soundOn) return;
        if (this.sfxOpen == null) return;
        this.sfxOpen.play();
    }

    public final void playBackgroundMusic() {
        if (!soundOn) return;
        if (this.bgMusic == null) return;
        // Skipping when already playing keeps the track from restarting on each call. Looping is
        // set after play, so it repeats from then on.
        if (this.bgMusic.isPlaying()) return;
        this.bgMusic.play();
        this.bgMusic.setLooping(true);
    }

    /*
     * Short form with one decimal and a K, M or B suffix.
     */
    public static String formatShort(long amount) {
        // Zero and negatives both print "0".
        if (amount <= 0) {
            return "0";
        }
        if (amount < 1000) {
            return String.valueOf(amount);
        }
        if (amount >= 1000 && amount < 1000000) {
            // The division is in float, so one decimal survives: 1,500 gives "1.5K" and 2,340,000
            // gives "2.3M".
            return plainFormat.format((float)amount / 1000.0f) + "K";
        }
        if (amount >= 1000000 && amount < 1000000000) {
            return plainFormat.format((float)amount / 1000000.0f) + "M";
        }
        if (amount < 1000000000) return "";
        // Reached only from one billion on.
        return plainFormat.format((float)amount / 1000000000.0f) + "B";
    }

    /**
     * Every non-negative range prints the whole amount with thousands grouping, so 12,345,678
     * gives "12,345,678". Negatives return emptyText.
     */
    public static String formatGroup(long amount) {
        if (amount < 1000000 && amount >= 0) {
            return decimalFormat.format(amount);
        }
        if (amount >= 1000000 && amount < 100000000) {
            return groupFormat.format(amount);
        }
        if (amount < 100000000) return emptyText;
        return groupDecimalFormat.format(amount);
    }

    public final void playAlertSound() {
        if (!soundOn) return;
        if (this.sfxAlert == null) return;
        this.sfxAlert.play();
    }

    public final void playCloseSound() {
        if (!soundOn) return;
        if (this.sfxClose == null) return;
        this.sfxClose.play();
    }

    /**
     * Unlike playBackgroundMusic, this does not set looping, so the track keeps whatever looping
     * flag it already has.
     */
    public final void playAmbientMusic() {
        if (!soundOn) return;
        if (this.ambientMusic == null) return;
        if (this.ambientMusic.isPlaying()) return;
        this.ambientMusic.play();
    }

    public final void playDealSound() {
        if (!soundOn) return;
        if (this.sfxDeal == null) return;
        this.sfxDeal.play();
    }

    public final void playShuffleSound() {
        if (!soundOn) return;
        if (this.sfxShuffle == null) return;
        this.sfxShuffle.play();
    }

    public final void playLoseSound() {
        if (!soundOn) return;
        if (this.sfxLose == null) return;
        this.sfxLose.play();
    }

    public static GameState getInstance() {
        if (instance != null) return instance;
        instance = new GameState();
        return instance;
    }

    /** A card table's turn or result for the local seat: the start sound. */
    public final void onNormalResult() {
        playStartSound();
    }

    /** A special result (e.g. an instant win) at the local seat: the alert sound. */
    public final void onSpecialResult() {
        playAlertSound();
    }

    public final void playPlaceSound() {
        if (!soundOn) return;
        if (this.sfxPlace == null) return;
        this.sfxPlace.play();
    }

    /*
     * Vibrates briefly when both vibration and sound are enabled.
     */
    public final void vibrate() {
        // The game field must be assigned before this runs, because game.platform is read whenever
        // both flags are on.
        if (vibrateOn && soundOn) {
            game.platform.vibrate(50);
        }
    }

    /*
     * True while the player's gold is below what the last tapped table requires.
     */
    public final boolean lacksRequiredGold() {
        // With gold 900 and a requirement of 1,000 this is true. tableRequiredGold starts at 0, so
        // before any table is tapped it is false for any non-negative gold.
        return this.player.gold < this.tableRequiredGold;
    }

    /** Asks the server for the exchange cards; the answer replaces exchangeCards and the network lists. */
    public final void loadExchangeCards() {
        auto.atm.util.ResourceUtil.requestExchangeCards();
    }

    /** Asks the server for the exchange items; the answer replaces exchangeItems. */
    public final void loadExchangeItems() {
        auto.atm.util.ResourceUtil.requestExchangeItems();
    }
}
