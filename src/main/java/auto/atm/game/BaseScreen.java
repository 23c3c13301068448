/*
 * Builds every part of one seat once in the constructor, laid out around the group's origin, and
 * keeps the parts hidden until the game shows them; the seat itself stays invisible until
 * setPlayer. The seat's InfoGroup is registered in board.floatingTexts at index mode. It and the
 * bubble go into board.view.topLayer, so they draw above the seats instead of moving with this
 * group. The constructor calls createCardStack and then initLayout, so subclasses override those
 * hooks; as with any call from a superclass constructor, they run before the subclass's own field
 * initialisers. The remaining empty methods do nothing here; subclasses override the ones their
 * game uses.
 */
package auto.atm.game;

import auto.atm.core.Assets;
import auto.atm.lobby.widget.Board;
import auto.atm.model.CardList;
import auto.atm.model.Player;
import auto.atm.widget.BubbleGroup;
import auto.atm.widget.CardStack;
import auto.atm.widget.InfoGroup;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/**
 * One seat at a card table: the player's box (avatar, name, gold), the hand (stack) and the seat's
 * signs. mode is the seat as seen from the local player (0 = the local player). The subclasses
 * (scene/*) lay the hand out per game in initLayout and react to the table's events.
 */
public class BaseScreen extends Group {
	/**
	 * Also the index of this seat's InfoGroup in board.floatingTexts.
	 */
	public int mode;
	public Board board;
	public CardStack stack;
	/** The seat's box; tapping it runs TableSeatClickListener. */
	public Image area;
	public Image avatar;
	public Label nameLabel;
	public Label goldLabel;
	public Image highlight;
	public BubbleGroup bubble = new BubbleGroup();
	/** The last floating text (e.g. "+1,000"), shown by the board's ShowFloatingTextTask. */
	public String text = "";
	public boolean optionsVisible;
	/** The three option buttons beside another player's seat; the second opens that player's profile. */
	public Image[] options = new Image[3];
	/** The seated player, as the table knows them. */
	public final Player player = new Player();
	public InfoGroup infoGroup;
	public Label infoLabel;
	public Image infoIcon;
	public Image statusIcon;
	public Image overlay;
	/** The seat's score or result line. */
	public Label label;
	public Image hintImage;
	public Image buttonA;
	public Image buttonB;
	public Sign timerBar;
	public Sign closeButton;
	public Sign exitButton;
	public Image dialog;
	public Image dimLayer;

	/** A sign shown for a short time; active while it shows. */
	public static final class Sign extends Image {
		public boolean active;

		/**
		 * A sign starts hidden and ignores touches; active is not set here.
		 */
		Sign(String region) {
			super(Assets.getInstance().atlas.findRegion(region));
			setVisible(false);
			setTouchable(Touchable.disabled);
		}
	}

