/*
 * Decodes each server packet on the render thread and routes its body to GameState and MainGame's
 * screens and dialogs. dispatch switches on the type byte: short answers are read inline, longer
 * ones go to the on* helpers, and card and dice table packets are passed unread to the view that
 * owns them. Every reader takes the body's fields in wire order, so reordering one read shifts
 * every later field. game must be set before the first packet arrives, because every handler and
 * NetworkClient.connect read it.
 */
package auto.atm.net;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import auto.atm.model.Player;
import auto.atm.model.PlayerInfo;
import auto.atm.model.TableData;
import auto.atm.core.ScreenId;

import java.io.DataInputStream;
import java.io.IOException;

/** Hands each packet from the server to GameState and the screens; runs on the render thread. */
public final class PacketDispatcher {
    /**
     * Shared static state: NetworkClient reads its settings, and every handler here reads its
     * screens and dialogs.
     */
    public static MainGame game;

    /**
     * NetworkClient's reader queues this through postRunnable, so handlers touch the UI on the
     * render thread.
     */
    static void dispatch(Packet packet) {
        DataInputStream in = packet.in;
        try {
            switch (packet.type) {
                case Packet.LOGIN:
                    onLogin(in);
                    break;
                case Packet.REGISTER:
                    // The register answer closes the register screen, then shows the server's
                    // text, the only field read.
                    game.registerScreen.close();
                    game.messageDialog.setMessage(in.readUTF());
                    break;
                case Packet.MESSAGE:
                    // A refusal may answer a request that put up the waiting dialog, so that
                    // dialog is closed first when showing.
                    if (game.waitingDialog.showing) game.waitingDialog.close();
                    game.messageDialog.setMessage(in.readUTF());
                    break;
                case Packet.CARD_SEATS: case Packet.CARD_DEAL: case Packet.CARD_PLAY: case Packet.CARD_EVENT:
                case Packet.CARD_RESULT: case Packet.CARD_CHAT: case Packet.CARD_DRAW: case Packet.CARD_TAKE:
                case Packet.CARD_LAY: case Packet.CARD_ARRANGE:
                    // Card packets are forwarded unread with their type; when the current board is
                    // not a Board, they are dropped without being read.
                    if (game.board instanceof auto.atm.lobby.widget.Board table) table.onPacket(packet.type, in);
                    break;
                case Packet.XOCDIA_STATE: case Packet.XOCDIA_TOTALS: case Packet.XOCDIA_RESULT: case Packet.XOCDIA_MODE:
                // -116, -117, -119 and -124 are the dice table's menu answers and go to the same
                // handler as the XOCDIA types, which reads the body itself by type.
                case Packet.XOCDIA_LEAVE: case -116: case -117: case -119: case -124: // the dice table's answers
                    game.tableScreen.onPacket(packet.type, in);
                    break;
                case Packet.TAIXIU_OPEN:
                    game.taiXiuScreen.showMarkers(in);
                    break;
                case Packet.TAIXIU_STATE:
                    game.taiXiuScreen.updateRound(in);
                    break;
                case Packet.TAIXIU_RESULT:
                    game.taiXiuScreen.showResult(in);
                    break;
                case Packet.TAIXIU_HISTORY:
                    ((auto.atm.taixiu.HistoryScreen) game.taiXiuHistoryDialog.content).showHistory(in);
                    break;
                case -39: // a Tai Xiu session's detail (asked by a tap on a history marker)
                    ((auto.atm.taixiu.SessionHistoryScreen) game.historyDialog.content).showSession(in);
                    break;
                case Packet.BALANCE:
                    // Gold, then coins, in wire order; nothing is redrawn here.
                    GameState.getInstance().player.gold = in.readLong();
                    GameState.getInstance().player.coins = in.readLong();
                    break;
                case Packet.TOPUP_INFO:
                    onTopUpInfo(in);
                    break;
                case Packet.EXCHANGE_CARDS:
                    onExchangeCards(in);
                    break;
                case Packet.EXCHANGE_ITEMS:
                    // Replaces the list with a new one rather than clearing the old one.
                    GameState.getInstance().exchangeItems = readRewards(in);
                    break;
                case -72: // a transfer's check: long recipient id, UTF name, long amount, long fee
                    // Java evaluates arguments left to right, so the four reads take id, name,
                    // amount and fee in wire order.
                    game.transferConfirmDialog.show(in.readLong(), in.readUTF(), in.readLong(), in.readLong());
                    break;
                case -73: // transfer history: int n, n x (UTF other id, long signed amount, UTF "date time")
                    java.util.ArrayList<auto.atm.model.CardHistoryEntry> transfers = new java.util.ArrayList<>();
                    // The count is read once as the loop's start value; for example, 2 reads two
                    // entries, and zero or a negative count gives an empty list.
                    for (int i = in.readInt(); i > 0; i--) {
                        auto.atm.model.CardHistoryEntry entry = new auto.atm.model.CardHistoryEntry();
                        entry.code = in.readUTF();
                        entry.amount = in.readLong();
                        entry.timestamp = in.readUTF();
                        transfers.add(entry);
                    }
                    // The dialog gets the list first, then opens.
                    game.transferHistoryDialog.showHistory(transfers);
                    game.transferHistoryDialog.open();
                    break;
                case -75: // exchange history: int n, n x (UTF title, UTF status, UTF "date time")
                    java.util.ArrayList<auto.atm.model.TransactionRecord> records = new java.util.ArrayList<>();
                    for (int i = in.readInt(); i > 0; i--) {
                        auto.atm.model.TransactionRecord record = new auto.atm.model.TransactionRecord();
                        record.title = in.readUTF();
                        // The status text goes into amount.
                        record.amount = in.readUTF();
                        record.timestamp = in.readUTF();
                        records.add(record);
                    }
                    // Unlike the transfer history, the exchange dialog is only given the rows
                    // here, not opened.
                    game.exchangeDialog.showTransactions(records);
                    break;
                case Packet.MAIL_LIST:
                    onMailList(in);
                    break;
                case Packet.NOTICES:
                    onNotices(in);
                    break;
                case Packet.RUNNING_NOTICE: // the running line of the lobby screens
                    String notice = in.readUTF();
                    // The same text goes to both lobby views.
                    game.lobbyPanel.message.setMessage(notice);
                    game.lobbyScreen.messageBox.setMessage(notice);
                    break;
                case Packet.EVENTS:
                    onEvents(in);
                    break;
                case Packet.INVITE_LIST:
                    onInviteList(in);
                    break;
                case Packet.INVITATION:
                    onInvitation(in);
                    break;
                case Packet.GIFT:
                    onGift(in.readLong());
                    break;
                case Packet.GAME_TABLES:
                    onTables(in);
                    break;
                case Packet.JOIN_TABLE:
                    if (game.waitingDialog.showing) game.waitingDialog.close();
                    // After the waiting dialog closes, the game code byte is read and openTable
                    // gets the rest of the stream, the table id and that game's own table data.
                    game.openTable(in.readByte(), in);
                    break;
                case Packet.TOP_PLAYERS:
                    onTopPlayers(in);
                    break;
                case Packet.SUPPORT_INFO: // also saved as the hotline the menu dials
                    // The three reads run left to right: customer care, fanpage, mail.
                    game.supportInfo = new auto.atm.model.SupportInfo(in.readUTF(), in.readUTF(), in.readUTF());
                    game.settings.prefs.putString("hotline", game.supportInfo.getCustomerCare());
                    // flush writes the hotline to the stored preferences, so it is kept beyond
                    // this run.
                    game.settings.prefs.flush();
                    game.supportDialog.refresh();
                    break;
                case -78: // the avatar the server now holds: int index
                    // Only the index changes; avatarUrl keeps its old value.
                    GameState.getInstance().player.avatarIndex = in.readInt();
                    refreshPlayerViews();
                    break;
                case 13: // account details saved: UTF phone, UTF display name, int avatar index, UTF message
                    GameState.getInstance().player.phone = in.readUTF();
                    GameState.getInstance().player.displayName = in.readUTF();
                    GameState.getInstance().player.avatarIndex = in.readInt();
                    // The popup closes, then the views refresh, then the server's message shows;
                    // the message is the last field read.
                    game.profileEditPopup.close();
                    refreshPlayerViews();
                    game.messageDialog.setMessage(in.readUTF());
                    break;
                case Packet.CHANGE_NAME:
                    GameState.getInstance().player.displayName = in.readUTF();
                    // Same order as the account-details answer: close, refresh, then show the
                    // message.
                    game.renameDialog.close();
                    refreshPlayerViews();
                    game.messageDialog.setMessage(in.readUTF());
                    break;
                case Packet.CHANGE_PASSWORD:
                    // The password dialog closes only on this answer; a wrong old password arrives
                    // as MESSAGE and leaves it open.
                    game.passwordDialog.close();
                    game.messageDialog.setMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (IOException ex) {
            // The trace is printed and this packet's handling ends, leaving any fields already
            // assigned in place; later packets are still handled.
            ex.printStackTrace();
        }
    }

    /** Stores the tables and bet levels, shows the table list and rebuilds it (see Packet.GAME_TABLES). */
    private static void onTables(DataInputStream in) throws IOException {
        GameState state = GameState.getInstance();
        // The game code is stored in currentRoom before the lists are rebuilt.
        game.currentRoom.gameType = in.readByte();
        state.tableLevels.clear();
        // Bet levels: a count, then that many longs; for example, a count of 3 reads three levels.
        for (int i = in.readInt(); i > 0; i--) state.tableLevels.add(in.readLong());
        state.tableList.clear();
        // Each table takes 4 ints and 4 longs, 16 + 32 = 48 bytes, read in TableData's field
        // order.
        for (int i = in.readInt(); i > 0; i--) {
            TableData t = new TableData();
            t.id = in.readInt();
            t.locked = in.readInt();
            t.stake = in.readLong();
            t.requiredGold = in.readLong();
            t.maxBet = in.readLong();
            t.step = in.readLong();
            t.players = in.readInt();
            t.maxPlayers = in.readInt();
            state.tableList.add(t);
        }
        if (game.waitingDialog.showing) game.waitingDialog.close();
        // The lobby screen is shown only when it is not already current; queueRefresh is called in
        // either case.
        if (game.currentScreen != game.lobbyScreen) game.showScreen(ScreenId.LOBBY);
        game.lobbyScreen.queueRefresh();
    }

    private static void onTopPlayers(DataInputStream in) throws IOException {
        // Cleared and refilled in place; nothing is shown here.
        GameState.getInstance().topPlayers.clear();
        for (int i = in.readInt(); i > 0; i--) {
            PlayerInfo p = new PlayerInfo();
            p.rank = in.readInt();
            p.name = in.readUTF();
            p.avatar = in.readInt();
            p.gold = in.readLong();
            GameState.getInstance().topPlayers.add(p);
        }
    }

    /** The local player's name and avatar wherever they show: the lobby screens (the profile reads them when opened). */
    private static void refreshPlayerViews() {
        game.lobbyPanel.refreshInfo();
        game.lobbyScreen.refreshInfo();
    }

    /** Body: long id, UTF userName, UTF displayName, long gold, long coins, int avatarIndex, UTF avatarUrl, UTF phone, the statistics (Player.readStats). */
    private static void onLogin(DataInputStream in) throws IOException {
        // The same Player object is overwritten in place, so anything holding it sees the new
        // values.
        Player player = GameState.getInstance().player;
        player.id = in.readLong();
        player.userName = in.readUTF();
        player.displayName = in.readUTF();
        player.gold = in.readLong();
        player.coins = in.readLong();
        player.avatarIndex = in.readInt();
        player.avatarUrl = in.readUTF();
        player.phone = in.readUTF();
        player.readStats(in);
        // loggedIn is set only after every read succeeded; a short body leaves it unchanged while
        // earlier fields are already overwritten.
        GameState.getInstance().loggedIn = true;
        if (game.waitingDialog.showing) game.waitingDialog.close();
        if (game.loginScreen.showing) game.loginScreen.close();
        // HOME shows after any waiting dialog and the login screen have closed.
        game.showScreen(ScreenId.HOME);
        // A social sign-in account confirms its details (phone, display name, avatar) until it has a phone.
        if (game.settings.prefs.getInteger("typelogin") == 2 && player.phone.isEmpty()) {
            // The popup is refreshed before it opens, with HOME already showing beneath it.
            game.profileEditPopup.refresh();
            game.profileEditPopup.open();
        }
    }

    /** Body: see Packet.TOPUP_INFO. */
    private static void onTopUpInfo(DataInputStream in) throws IOException {
        GameState state = GameState.getInstance();
        // The reads follow the TOPUP_INFO layout: agents text and contact, then the small SMS's
        // gold, syntax and number, then the large one's.
        state.contact.name = in.readUTF();
        state.contact.phone = in.readUTF();
        state.smsGoldSmall = in.readLong();
        state.smsSyntaxSmall = in.readUTF();
        state.smsNumberSmall = in.readUTF();
        state.smsGoldLarge = in.readLong();
        state.smsSyntaxLarge = in.readUTF();
        state.smsNumberLarge = in.readUTF();
        // The packs are cleared and refilled in place; each is UTF id, long gold, long price.
        state.goldPacks.clear();
        for (int i = in.readInt(); i > 0; i--) {
            auto.atm.model.GoldPack pack = new auto.atm.model.GoldPack();
            pack.id = in.readUTF();
            pack.gold = in.readLong();
            pack.price = in.readLong();
            state.goldPacks.add(pack);
        }
        // The deposit dialog and the shop's gold packs are then redrawn from the new state.
        game.depositDialog.showTopUpInfo();
        ((auto.atm.popup.GoldTopUpPopup) game.shopDialog.content).showPacks();
    }

    /** Body: the Mobi, Vina and Viettel lists, each as readRewards reads it. */
    private static void onExchangeCards(DataInputStream in) throws IOException {
        GameState state = GameState.getInstance();
        // Each call consumes one full count-prefixed list, so the three lists must be read in this
        // order.
        state.mobiRates = readRewards(in);
        state.vinaRates = readRewards(in);
        state.viettelRates = readRewards(in);
        // exchangeCards is a new list combining the three in read order; for example, lists of 2,
        // 3 and 1 items give 6.
        state.exchangeCards = new java.util.ArrayList<>(state.mobiRates);
        state.exchangeCards.addAll(state.vinaRates);
        state.exchangeCards.addAll(state.viettelRates);
    }

    /** int n, n x (int id, UTF name, UTF imageUrl, long gold, long value). */
    private static java.util.ArrayList<auto.atm.model.RewardItem> readRewards(DataInputStream in) throws IOException {
        // A new list on every call, empty for a count of zero or less.
        java.util.ArrayList<auto.atm.model.RewardItem> items = new java.util.ArrayList<>();
        for (int i = in.readInt(); i > 0; i--) {
            auto.atm.model.RewardItem item = new auto.atm.model.RewardItem();
            item.id = in.readInt();
            item.name = in.readUTF();
            item.imageUrl = in.readUTF();
            item.gold = in.readLong();
            item.value = in.readLong();
            items.add(item);
        }
        return items;
    }

    /** The inbox: GameState.mails and the unread count (the lobby's badge); the inbox rebuilds its rows at its next show. */
    private static void onMailList(DataInputStream in) throws IOException {
        GameState state = GameState.getInstance();
        state.mails.clear();
        // The count restarts at zero, so it reflects only this list.
        state.unreadMails = 0;
        for (int i = in.readInt(); i > 0; i--) {
            auto.atm.model.MailMessage mail = new auto.atm.model.MailMessage();
            mail.id = in.readInt();
            mail.sender = in.readUTF();
            mail.time = in.readUTF();
            mail.content = in.readUTF();
            mail.readFlag = in.readByte();
            // For example, flags 0, 1, 0 make unreadMails 2.
            if (mail.readFlag == 0) state.unreadMails++;
            state.mails.add(mail);
        }
        // The static flag makes the inbox rebuild its rows the next time it shows.
        auto.atm.popup.MailPopup.firstShow = true;
    }

    /** The notice list: one tab per notice; it opens when there are any. */
    private static void onNotices(DataInputStream in) throws IOException {
        java.util.ArrayList<auto.atm.model.Notice> notices = GameState.getInstance().notices;
        // Cleared in place, so holders of GameState.notices see the new contents.
        notices.clear();
        for (int i = in.readInt(); i > 0; i--) {
            auto.atm.model.Notice notice = new auto.atm.model.Notice();
            notice.title = in.readUTF();
            notice.content = in.readUTF();
            notices.add(notice);
        }
        ((auto.atm.popup.TabPopup) game.noticeDialog.content).showNotices();
        // showNotices runs even for an empty list; only a non-empty list opens the dialog.
        if (!notices.isEmpty()) game.noticeDialog.open();
    }

    /** The events carousel's slides. */
    private static void onEvents(DataInputStream in) throws IOException {
        // Cleared and refilled in place; the carousel then gets this same list.
        java.util.ArrayList<auto.atm.model.Link> links = GameState.getInstance().links;
        links.clear();
        for (int i = in.readInt(); i > 0; i--) {
            auto.atm.model.Link link = new auto.atm.model.Link();
            link.title = in.readUTF();
            link.url = in.readUTF();
            links.add(link);
        }
        ((auto.atm.popup.InfoPopup) game.infoDialog.content).carousel.showLinks(links);
    }

    /** The players one can invite: the invite list opens. */
    private static void onInviteList(DataInputStream in) throws IOException {
        // A new list each time; nothing is stored in GameState.
        java.util.ArrayList<auto.atm.model.HistoryEntry> entries = new java.util.ArrayList<>();
        for (int i = in.readInt(); i > 0; i--) {
            auto.atm.model.HistoryEntry entry = new auto.atm.model.HistoryEntry();
            entry.key = in.readLong();
            entry.name = in.readUTF();
            entry.alias = in.readUTF();
            // Gold becomes display text here, at read time.
            entry.value = GameState.formatCoins(in.readLong());
            entries.add(entry);
        }
        game.inviteListDialog.showItemList(entries);
        game.inviteListDialog.open();
    }

    /** An invitation opens the invite popup (unless invitations are off in settings); accepting joins the table. */
    private static void onInvitation(DataInputStream in) throws IOException {
        // All five fields are read before the setting is checked.
        String from = in.readUTF();
        String gameName = in.readUTF();
        long stake = in.readLong();
        byte gameCode = in.readByte();
        int tableId = in.readInt();
        // With invitations off, nothing is shown and the previous listener stays.
        if (!GameState.getInstance().inviteOn) return;
        auto.atm.popup.InvitePopup popup = (auto.atm.popup.InvitePopup) game.inviteDialog.content;
        popup.inviteLabel.setText(from + " mời bạn chơi: ");
        popup.gameLabel.setText(gameName);
        popup.stakeLabel.setText("Mức cược: " + GameState.formatCoins(stake));
        // The lambda captures this invitation's game code and table id; a later invitation
        // replaces the listener.
        popup.confirmListener = () -> auto.atm.util.ResourceUtil.acceptInvitation(gameCode, tableId);
        game.inviteDialog.open();
    }

    /** A gift: the gift dialog with its gold. */
    private static void onGift(long gold) {
        auto.atm.popup.GiftRewardDialog dialog = (auto.atm.popup.GiftRewardDialog) game.giftDialog.content;
        // The raw gold is kept on the dialog, while the label shows it formatted with " Gold".
        dialog.goldAmount = gold;
        dialog.goldLabel.setText(GameState.formatCoins(gold) + " Gold");
        game.giftDialog.open();
    }
}
