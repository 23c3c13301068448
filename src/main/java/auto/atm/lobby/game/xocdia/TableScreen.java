/*
 * Builds the whole dice-table scene in the constructor, then runs on server packets. onPacket
 * decodes each dice-table packet in its wire order and hands every other type to Board. onState
 * keeps dealerName, stake and the two phase flags that bet and OddDoorPanel check before sending,
 * and refreshes the chips when the stake changes. onTotals fills the door and panel amounts, and
 * onResult reveals the coins and the history board. onShow resets all of this state on every show.
 */
package auto.atm.lobby.game.xocdia;

import java.io.DataInputStream;
import java.io.IOException;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.core.ScreenId;
import auto.atm.game.BaseScreen;
import auto.atm.game.GameState;
import auto.atm.lobby.widget.Board;
import auto.atm.net.Packet;
import auto.atm.session.LeaveRequest;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The dice table (Xoc Dia, game code 9): nine seats, the bowl with four coins, the odd and even doors,
 * the four outcome panels, the chip bar, the result board and the menu. The server runs the rounds
 * (Packet.XOCDIA_STATE): betting opens, closes while the coins are shaken, then the result settles.
 * Door ids (placeBet): 1 odd, 2 even, 3..6 the outcome panels 1..4. A coin's front is red.
 */
public class TableScreen extends Board {
	/** The names of the doors by id, for the answers shown. */
	static final String[] DOORS = {"", "Lẻ", "Chẵn", "4 đỏ", "4 trắng", "3 đỏ 1 trắng", "1 đỏ 3 trắng"};
	/**
	 * One x, y pair per seat index. The constructor reads SEATS[i] for every i below seatCount, so
	 * there must be a row for each seat.
	 */
	static final float[][] SEATS = {{380, 140}, {150, 420}, {150, 700}, {850, 960}, {1100, 960}, {1350, 960},
			{1500, 700}, {1500, 420}, {1560, 140}};

	/** A round runs (betting open or the coins being shaken); betting is open; set by the server. */
	public boolean gameRunning, bettingOpen;
	/** The dealer's user name ("" for the house) and the seated players, from the server. */
	public String dealerName = "";
	public int playerCount;
	/** The table's stake (the chips are multiples of it) and the amount a tap on a door bets. */
	public long stake, currentBet;
	public BetChipBar chipBar;
	public BetOptionBar optionBar;
	public OddEvenBetPanel oddDoor;
	public DoorBetPanel evenDoor;
	public ResultBoard resultBoard;
	/**
	 * Holds the four coin images in a 2 by 2 grid; this group is what shakes in phase 2.
	 */
	public Group bowl = new Group();
	public Image[] coins = new Image[4];
	public InfoPanel roundInfoPanel, modeOnePanel, modeTwoPanel, infoPanel;
	public SelectableItem leaveItem, historyItem, resultItem, rulesItem, roundInfoItem, modeOneItem, modeTwoItem;

	public TableScreen(MainGame game) {
		super(game, 9);
		for (int i = 0; i < seatCount; i++) addSeat(new BaseScreen(i, this), SEATS[i][0], SEATS[i][1]);
		resultBoard = new ResultBoard();
		resultBoard.setPosition(200, 880);
		addActor(resultBoard);
		for (int i = 0; i < coins.length; i++) {
			coins[i] = new Image(Assets.getInstance().coinBack);
			coins[i].setSize(60, 60);
			// Coins 0 to 3 go to (0,0), (70,0), (0,70) and (70,70): 60 px coins with 10 px gaps,
			// which is why the bowl is 130 px square.
			coins[i].setPosition(i % 2 * 70, i / 2 * 70);
			bowl.addActor(coins[i]);
		}
		bowl.setSize(130, 130);
		// Centred using the half width 65; onResult puts the bowl back on this same spot after
		// shaking.
		bowl.setPosition(MainGame.width / 2 - 65, 560);
		addActor(bowl);
		oddDoor = new OddDoorPanel(this, game);
		// The odd door's right edge sits 300 px left of the centre, and the even door's left edge
		// 300 px right of it.
		oddDoor.setPosition(MainGame.width / 2 - 300 - oddDoor.getWidth(), 460);
		addActor(oddDoor);
		evenDoor = new EvenDoorPanel(this);
		evenDoor.setPosition(MainGame.width / 2 + 300, 460);
		addActor(evenDoor);
		optionBar = new BetOptionBar(this);
		optionBar.setPosition(MainGame.width / 2 - optionBar.getWidth() / 2, 260);
		addActor(optionBar);
		chipBar = new BetChipBar(this);
		chipBar.setPosition(MainGame.width / 2 - chipBar.getWidth() / 2, 30);
		addActor(chipBar);
		// Menu rows step down 100 px from y 850, all at x width-260: row 0 is at 850 and row 6 at
		// 250.
		leaveItem = menuItem(new LeaveTableAction(this, "btn_roiban"), 0);
		historyItem = menuItem(new ShowHistoryDialogAction(this, "btn_lichsu"), 1);
		resultItem = menuItem(new ShowResultDialogAction(this, "btn_ketqua"), 2);
		rulesItem = menuItem(new ShowRulesDialogAction(this, "btn_huongdan"), 3);
		roundInfoItem = menuItem(new ShowRoundInfoAction(this, "btn_thongtinvan"), 4);
		modeOneItem = menuItem(new SwitchToModeOneAction(this, "btn_lamcai"), 5);
		modeTwoItem = menuItem(new SwitchToModeTwoAction(this, "btn_huycai"), 6);
		roundInfoPanel = panel("Thông tin ván");
		modeOnePanel = panel("Làm cái");
		modeTwoPanel = panel("Hủy làm cái");
		// infoPanel has no fixed title; the rules, history and results answers set one through
		// show.
		infoPanel = panel("");
	}

