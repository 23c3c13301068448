/*
 * Frames one message to or from the game server. An outgoing packet is created with its type, and
 * its body is written field by field through out, in the order the type's constant documents.
 * NetworkClient.send then frames it as the type byte, an int length and the body bytes. An
 * incoming packet is built by the network reader from a received frame, and its handler reads the
 * body through in in the same documented order. Negative types, such as PLAY_NOW or the raw values
 * the dispatcher switches on, are plain signed bytes.
 */
package auto.atm.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message to or from the game server. On the wire: the type byte, an int body length, the body.
 * An outgoing packet's body is written through out; an incoming packet's body is read through in.
 */
public final class Packet {
    /** Request: UTF name, UTF password. Answer (also to SOCIAL_LOGIN): the player, see PacketDispatcher. */
    public static final byte LOGIN = 1;
    /** Request: UTF name, UTF password. Answer: UTF message (account created). */
    public static final byte REGISTER = 2;
    /** Request: UTF name. Answer: MESSAGE. */
    public static final byte RECOVER_PASSWORD = 3;
    /** Request: UTF token from the platform's sign-in. Answer: as LOGIN. */
    public static final byte SOCIAL_LOGIN = 4;
    /** Answer only: UTF text the client shows (refusals and errors). */
    public static final byte MESSAGE = 5;
    /** Request (game select): byte game code. Answer (also to TABLE_LIST): byte game code, int level count, long levels, int table count, tables (see PacketDispatcher). */
    public static final byte GAME_TABLES = 8;
    /** Request: byte sort column (1 name, 2 stake, 3 players), boolean reversed, boolean hide full tables, long bet level (0: all). Answer: GAME_TABLES. */
    public static final byte TABLE_LIST = 20;
    /** Request: int table id, long password (-1: none). Answer (also to PLAY_NOW): byte game code, int table id, then that game's own table data. */
    public static final byte JOIN_TABLE = 21;
    /** Request: none. Answer: int count, then per player int rank, UTF name, int avatar, long gold. */
    public static final byte TOP_PLAYERS = 22;
    /** Request: none (join a free table of the current game). Answer: JOIN_TABLE or MESSAGE. */
    public static final byte PLAY_NOW = -112;
    /** Request: empty. Answer: UTF agents text, UTF agent contact, then for the small and the large SMS: long gold, UTF syntax, UTF number; int n, n x (UTF id, long gold, long price) gold packs. */
    public static final byte TOPUP_INFO = 80;
    /** Answer only: long gold, long coins of the local player. */
    public static final byte BALANCE = 81;
    /** Request: empty. Answer: for Mobi, Vina, Viettel: int n, n x reward item (see EXCHANGE_ITEMS). */
    public static final byte EXCHANGE_CARDS = 82;
    /** Request: empty. Answer: int n, n x (int id, UTF name, UTF imageUrl, long gold, long value). */
    public static final byte EXCHANGE_ITEMS = 83;
    /** Request: int reward id, long gold. Answer: BALANCE and MESSAGE, or MESSAGE (refused). */
    public static final byte EXCHANGE = 84;
    /** Request: int bankId, long amount. Answer: BALANCE, or MESSAGE (refused). */
    public static final byte WITHDRAW = 85;
    /** Request: byte channel, short bankId, long amount. Answer: as WITHDRAW. */
    public static final byte WITHDRAW_BY_CHANNEL = 86;
    /** Request: long amount. Answer: as WITHDRAW. */
    public static final byte WITHDRAW_ALL = 87;
    /** Request: empty. Answer: UTF customer care (hotline), UTF fanpage, UTF mail. */
    public static final byte SUPPORT_INFO = 110;
    /** Request: UTF new display name. Answer: UTF display name, UTF message. */
    public static final byte CHANGE_NAME = 111;
    /** Request: UTF old password, UTF new password. Answer: UTF message (a wrong old one: MESSAGE). */
    public static final byte CHANGE_PASSWORD = 112;
    /** Answer only (after login, and to 53 and 54): int n, n x (int id, UTF sender, UTF time, UTF content, byte readFlag) mails. */
    public static final byte MAIL_LIST = 60;
    /** Answer only (after login, when there are notices): int n, n x (UTF title, UTF content). */
    public static final byte NOTICES = 61;
    /** Answer only (after login): UTF text of the running notice line. */
    public static final byte RUNNING_NOTICE = 62;
    /** Answer only (after login): int n, n x (UTF title, UTF url) events. */
    public static final byte EVENTS = 63;
    /** Request: empty. Answer: int n, n x (long id, UTF name, UTF displayName, long gold) players to invite. */
    public static final byte INVITE_LIST = 64;
    /** Request: long player id. Answer: MESSAGE when the player is gone or the inviter sits at no table; the player gets INVITATION. */
    public static final byte INVITE = 65;
    /** Answer only: UTF inviter name, UTF game name, long stake, byte game code, int table id (accepting joins it). */
    public static final byte INVITATION = 66;
    /** Answer only: long gold of a gift. */
    public static final byte GIFT = 67;
    /** Request: empty. Answer: BALANCE. */
    public static final byte CLAIM_GIFT = 68;
    /** Tai Xiu. Request: empty, subscribes to the rounds (-41 leaves). Answer: int n, n x (byte face 1 Tai/2 Xiu, int session), then TAIXIU_STATE. */
    public static final byte TAIXIU_OPEN = 40;
    /** Request: byte side (1 Tai, 2 Xiu), long amount. Answer: TAIXIU_STATE to every subscriber, or MESSAGE. */
    public static final byte TAIXIU_BET = 41;
    /** Request: empty. Answer: the player's bets, see HistoryScreen.showHistory. */
    public static final byte TAIXIU_HISTORY = 42;
    /** Answer only: the round's state, see TaiXiuScreen.updateRound. */
    public static final byte TAIXIU_STATE = 43;
    /** Answer only: the round's dice and settled gold, see TaiXiuScreen.showResult. (-39 answers with SessionHistoryScreen.showSession's body.) */
    public static final byte TAIXIU_RESULT = 44;
    // Card tables (13-card, meld, arrange). Seats are named by user name; cards are bytes 0..51 (52: face down).
    /** Request: byte game code (sent when a card table opens). Answer: CARD_SEATS. */
    public static final byte CARD_SIT = 90;
    /** Answer only: byte n, n x (long id, UTF userName, UTF displayName, long gold, int avatarIndex, the statistics (Player.readStats)), the local player first; again after each result. */
    public static final byte CARD_SEATS = 91;
    /** Answer only: byte n, n cards (the local hand); byte count each other seat holds. */
    public static final byte CARD_DEAL = 92;
    /** Request: byte n, n cards (0: pass; the meld table's discard is 1 card). Answer to all: UTF userName, byte n, n cards. */
    public static final byte CARD_PLAY = 93;
    /** Answer only: UTF userName, byte kind (see Board.onSeatEvent), byte value. */
    public static final byte CARD_EVENT = 94;
    /** Answer only: byte n, n x (UTF userName, long change, long gold). */
    public static final byte CARD_RESULT = 95;
    /** Request: UTF text or emoticon key. Answer to all: UTF userName, UTF text. */
    public static final byte CARD_CHAT = 96;
    /** Request: none (leave the card table). No answer. */
    public static final byte CARD_LEAVE = 97;
    /** Request: none (meld table: draw from the deck). Answer to all: UTF userName, byte 1, the card (52 for the others). */
    public static final byte CARD_DRAW = 98;
    /** Request: none (meld table: take the last discard). Answer to all: UTF userName, byte 1, the card. */
    public static final byte CARD_TAKE = 99;
    /** Request: byte n, n cards (meld table: lay melds). Answer to all: UTF userName, byte n, n cards. */
    public static final byte CARD_LAY = 100;
    /** Request: 13 cards in row order 3, 5, 5 (arrange table: confirm). Answer to all, per phase: UTF userName, byte phase, byte n, n cards of that row. */
    public static final byte CARD_ARRANGE = 101;
    /** Request: none (3-card table: the local player has squeezed all three cards open). Answer to all, per seat: CARD_PLAY with the seat's 3 cards, then CARD_RESULT. */
    public static final byte CARD_REVEAL = 102;
    // The dice table (Xoc Dia, game code 9): it sits with CARD_SIT and leaves with CARD_LEAVE; seats, gold (CARD_RESULT)
    // and chat as the card tables. Doors: 1 odd, 2 even, 3..6 the outcome panels (4, 0, 3, 1 red coins).
    // Menu requests, no body, answered with the same type: -116 rules (UTF text); -117 the player's bets (int n, n x
    // (int round, byte door, long amount, long change)); -119 the last results (int n, n x (int round, byte red coins));
    // -124 round info (int round, byte phase, int seconds left, UTF dealer, int players, long bets on the table).
    /** Request: byte door, long amount (while betting is open). Answer: XOCDIA_TOTALS, or MESSAGE (not enough gold). */
    public static final byte XOCDIA_BET = 120;
    /** Answer only: byte phase (0 waiting, 1 betting open, 2 shaking), int seconds, UTF dealer ("" the house), int players, long stake. */
    public static final byte XOCDIA_STATE = 121;
    /** Answer only: per door 1..6: long the table's total, long the player's own bet. */
    public static final byte XOCDIA_TOTALS = 122;
    /** Answer only: 4 coins (byte 1 red, 0 white), byte n, n x byte red coins of the last rounds (oldest first). */
    public static final byte XOCDIA_RESULT = 123;
    /** Request: byte mode (1 be the dealer from the next round, 2 stop). Answer: byte mode, UTF next round's dealer. */
    public static final byte XOCDIA_MODE = 124;
    /** Answer only (to CARD_LEAVE at the dice table): byte 0 pending leave cancelled, 1 leave registered, 2 left. */
    public static final byte XOCDIA_LEAVE = 125;