	public BaseScreen(int mode, Board board) {
		this.mode = mode;
		this.board = board;
		Assets assets = Assets.getInstance();
		area = new Image(assets.atlas.findRegion("seat_box"));
		// Centring the box on the origin makes the group's position the seat's centre; the other
		// parts are placed relative to it.
		area.setPosition(-area.getWidth() / 2, -area.getHeight() / 2);
		addActor(area);
		area.addListener(new TableSeatClickListener(this, board));
		avatar = new Image(assets.avatars[0]);
		avatar.setSize(area.getWidth() - 20, area.getHeight() - 20);
		avatar.setPosition(area.getX() + 10, area.getY() + 10);
		avatar.setTouchable(Touchable.disabled);
		addActor(avatar);
		highlight = image("seat_highlight", area.getX(), area.getY());
		nameLabel = text(area.getY() + area.getHeight());
		goldLabel = text(area.getY() - 30);
		infoLabel = text(area.getY() - 60);
		infoIcon = image("ic_ready", -20, 0);
		statusIcon = image("ic_status", area.getX(), area.getY());
		overlay = image("result_overlay", -100, -50);
		hintImage = image("hint", -50, -50);
		label = text(-80);
		buttonA = image("btn_a", area.getX() - 60, 0);
		buttonB = image("btn_b", area.getX() + area.getWidth(), 0);
		dialog = image("result_dialog", -100, -50);
		dimLayer = image("dim", -100, -50);
		for (int i = 0; i < options.length; i++) {
			// Stacked 60 pixels apart up the right side; for example, option 2 sits at the box's
			// bottom plus 130.
			options[i] = image("seat_option" + i, area.getX() + area.getWidth() - 70, area.getY() + 10 + i * 60);
			// image() disables touch, so the options are re-enabled to receive taps.
			options[i].setTouchable(Touchable.enabled);
		}
		options[1].addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Hides the options and highlight before opening the profile of the player seated
				// here.
				showOptions(false, false, false);
				BaseScreen.this.board.game.profileDialog.show(player);
			}
		});
		timerBar = sign(new Sign("timebar"), -100, area.getY() - 20);
		closeButton = sign(new Sign("btn_close"), -40, 40);
		exitButton = sign(new Sign("btn_exit"), -40, 40);
		infoGroup = new InfoGroup(board);
		infoGroup.setVisible(false);
		// A seat built with the same mode replaces an earlier seat's entry.
		board.floatingTexts[mode] = infoGroup;
		board.view.topLayer.addActor(infoGroup);
		board.view.topLayer.addActor(bubble);
		setVisible(false);
		// The stack must exist before it is added, and initLayout runs last so a subclass sees
		// every part already built.
		createCardStack();
		addActor(stack);
		initLayout();
	}

	/**
	 * Parts start hidden and untouchable, so only those that a subclass or an event enables will
	 * show or take taps.
	 */
	private Image image(String region, float x, float y) {
		Image image = new Image(Assets.getInstance().atlas.findRegion(region));
		image.setPosition(x, y);
		image.setVisible(false);
		image.setTouchable(Touchable.disabled);
		addActor(image);
		return image;
	}

	private Sign sign(Sign sign, float x, float y) {
		sign.setPosition(x, y);
		addActor(sign);
		return sign;
	}

	private Label text(float y) {
		Label label = new Label("", Assets.getInstance().labelStyle);
		label.setAlignment(Align.center);
		label.setWidth(240);
		// 240 wide, starting at -120, so the centred text sits over the seat's x.
		label.setPosition(-120, y);
		label.setTouchable(Touchable.disabled);
		addActor(label);
		return label;
	}

	/** Seats a player here; getName() is the player's user name from then on. */
	public void setPlayer(long id, String userName, String displayName, long gold, int avatarIndex) {
		// The actor name becomes the user name; leaveTable sets it back to null.
		setName(userName);
		player.id = id;
		player.userName = userName;
		// An empty display name falls back to the user name.
		player.displayName = displayName.isEmpty() ? userName : displayName;
		nameLabel.setText(player.displayName);
		setGold(gold);
		Assets assets = Assets.getInstance();
		// An index outside avatars, such as 12 with 10 avatars or -1, shows avatar 0 instead.
		player.avatarIndex = avatarIndex >= 0 && avatarIndex < assets.avatars.length ? avatarIndex : 0;
		avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.avatars[player.avatarIndex]));
		setVisible(true);
	}

	public void setGold(long gold) {
		player.gold = gold;
		goldLabel.setText(GameState.formatCoins(gold));
	}

	public void showScore(String score) {
		label.setText(score);
		label.setVisible(true);
	}

	/** Shows or hides the seat's three option buttons. */
	public void showOptions(boolean first, boolean second, boolean third) {
		options[0].setVisible(first);
		options[1].setVisible(second);
		options[2].setVisible(third);
		// The highlight shows whenever at least one option does.
		optionsVisible = first || second || third;
		highlight.setVisible(optionsVisible);
	}

	/** Shows count face-down cards in target; animated, each slides in from the screen centre. */
	public void dealToStack(CardStack target, int count, boolean animate, boolean faceUp) {
		int[] backs = new int[count];
		// Every slot gets the same id, 52, which is also the last index of the 53-entry
		// cardTextures.
		java.util.Arrays.fill(backs, 52);
		target.setCards(backs, false, faceUp);
		if (animate) {
			for (int i = 0; i < count; i++) {
				// Each card's move is posted to run later on the render thread, one runnable per
				// card, with the seat, the card and the stack.
				Gdx.app.postRunnable(new CenterMoveRunnable(this, target.getCard(i), target));
			}
		}
	}

	protected void createCardStack() {
		stack = new CardStack(0, 300, true, 13, false, board.view.cardLayer);
	}

	protected void initLayout() {
	}

	public void onUpdate(int value) {
	}

	public void dealCards(int count, boolean animate) {
	}

	public void showCards(CardList cardList) {
		int[] ids = new int[cardList.size()];
		// Copies the list into an array because the stack takes int ids.
		for (int i = 0; i < ids.length; i++) ids[i] = cardList.get(i);
		stack.setCards(ids, false, false);
	}

	public void onTableButton(int id) {
	}

	public void resetRound() {
		stack.clearCards();
		// Clearing actions first stops any running action from changing the overlay after it is
		// hidden.
		overlay.clearActions();
		overlay.setVisible(false);
		label.setVisible(false);
		dialog.setVisible(false);
	}

	public void endRound(boolean value) {
	}

	public void showBadge(int badge) {
	}

	public void leaveTable() {
		resetRound();
		setName(null);
		setVisible(false);
	}

	public void onSelect(int id, boolean value) {
	}

	/** Adds id to target; animated, it slides in from the screen centre. */
	public void moveItem(CardStack target, int id, boolean animate, boolean value) {
		target.addCards(new int[] {id});
		if (animate) {
			Gdx.app.postRunnable(new CenterMoveRunnable(this, target.findCard(id), target));
		}
	}

	public void animateSelection(int[] ids) {
	}

	public void applyLayout(int[] ids) {
	}

	public void addItem(int id) {
	}

	public int[] getSelectedIds() {
		return new int[0];
	}

	public int[] getLastIds() {
		return new int[0];
	}

	/** Shows the marker of the row being compared (the subclass places it). */
	public void setPhase(byte phase) {
		overlay.setVisible(true);
	}

	public void hideOverlay(boolean value) {
		overlay.setVisible(false);
	}

	public void onEvent(int event) {
	}

	public void showSprite(int index) {
	}

	public void refreshSlots() {
	}

	public void showSapchi() {
	}

	public void playCards(int[] cards) {
	}

	public void sortAndPlay(int[] cards, boolean deal) {
		// Here the cards are shown in the order given, with deal passed on to the stack.
		stack.setCards(cards, deal, false);
	}
}