	private SelectableItem menuItem(SelectableItem item, int row) {
		item.setPosition(MainGame.width - 260, 850 - row * 100);
		addActor(item);
		return item;
	}

	private InfoPanel panel(String title) {
		InfoPanel panel = new InfoPanel(title);
		addActor(panel);
		return panel;
	}

	/** Sits down (Board: CARD_SIT with game code 9); the table starts empty. */
	@Override
	public void onShow() {
		super.onShow();
		// stake is cleared to 0 so that the first state packet with a nonzero stake refreshes the
		// chips and activates the first chip.
		gameRunning = bettingOpen = false;
		dealerName = "";
		stake = currentBet = 0;
		// A pending leave from the previous visit is dropped.
		LeaveRequest.setPending(false);
		newRound();
		for (Image cell : resultBoard.cells) cell.setVisible(false);
		resultBoard.evenCount.setText("0");
		resultBoard.oddCount.setText("0");
		roundInfoPanel.setOpen(false);
		modeOnePanel.setOpen(false);
		modeTwoPanel.setOpen(false);
		infoPanel.setOpen(false);
		// Only the highlight moves here; currentBet stays 0 until onState activates the first
		// chip.
		chipBar.moveHighlight(chipBar.chipOne);
	}

	/** The back button and the back key leave as the menu's leave does. */
	@Override
	public void leave() {
		// Delegates to the leave menu item so both paths share one handler.
		leaveItem.onActivate();
	}

	/**
	 * A door's or an outcome panel's bet (the odd door, OddDoorPanel, does the same): placed only
	 * while betting is open and the player is not the dealer; betting closed shows the toast.
	 */
	void bet(byte door) {
		if (bettingOpen) {
			if (!GameState.getInstance().player.userName.equals(dealerName)) {
				// A toast still showing from an earlier closed-betting tap is hidden before the
				// bet is sent.
				if (game.toast.isVisible()) game.toast.setVisible(false);
				ResourceUtil.placeBet(door, currentBet);
			}
		} else {
			game.toast.setMessage("Chưa đến thời gian đặt cược !");
		}
	}

	/** Clears the bets, the glows and the coins for a new round. */
	void newRound() {
		oddDoor.resetBets();
		evenDoor.resetBets();
		oddDoor.setGlowVisible(false);
		evenDoor.setGlowVisible(false);
		for (BetOptionPanel option : options()) option.resetBets();
		// 0 is also the value onResult selects when no outcome panel matches, which is the two-red
		// case.
		optionBar.selectOption(0);
		// The bowl stays hidden until phase 2 or a result arrives.
		bowl.setVisible(false);
	}

	BetOptionPanel[] options() {
		// The order matters: onTotals reads its pairs of longs into these panels in this order,
		// outcome 1 to outcome 4.
		return new BetOptionPanel[] {optionBar.optionOne, optionBar.optionTwo, optionBar.optionThree, optionBar.optionFour};
	}

