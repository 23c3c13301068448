/*
 * Base for every table screen. It builds the background, the two layers, the status line, the lock
 * icon, the turn countdown and the back, invite and chat controls. One screen-wide click listener
 * routes every tap to onButton: subclasses check their own buttons first and pass the rest up.
 * onPacket decodes each server packet and calls the hooks onDeal, onCards, onTurn (through
 * onSeatEvent) and onRoundEnd, which subclasses fill in. Seats are indexed by their mode, and mode
 * 0 is the local player. Status, chat bubbles and floating texts go through Gdx.app.postRunnable,
 * so they run on the render thread's next pass.
 */
package auto.atm.lobby.widget;

import java.io.DataInputStream;
import java.io.IOException;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.core.ScreenId;
import auto.atm.game.BaseScreen;
import auto.atm.game.GameState;
import auto.atm.net.Packet;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.BubbleMessages;
import auto.atm.widget.InfoGroup;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/**
 * A table screen: the seats (seats[0] is the local player), the card layer above them, the top layer
 * with the floating texts, the status line and the lock icon. The subclasses create the seats.
 */
public class Board extends auto.atm.ui.lobby.widget.BaseScreen {
	public Assets assets = Assets.getInstance();
	public final View view = new View();
	public BaseScreen[] seats;
	public int seatCount;
	/** One per seat, indexed by the seat's mode. */
	public InfoGroup[] floatingTexts = new InfoGroup[9];
	public Label statusLabel;
	/**
	 * Index 0 blanks the line; MeldBoard uses 1 at the start of the local turn, 2 after a draw and
	 * 3 after taking the discard. Any index must be below 4.
	 */
	public String[] statusTexts = {"", "Bốc bài hoặc ăn bài", "Đánh một lá bài", "Hạ phỏm"};
	LockIcon lockIcon;
	/** The back button (leave the table), the invite button, the chat button and the chat bar it opens. */
	public Image backButton;
	public Image inviteButton;
	public Image chatButton;
	public Group chatBar;
	public TextField chatField;
	public Image sendButton;
	public Image[] emoticons = new Image[4];
	/** The seconds left in the current turn, shown next to the seat whose turn it is. */
	public Label turnLabel;
	/**
	 * Counts down from the seconds given to onTurn, once per second.
	 */
	int turnSeconds;
	/** The last round's result, one line per seat. */
	public String resultText = "";

	/** The board's layers, drawn above the seats. */
	public static final class View {
		public final Group cardLayer = new Group();
		public final Group topLayer = new Group();
	}