    /**
     * A signed byte on the wire: -112 goes out as one byte and reads back as -112 through
     * readByte.
     */
    public final byte type;
    /**
     * Set only by the one-argument constructor; null on received packets.
     */
    public DataOutputStream out;
    /**
     * Set only on received packets. Reading past the end of the body throws EOFException, which
     * PacketDispatcher catches as an IOException.
     */
    public DataInputStream in;
    /**
     * Collects everything written through out; a received packet never has one.
     */
    private ByteArrayOutputStream body;

    /**
     * Constructor for outgoing packets. For example, a LOGIN request writes two UTF strings
     * through out, name then password, before it is sent.
     */
    public Packet(byte type) {
        this.type = type;
        body = new ByteArrayOutputStream();
        // out writes straight into body, so getBody sees every field written before the call.
        out = new DataOutputStream(body);
    }

    /**
     * Package-private: the network reader builds received packets here, with data holding exactly
     * the body bytes that followed the length.
     */
    Packet(byte type, byte[] data) {
        this.type = type;
        in = new DataInputStream(new ByteArrayInputStream(data));
    }

    /**
     * Meaningful only for packets made with the one-argument constructor. Each call returns a new
     * array of the bytes written so far. For example, writeUTF("ab") and writeUTF("cd") give 2+2
     * and 2+2, 8 bytes in all, so the frame send writes is 1 + 4 + 8 = 13 bytes.
     */
    byte[] getBody() {
        return body.toByteArray();
    }
}