	/** The dice table's answers (PacketDispatcher); the card-table packets (seats, result, chat) go to Board. */
	@Override
	public void onPacket(byte type, DataInputStream in) throws IOException {
		switch (type) {
			// Java evaluates arguments left to right, so the reads follow the wire order: phase
			// byte, seconds, dealer, players, stake.
			case Packet.XOCDIA_STATE -> onState(in.readByte(), in.readInt(), in.readUTF(), in.readInt(), in.readLong());
			case Packet.XOCDIA_TOTALS -> onTotals(in);
			case Packet.XOCDIA_RESULT -> onResult(in);
			case Packet.XOCDIA_LEAVE -> onLeave(in.readByte());
			// Only the mode panel's text is updated; this does not open the panel.
			case Packet.XOCDIA_MODE -> {
				int mode = in.readByte();
				String dealer = in.readUTF();
				(mode == 1 ? modeOnePanel : modeTwoPanel).text.setText("Nhà cái từ ván sau: " + dealerText(dealer));
			}
			// The rules arrive as one string and open in infoPanel.
			case -116 -> infoPanel.show("Luật chơi", in.readUTF());
			case -117 -> {
				StringBuilder lines = new StringBuilder();
				// A count comes first, then for each bet its round, door id, amount and signed
				// change. The door id indexes DOORS directly, so ids 1 to 6 map to names.
				for (int i = in.readInt(); i > 0; i--) {
					lines.append("Ván ").append(in.readInt()).append(" - ").append(DOORS[in.readByte()]).append(": ");
					lines.append(GameState.formatCoins(in.readLong()));
					long change = in.readLong();
					// The sign is written separately and the amount as its absolute value: a
					// change of -500 prints " (-" followed by formatCoins(500).
					lines.append(" (").append(change >= 0 ? "+" : "-").append(GameState.formatCoins(Math.abs(change))).append(")\n");
				}
				infoPanel.show("Lịch sử đặt cược", lines.toString());
			}
			case -119 -> {
				StringBuilder lines = new StringBuilder();
				for (int i = in.readInt(); i > 0; i--) {
					lines.append("Ván ").append(in.readInt()).append(": ");
					// A count comes first, then each round's number and red-coin count. An odd
					// count is odd, so 3 reds prints "3 đỏ - Lẻ".
					int reds = in.readByte();
					lines.append(reds).append(" đỏ - ").append(reds % 2 == 1 ? "Lẻ" : "Chẵn").append("\n");
				}
				infoPanel.show("Kết quả", lines.toString());
			}
			case -124 -> {
				String text = "Ván: " + in.readInt() + "\n";
				int phase = in.readByte();
				// String concatenation also evaluates left to right, so the phase byte is read
				// before the seconds. Phase 1 is betting, 2 is shaking and any other value is
				// waiting.
				text += (phase == 1 ? "Đang đặt cược" : phase == 2 ? "Đang xóc" : "Chờ ván mới") + " (" + in.readInt() + " giây)\n";
				text += "Nhà cái: " + dealerText(in.readUTF()) + "\n";
				text += "Người chơi: " + in.readInt() + "\n";
				text += "Tổng cược: " + GameState.formatCoins(in.readLong());
				roundInfoPanel.text.setText(text);
			}
			default -> super.onPacket(type, in);
		}
	}

	static String dealerText(String dealer) {
		// An empty dealer name means the house, shown as "Hệ thống".
		return dealer.isEmpty() ? "Hệ thống" : dealer;
	}

	/** Phase 0 waits for a round, 1 opens betting (a new round), 2 closes it and shakes the coins. */
	void onState(int phase, int seconds, String dealer, int players, long tableStake) {
		dealerName = dealer;
		playerCount = players;
		// stake is assigned before the chips refresh, because their amounts are computed from it.
		// chipOne's onActivate then makes currentBet the new stake instead of an amount based on
		// the old one.
		if (stake != tableStake) {
			stake = tableStake;
			for (ChipButton chip : new ChipButton[] {chipBar.chipOne, chipBar.chipTwo, chipBar.chipThree, chipBar.chipFour}) chip.refresh();
			chipBar.chipOne.onActivate();
		}
		// Phase 0 clears both flags, phase 1 sets both, and phase 2 keeps gameRunning but closes
		// betting. bet therefore shows the toast from phase 2 until the next phase 1.
		gameRunning = phase != 0;
		bettingOpen = phase == 1;
		if (phase == 1) {
			// Each phase 1 starts a new round, clearing the previous round's bets, glows and
			// selection.
			newRound();
			statusLabel.setText("Đặt cược: " + seconds + " giây");
		} else if (phase == 2) {
			statusLabel.setText("Dừng đặt cược");
			// Coins are turned to their back so the previous result is hidden while shaking.
			for (Image coin : coins) coin.setDrawable(new TextureRegionDrawable(Assets.getInstance().coinBack));
			bowl.setVisible(true);
			bowl.clearActions();
			// clearActions stops any earlier shake from stacking with this one. Each repeat is two
			// 0.1 s moves, so seconds * 5 repeats last the phase: 3 seconds gives 15 repeats,
			// which is 3.0 s.
			bowl.addAction(Actions.repeat(seconds * 5, Actions.sequence(Actions.moveBy(12, 0, 0.1f), Actions.moveBy(-12, 0, 0.1f))));
		}
	}