	public Board(MainGame game, int seatCount) {
		super(game);
		this.seatCount = seatCount;
		seats = new BaseScreen[seatCount];
		Image background = new Image(Assets.getInstance().atlas.findRegion("bg_table"));
		background.setSize(MainGame.width, MainGame.height);
		// Actors added later draw on top: background, then the card layer, then the top layer;
		// addSeat slides the seats in just under the card layer.
		addActor(background);
		addActor(view.cardLayer);
		addActor(view.topLayer);
		statusLabel = new Label("", Assets.getInstance().labelStyle);
		statusLabel.setAlignment(Align.center);
		statusLabel.setWidth(MainGame.width);
		statusLabel.setPosition(0, MainGame.height / 2 + 120);
		// Not touchable, so taps pass through the status line to whatever lies below it.
		statusLabel.setTouchable(Touchable.disabled);
		view.topLayer.addActor(statusLabel);
		lockIcon = new LockIcon(this);
		lockIcon.setPosition(MainGame.width - lockIcon.getWidth() - 20, MainGame.height - lockIcon.getHeight() - 20);
		lockIcon.setLocked(false);
		view.topLayer.addActor(lockIcon);
		turnLabel = new Label("", Assets.getInstance().labelStyle);
		turnLabel.setTouchable(Touchable.disabled);
		view.topLayer.addActor(turnLabel);
		backButton = button("btn_back", 20, MainGame.height - 120, view.topLayer);
		inviteButton = button("btn_moi", 20, MainGame.height - 240, view.topLayer);
		chatButton = button("btn_chat", MainGame.width - 140, 20, view.topLayer);
		chatBar = new Group();
		chatBar.setVisible(false);
		chatBar.setPosition(MainGame.width / 2 - 400, MainGame.height / 2 - 40);
		view.topLayer.addActor(chatBar);
		chatField = new TextField("", Assets.getInstance().textFieldStyle);
		chatField.setSize(560, 60);
		chatBar.addActor(chatField);
		sendButton = button("btn_send", 580, 0, chatBar);
		for (int i = 0; i < emoticons.length; i++) {
			// Each emoticon's region comes from BubbleMessages under the key ":1" to ":4", and the
			// same key is stored as the actor's name for sending.
			emoticons[i] = button(BubbleMessages.messages.get(":" + (i + 1)), i * 90, 80, chatBar);
			emoticons[i].setName(":" + (i + 1));
		}
		// A single listener on the whole screen gets every tap, with the actor hit as the target,
		// so all buttons are handled in onButton.
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onButton(event.getTarget());
			}
		});
	}

	private Image button(String region, float x, float y, Group parent) {
		Image image = new Image(Assets.getInstance().atlas.findRegion(region));
		image.setPosition(x, y);
		parent.addActor(image);
		return image;
	}

	/** A tap on one of the board's own buttons. */
	protected void onButton(Actor target) {
		if (target == backButton) {
			leave();
		} else if (target == inviteButton) {
			ResourceUtil.requestInviteList();
		} else if (target == chatButton) {
			chatBar.setVisible(!chatBar.isVisible());
		} else if (target == sendButton) {
			// An empty field sends nothing, but the field is still cleared and the bar closed.
			if (!chatField.getText().isEmpty()) ResourceUtil.sendChat(chatField.getText());
			chatField.setText("");
			chatBar.setVisible(false);
		} else if (target.getParent() == chatBar && target.getName() != null) {
			ResourceUtil.sendChat(target.getName());
			chatBar.setVisible(false);
		}
	}

	@Override
	public boolean keyDown(int keyCode) {
		// Both Back and Escape leave the table, and the key is consumed.
		if (keyCode == Keys.BACK || keyCode == Keys.ESCAPE) {
			leave();
			return true;
		}
		return super.keyDown(keyCode);
	}

	/** Asks for a seat; the answers come through onPacket. */
	@Override
	public void onShow() {
		for (int i = 0; i < seatCount; i++) {
			// Every seat already created is cleared before the new sit request, so no player from
			// the last visit stays shown.
			if (seats[i] != null) seats[i].leaveTable();
		}
		chatBar.setVisible(false);
		turnLabel.setText("");
		// The room's game type goes with the sit request; CARD_SEATS then fills the seats.
		ResourceUtil.sendCardRequest(Packet.CARD_SIT, game.currentRoom.gameType);
	}

	/** Leaves the table, back to the table list. */
	public void leave() {
		ResourceUtil.sendCardRequest(Packet.CARD_LEAVE, -1);
		// The screen switches at once, without waiting for the server to answer the leave request.
		game.showScreen(ScreenId.LOBBY);
	}

	/** A card-table packet from the server (PacketDispatcher). */
	public void onPacket(byte type, DataInputStream in) throws IOException {
		if (type == Packet.CARD_SEATS) {
			// The first n seats are filled in order and the rest are cleared, so a shorter list
			// empties the seats at the end.
			int n = in.readByte();
			for (int i = 0; i < seatCount; i++) {
				if (i < n) {
					// The fields must be read in exactly this order (long, two strings, long, int,
					// then the stats) to keep the stream aligned.
					seats[i].setPlayer(in.readLong(), in.readUTF(), in.readUTF(), in.readLong(), in.readInt());
					// The local player's statistics go to the own profile (GameState.player).
					(seats[i].mode == 0 ? GameState.getInstance().player : seats[i].player).readStats(in);
				} else if (seats[i] != null) {
					seats[i].leaveTable();
				}
			}
		} else if (type == Packet.CARD_DEAL) {
			int[] hand = readCards(in);
			// The hand list comes first, then one byte with the other seats' card count.
			onDeal(hand, in.readByte());
		} else if (type == Packet.CARD_RESULT) {
			int n = in.readByte();
			// Rebuilt on every result, one line per listed seat that is found.
			resultText = "";
			for (int i = 0; i < n; i++) {
				BaseScreen seat = seat(in.readUTF());
				long change = in.readLong();
				long gold = in.readLong();
				// All three fields are read before an unknown name is skipped, so the next entry
				// still starts at the right byte.
				if (seat == null) continue;
				seat.setGold(gold);
				if (seat.mode == 0) GameState.getInstance().player.gold = gold;
				// Example: a change of -1500 shows as "-" followed by formatCoins(1500); zero
				// shows with "+".
				showFloatingText(seat, (change >= 0 ? "+" : "-") + GameState.formatCoins(Math.abs(change)));
				// seat.text was set by showFloatingText just above, so the line reads as the name
				// followed by the signed change.
				resultText += seat.nameLabel.getText() + ": " + seat.text + "\n";
			}
			onRoundEnd();
		} else if (type == Packet.CARD_CHAT) {
			showBubble(in.readUTF(), in.readUTF());
		} else {
			// Every remaining type starts with a seat name; for an unknown name the rest of the
			// packet is left unread.
			BaseScreen seat = seat(in.readUTF());
			if (seat == null) return;
			if (type == Packet.CARD_EVENT) {
				// An event is two signed bytes: the kind and its value.
				onSeatEvent(seat, in.readByte(), in.readByte());
			} else {
				onCards(type, seat, readCards(in));
			}
		}
	}

	/** The ids of the lifted (selected) cards of a hand. */
	public static int[] selectedCards(auto.atm.widget.CardStack hand) {
		java.util.List<Integer> selected = new java.util.ArrayList<Integer>();
		for (int i = 0; i < hand.cardIds.size(); i++) {
			// A card is selected when its faceUp flag is set, which the card listeners toggle on
			// each tap.
			if (hand.getCard(i).faceUp) selected.add(hand.cardIds.get(i));
		}
		return selected.stream().mapToInt(Integer::intValue).toArray();
	}

	static int[] readCards(DataInputStream in) throws IOException {
		// A count byte, then one signed byte per card id; a negative count makes the array
		// allocation throw NegativeArraySizeException.
		int[] cards = new int[in.readByte()];
		for (int i = 0; i < cards.length; i++) cards[i] = in.readByte();
		return cards;
	}

	BaseScreen seat(String name) {
		int index = findIndex(name);
		return index < 0 ? null : seats[index];
	}

	/**
	 * A seat event: kind 0 the seat's action id (onTableButton), 1 a phase (setPhase), 2 a hand
	 * portrait (showSprite), 3 the "sapchi" banner, 4 a seat event (onEvent), 5 the seat's turn of
	 * value seconds, 6 the status line (setStatus).
	 */
	public void onSeatEvent(BaseScreen seat, int kind, int value) {
		switch (kind) {
			// Kinds outside 0 to 6 are ignored.
			case 0 -> seat.onTableButton(value);
			case 1 -> seat.setPhase((byte) value);
			case 2 -> seat.showSprite(value);
			case 3 -> seat.showSapchi();
			case 4 -> seat.onEvent(value);
			case 5 -> onTurn(seat, value);
			case 6 -> setStatus((byte) value);
			default -> {
			}
		}
	}

	/** Shows the turn's countdown next to the seat. */
	protected void onTurn(BaseScreen seat, int seconds) {
		// clearActions stops the previous turn's countdown. For example, seconds = 15 shows "15",
		// counts down once a second, and after 15 seconds shows nothing.
		turnSeconds = seconds;
		turnLabel.clearActions();
		turnLabel.setText(String.valueOf(seconds));
		turnLabel.setPosition(seat.getX(), seat.getY() + 110);
		turnLabel.addAction(Actions.repeat(seconds, Actions.sequence(Actions.delay(1), Actions.run(() -> {
			turnSeconds--;
			turnLabel.setText(turnSeconds > 0 ? String.valueOf(turnSeconds) : "");
		}))));
	}

	/** The local hand was dealt; each other seat holds othersCount cards. */
	protected void onDeal(int[] hand, int othersCount) {
	}

	/** CARD_PLAY, CARD_DRAW, CARD_TAKE, CARD_LAY or CARD_ARRANGE from a seat. */
	protected void onCards(byte type, BaseScreen seat, int[] cards) {
	}

	/** After CARD_RESULT has settled the gold. */
	protected void onRoundEnd() {
		// Stops the running countdown and blanks the label.
		turnLabel.clearActions();
		turnLabel.setText("");
	}

	/** Adds a seat panel at (x, y), below the card layer. */
	protected void addSeat(BaseScreen seat, float x, float y) {
		// The slot is the seat's mode, so every mode must be below seatCount.
		seats[seat.mode] = seat;
		seat.setPosition(x, y);
		getRoot().addActorBefore(view.cardLayer, seat);
	}

	/** The seat whose player has this user name, or -1. */
	public int findIndex(String name) {
		for (int i = 0; i < seatCount; i++) {
			// Compares the actor name of each seat and skips empty slots; the first match wins.
			if (seats[i] != null && name.equals(seats[i].getName())) return i;
		}
		return -1;
	}

	/** Shows a chat line or an emoticon key at the seat of that player. */
	public void showBubble(String name, String key) {
		// Chat for a name not at the table is dropped before anything is posted.
		if (findIndex(name) >= 0) Gdx.app.postRunnable(new ShowBubbleTask(this, name, key));
	}

	/** Floats a text (e.g. "+1,000") next to the seat. */
	public void showFloatingText(BaseScreen seat, String text) {
		// The text is stored right away, not in the posted task, so code that runs right after
		// this can read seat.text.
		seat.text = text;
		Gdx.app.postRunnable(new ShowFloatingTextTask(this, seat));
	}

	public void setStatus(byte index) {
		Gdx.app.postRunnable(new SetStatusTask(this, index));
	}

	public void setLocked(boolean locked) {
		lockIcon.setLocked(locked);
	}
}
