/*
 * Builds and sends the client's requests. Each helper writes its fields into a new Packet's out
 * stream in a fixed order, then hands the packet to NetworkClient's shared instance. If a write
 * throws IOException, the trace is printed and the packet is still sent with whatever was written.
 * The login helpers first store the sign-in kind in preferences. cardsRevealed is static state
 * that limits the 3-card reveal to one send per hand.
 */
package auto.atm.util;

import auto.atm.game.GameState;
import auto.atm.lobby.LobbyScreen;
import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;
import auto.atm.net.PacketDispatcher;

import java.io.IOException;

/** The static request helpers: each builds its packet and sends it. */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    public static void login(String name, String password) {
        // "typelogin" (read by UserInfoPopup): 1 a name and password, 2 social sign-in.
        PacketDispatcher.game.settings.prefs.putInteger("typelogin", 1).flush();
        // The preference is flushed before the request goes out, so it is stored whatever the
        // answer. The body is the name, then the password, both as UTF.
        Packet packet = new Packet(Packet.LOGIN);
        try {
            packet.out.writeUTF(name);
            packet.out.writeUTF(password);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    public static void register(String name, String password) {
        // Same body as login, name then password as UTF, but typelogin is left untouched.
        Packet packet = new Packet(Packet.REGISTER);
        try {
            packet.out.writeUTF(name);
            packet.out.writeUTF(password);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    public static void recoverPassword(String name) {
        // The body is the name only, as UTF.
        Packet packet = new Packet(Packet.RECOVER_PASSWORD);
        try {
            packet.out.writeUTF(name);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    /** Asks for the current game's tables, sorted and filtered as the lobby's headers, tick and bet level say. */
    public static void refreshTableList() {
        GameState state = GameState.getInstance();
        Packet packet = new Packet(Packet.TABLE_LIST);
        try {
            // The body is the sort mode byte, the reversed flag of that mode, the tick flag, then
            // the bet level as a long.
            packet.out.writeByte(state.sortMode);
            // Mode 1 sends nameSortReversed, mode 2 sends stakeSortReversed, and any other mode
            // sends playerSortReversed. For example, mode 2 with the stake order reversed writes
            // 2, then true.
            packet.out.writeBoolean(state.sortMode == 1 ? state.nameSortReversed
                    : state.sortMode == 2 ? state.stakeSortReversed : state.playerSortReversed);
            packet.out.writeBoolean(LobbyScreen.tickChecked);
            packet.out.writeLong(LobbyScreen.selectedLevel);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    public static void joinTable(int tableId, long password) {
        // The body is the table id as an int, then the password as a long. acceptInvitation passes
        // -1 here.
        Packet packet = new Packet(Packet.JOIN_TABLE);
        try {
            packet.out.writeInt(tableId);
            packet.out.writeLong(password);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    /** The exchange lists have not arrived yet (loadExchange* has just asked for them). */
    public static void showExchangeNotice() {
        // Only sets the dialog's message; nothing is sent.
        GameState.getInstance().game.messageDialog.setMessage("Đang tải dữ liệu đổi thưởng, vui lòng thử lại!");
    }

    /** Leaves the table the player sits at. */
    public static void leaveTable() {
        // CARD_LEAVE with an empty body. sendCardRequest builds the same packet for any negative
        // value.
        NetworkClient.getInstance().send(new Packet(Packet.CARD_LEAVE));
    }

    public static void refreshTopPlayers() {
        NetworkClient.getInstance().send(new Packet(Packet.TOP_PLAYERS));
    }

    /** The token comes from the platform's social sign-in. */
    public static void socialLogin(String token) {
        // Stored and flushed before the request, as in login, but with the value 2.
        PacketDispatcher.game.settings.prefs.putInteger("typelogin", 2).flush();
        // The body is the token as one UTF string.
        Packet packet = new Packet(Packet.SOCIAL_LOGIN);
        try {
            packet.out.writeUTF(token);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    /** Sends a request whose body is empty. */
    private static void sendEmpty(byte type) {
        // Used by requestTopUpInfo and the two exchange-list requests. The other requests with no
        // body build the same packet inline.
        NetworkClient.getInstance().send(new Packet(type));
    }

    public static void requestTopUpInfo() {
        sendEmpty(Packet.TOPUP_INFO);
    }

    public static void requestExchangeCards() {
        sendEmpty(Packet.EXCHANGE_CARDS);
    }

    public static void requestExchangeItems() {
        sendEmpty(Packet.EXCHANGE_ITEMS);
    }

    public static void requestExchange(int id, long gold) {
        // The body is the id as an int, then gold as a long.
        Packet packet = new Packet(Packet.EXCHANGE);
        try {
            packet.out.writeInt(id);
            packet.out.writeLong(gold);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    public static void sendWithdraw(int bankId, long amount) {
        // The body is the bank id as an int, then the amount as a long.
        Packet packet = new Packet(Packet.WITHDRAW);
        try {
            packet.out.writeInt(bankId);
            packet.out.writeLong(amount);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    public static void sendWithdrawByChannel(byte channel, short bankId, long amount) {
        // The body is the channel byte, the bank id as a short, then the amount as a long. Here
        // the bank id is a short, unlike the int in sendWithdraw.
        Packet packet = new Packet(Packet.WITHDRAW_BY_CHANNEL);
        try {
            packet.out.writeByte(channel);
            packet.out.writeShort(bankId);
            packet.out.writeLong(amount);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    public static void sendWithdrawAll(long amount) {
        // The body is the amount only, as a long.
        Packet packet = new Packet(Packet.WITHDRAW_ALL);
        try {
            packet.out.writeLong(amount);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    public static void requestSupportInfo() {
        NetworkClient.getInstance().send(new Packet(Packet.SUPPORT_INFO));
    }

    public static void changeName(String displayName) {
        // The body is the new name as one UTF string.
        Packet packet = new Packet(Packet.CHANGE_NAME);
        try {
            packet.out.writeUTF(displayName);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    /** The server changes the password only when oldPassword matches. */
    public static void changePassword(String oldPassword, String newPassword) {
        // The body is the old password first, then the new one, both as UTF.
        Packet packet = new Packet(Packet.CHANGE_PASSWORD);
        try {
            packet.out.writeUTF(oldPassword);
            packet.out.writeUTF(newPassword);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    /** Invites the player with this id (key of an invite-list entry) to the table. */
    public static void invite(long playerId) {
        // The body is the player id as a long.
        Packet packet = new Packet(Packet.INVITE);
        try {
            packet.out.writeLong(playerId);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    /** Accepting an invitation: opens the inviter's game (as the game select does), then joins the table. */
    public static void acceptInvitation(byte gameCode, int tableId) {
        // The game-tables request goes first, and the join follows at once with password -1,
        // without waiting for an answer.
        Packet packet = new Packet(Packet.GAME_TABLES);
        try {
            packet.out.writeByte(gameCode);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
        joinTable(tableId, -1L);
    }

    /** Asks for the players one can invite; the answer opens the invite list. */
    public static void requestInviteList() {
        NetworkClient.getInstance().send(new Packet(Packet.INVITE_LIST));
    }

    /** Subscribes to the Tai Xiu rounds (TaiXiuScreen's leaveTable sends -41 to leave). */
    public static void onTaiXiuOpened() {
        NetworkClient.getInstance().send(new Packet(Packet.TAIXIU_OPEN));
    }

    /** Bets the amount on side 1 (Tai) or 2 (Xiu). */
    public static void betTaiXiu(byte side, long amount) {
        // The body is the side byte, then the amount as a long. The Tai controls send side 1 and
        // the Xiu ones send side 2.
        Packet packet = new Packet(Packet.TAIXIU_BET);
        try {
            packet.out.writeByte(side);
            packet.out.writeLong(amount);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    /** Asks for the player's Tai Xiu bets; the answer opens the history. */
    public static void taiXiuHistory() {
        NetworkClient.getInstance().send(new Packet(Packet.TAIXIU_HISTORY));
    }

    /** A card-table request: byte n, then n card bytes (n = 0 for a pass or no cards). */
    public static void sendCards(byte type, int[] cards) {
        // For cards 7 and 20 the body is 2, 7, 20. An empty array writes only 0.
        Packet packet = new Packet(type);
        try {
            packet.out.writeByte(cards.length);
            for (int card : cards) packet.out.writeByte(card);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    /** A card-table request with one byte (CARD_SIT: game code) or none (CARD_LEAVE, CARD_DRAW, CARD_TAKE: pass -1). */
    public static void sendCardRequest(byte type, int value) {
        Packet packet = new Packet(type);
        try {
            // Only a value of 0 or more is written, as one byte. Any negative value leaves the
            // body empty.
            if (value >= 0) packet.out.writeByte(value);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    /** A dice-table bet: door 1 odd, 2 even, 3..6 the outcome panels. */
    public static void placeBet(byte type, long amount) {
        // The body is the door byte, then the amount as a long, always sent as XOCDIA_BET.
        Packet packet = new Packet(Packet.XOCDIA_BET);
        try {
            packet.out.writeByte(type);
            packet.out.writeLong(amount);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    /** The dice table's mode: 1 be the dealer from the next round, 2 stop being the dealer. */
    public static void switchMode(byte mode) {
        // A mode of 1 or 2 goes out as one byte. A negative mode would send an empty body.
        sendCardRequest(Packet.XOCDIA_MODE, mode);
    }

    /** Quits the whole game. */
    public static void exitGame() {
        // Disconnects first, so the connection is dropped before the app is asked to exit.
        NetworkClient.getInstance().disconnect();
        com.badlogic.gdx.Gdx.app.exit();
    }

    public static void sendChat(String text) {
        // The body is the text as one UTF string.
        Packet packet = new Packet(Packet.CARD_CHAT);
        try {
            packet.out.writeUTF(text);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkClient.getInstance().send(packet);
    }

    /** Set false at each 3-card deal: the reveal is sent once a hand. */
    public static boolean cardsRevealed;

    /** The local player has squeezed all three cards of the 3-card hand open. */
    public static void onCardsRevealed() {
        // The flag is static, so one flag covers every table. While it is true, repeat calls
        // return at once.
        if (cardsRevealed) return;
        // The flag is set before the send, so a second call in the same hand never sends a second
        // CARD_REVEAL.
        cardsRevealed = true;
        NetworkClient.getInstance().send(new Packet(Packet.CARD_REVEAL));
    }
}