	/** Per door (odd, even, outcomes 1..4): the table's total, then the player's own bet. */
	void onTotals(DataInputStream in) throws IOException {
		// The read order is fixed: odd pair, even pair, then one pair per outcome panel. A value
		// read out of order shifts every value after it.
		oddDoor.topBet = in.readLong();
		oddDoor.topLabel.setText(GameState.formatShort(oddDoor.topBet));
		oddDoor.bottomBet = in.readLong();
		oddDoor.bottomLabel.setText(GameState.formatShort(oddDoor.bottomBet));
		evenDoor.topBet = in.readLong();
		evenDoor.topLabel.setText(GameState.formatShort(evenDoor.topBet));
		evenDoor.bottomBet = in.readLong();
		evenDoor.bottomLabel.setText(GameState.formatShort(evenDoor.bottomBet));
		for (BetOptionPanel option : options()) {
			option.setFirstBet(in.readLong());
			option.setSecondBet(in.readLong());
		}
	}

	/** The four coins (1 red), then the table's last results (red coins per round, oldest first). */
	void onResult(DataInputStream in) throws IOException {
		int reds = 0;
		// The shake is stopped and the bowl returned to its constructor position, since moveBy may
		// have left it mid-swing.
		bowl.clearActions();
		bowl.setPosition(MainGame.width / 2 - 65, 560);
		for (Image coin : coins) {
			// Each coin is one byte, and only the value 1 counts as red.
			boolean red = in.readByte() == 1;
			if (red) reds++;
			coin.setDrawable(new TextureRegionDrawable(red ? Assets.getInstance().coinFront : Assets.getInstance().coinBack));
		}
		bowl.setVisible(true);
		// The parity of the red count decides the door. For example, coins 1,0,1,1 give 3 reds, so
		// the odd door glows, outcome panel 3 is selected and the status reads "Lẻ".
		oddDoor.setGlowVisible(reds % 2 == 1);
		evenDoor.setGlowVisible(reds % 2 == 0);
		// 4 reds select panel 1, 0 reds panel 2, 3 reds panel 3 and 1 red panel 4; 2 reds select
		// 0.
		optionBar.selectOption(reds == 4 ? 1 : reds == 0 ? 2 : reds == 3 ? 3 : reds == 1 ? 4 : 0);
		statusLabel.setText(reds % 2 == 1 ? "Lẻ" : "Chẵn");
		// n is the number of history entries that follow; cells at index n and beyond are hidden
		// and read nothing.
		int n = in.readByte(), odd = 0, even = 0;
		for (int i = 0; i < resultBoard.cells.length; i++) {
			Image cell = resultBoard.cells[i];
			cell.setVisible(i < n);
			if (i >= n) continue;
			// Each entry is a red count shown by its parity: the front image for odd, the back for
			// even, and each is tallied into one of the two counters.
			boolean isOdd = in.readByte() % 2 == 1;
			cell.setDrawable(new TextureRegionDrawable(isOdd ? Assets.getInstance().coinFront : Assets.getInstance().coinBack));
			if (isOdd) odd++;
			else even++;
		}
		resultBoard.oddCount.setText(String.valueOf(odd));
		resultBoard.evenCount.setText(String.valueOf(even));
	}

	/** The answer to a leave: 0 the pending leave is cancelled, 1 it is registered, 2 the player has left. */
	void onLeave(int state) {
		// Any waiting dialog is closed first, whatever the answer.
		if (game.waitingDialog.showing) game.waitingDialog.close();
		// The leave is pending only for state 1, so both a cancel and a completed leave clear it.
		LeaveRequest.setPending(state == 1);
		if (state == 2) {
			// State 2 goes straight back to the lobby without a toast.
			game.showScreen(ScreenId.LOBBY);
		} else {
			game.toast.setMessage(state == 1 ? "Bạn đã đăng ký rời bàn" : "Bạn đã hủy đăng ký rời bàn");
		}
	}
}
