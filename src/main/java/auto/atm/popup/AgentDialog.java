/*
 * Builds the top-up popup: a header showing the player's gold and ID, a scrolling column of tab
 * buttons on the left, and five content panels stacked at one spot on the right. Each tab button
 * calls selectTab, which highlights one tab and shows at most one panel. act keeps the gold label
 * in step with the player's gold by polling it every frame. refresh also rewrites the ID.
 * selectTab, act and refresh all use fields that only build assigns, so build has to run first.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class AgentDialog extends BasePopup {

/**
 * Six flags, shared by every instance because the array is static; only the fourth and fifth start
 * true.
 */
public static boolean[] tabFlags = { false, false, false, true, true, false };

/**
 * Sends a packet of code 108 with first, number, second and third written in that order, so the
 * reader must take them in the same order. number is narrowed to a short, so values outside
 * -32768..32767 wrap: 40000 goes out as -25536. Any exception from writing or sending is
 * swallowed, and the caller gets no sign that it failed.
 */
static void submitCardTopUp(final String first, final int number, final String second, final String third) {
	final Packet p = new Packet((byte) 108);
	try {
		p.out.writeUTF(first);
		p.out.writeShort((short) number);
		p.out.writeUTF(second);
		p.out.writeUTF(third);
		NetworkClient.getInstance().send(p);
	} catch (Exception e) {}
}

public static void reset() {}

/** Each opening asks the server for the agents, SMS packages and packs (TOPUP_INFO). */
@Override
public final void onOpen() {
	ResourceUtil.requestTopUpInfo();
}

/**
 * Column of tab buttons, one per row; it is the scroll pane's content.
 */
Table table;

/**
 * Each case of selectTab highlights exactly one of these six buttons and clears the other five.
 */
SelectableItem cardTab;
SelectableItem smsTab;
SelectableItem sms9029Tab;
SelectableItem iapTab;
SelectableItem transferTab;
SelectableItem agentTab;

/**
 * All panels are placed at (455, 88), and selectTab shows at most one of them.
 */
public CardTopUpPanel cardPanel;
public GoldTopUpPanel smsPanel;
public GoldCoinGroup iapPanel;
public TransferPanel transferPanel;
public AgentInfoPanel agentPanel;

private Label goldLabel, idLabel;
private ScrollPane listScroll;

/**
 * Last gold value written into goldLabel, so act only builds a new string when the player's gold
 * changes.
 */
private long goldValue = 0;

public AgentDialog(final MainGame game, final AccountPopupBase pusher) {
	super(game, pusher);
}

@Override
public final void build() {
	// The last four arguments are the left, right, top and bottom insets of the stretchable
	// centre. The popup then takes the background image's size.
	final NinePatch m = new NinePatch(Assets.getInstance().atlas.findRegion("bg_popup"), 5, 5, 100, 100);
	final Image background = new Image(m);
	this.setSize(background.getWidth(), background.getHeight());
	// Align.center (1), so any scaling or rotation of the popup pivots on its middle.
	this.setOrigin(1);
	this.addActor(background);

	final Label title = new Label("NẠP TIỀN", Assets.getInstance().titleFont);
	title.setTouchable(Touchable.disabled);
	title.setColor(Color.valueOf("feffb5"));
	this.addActor(title);
	// Full-width title, 100 high with centred text, whose top edge sits 50 px below the popup's
	// top.
	title.setSize(background.getWidth(), 100);
	title.setAlignment(1);
	title.setPosition(0, this.getHeight() - title.getHeight() - 50);

	final SelectableItem closeButton = new CloseIconButton(this, "ic_x");
	this.addActor(closeButton);
	// Close button 10 px in from the right edge and 2 px down from the top.
	closeButton.setPosition(this.getWidth() - closeButton.getWidth() - 10, this.getHeight() - closeButton.getHeight() - 2);

	/* gold */
	final Image gold = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
	this.addActor(gold);

	final Image id = new Image(Assets.getInstance().atlas.findRegion("bg_id"));
	// The badge is doubled in size, and idLabel below takes this doubled size.
	id.setSize(id.getWidth() * 2, id.getHeight() * 2);
	this.addActor(id);

	// The gold badge's right edge sits 140 px inside the popup's right edge.
	final float goldX = this.getWidth() - gold.getWidth() - 140;

	gold.setPosition(goldX, this.getHeight() - gold.getHeight() - 80);
	id.setPosition(130, this.getHeight() - 150);

	// Initial text only; act and refresh overwrite it.
	this.goldLabel = new Label(GameState.formatCoins(GameState.getInstance().player.gold), Assets.getInstance().goldFont);
	this.goldLabel.setColor(Color.YELLOW);
	// The label is 60 px narrower than the badge and shifted 35 px right, which leaves the badge's
	// left 35 px uncovered by text.
	this.goldLabel.setSize(gold.getWidth() - 60, gold.getHeight());
	this.goldLabel.setAlignment(1);
	this.goldLabel.setPosition(gold.getX() + 35, gold.getY());
	this.addActor(this.goldLabel);
	// add id

	this.idLabel = new Label("ID: " + 12345678, Assets.getInstance().textFont);
	this.idLabel.setSize(id.getWidth(), id.getHeight());
	this.idLabel.setAlignment(1);
	this.idLabel.setPosition(id.getX(), id.getY() + 2);
	this.addActor(this.idLabel);
	/* list tab */
	this.table = new Table();
	// Align.top | Align.right (2 + 16): rows stack from the top and are right-aligned.
	this.table.align(18);
	this.listScroll = new ScrollPane(this.table);
	// Horizontal scrolling is off and vertical scrolling stays on, so a column taller than 770
	// scrolls up and down.
	this.listScroll.setScrollingDisabled(true, false);
	this.listScroll.setSize(345, 770);
	this.addActor(this.listScroll);
	this.listScroll.setPosition(110, 108);

	// Every tab gets btn_tap as its face and btn_tap_bat as its overlay.
	final TextureRegion white = Assets.getInstance().atlas.findRegion("btn_tap_bat");
	final TextureRegion p = Assets.getInstance().atlas.findRegion("btn_tap");

	this.cardTab = new CardTabButton(this, "Thẻ Cào", p, Assets.getInstance().tabFont, Color.valueOf("1dd2ff"));
	this.cardTab.setOverlay(new TextureRegionDrawable(white));
	this.table.add(this.cardTab);

	this.smsTab = new SmsTabButton(this, "SMS", p, Assets.getInstance().tabFont, Color.valueOf("1dd2ff"));
	this.smsTab.setOverlay(new TextureRegionDrawable(white));
	this.table.row();
	this.table.add(this.smsTab);

	// created but never added to the tab list
	this.sms9029Tab = new Sms9029TabButton(this, "SMS 9029", p, Assets.getInstance().tabFont, Color.valueOf("1dd2ff"));
	this.sms9029Tab.setOverlay(new TextureRegionDrawable(white));

	this.iapTab = new IapTabButton(this, "IAP", p, Assets.getInstance().tabFont, Color.valueOf("1dd2ff"));
	this.iapTab.setOverlay(new TextureRegionDrawable(white));
	this.table.row();
	this.table.add(this.iapTab);

	this.transferTab = new TransferTabButton(this, "Chuyển tiền", p, Assets.getInstance().tabFont, Color.valueOf("1dd2ff"));
	this.transferTab.setOverlay(new TextureRegionDrawable(white));
	this.table.row();
	this.table.add(this.transferTab);

	this.agentTab = new AgentTabButton(this, "Đại Lý", p, Assets.getInstance().tabFont, Color.valueOf("1dd2ff"));
	this.agentTab.setOverlay(new TextureRegionDrawable(white));
	this.table.row();
	this.table.add(this.agentTab);

	// Withdraw opens in mode 0, which refreshes this dialog afterwards (WithdrawConfirmButton).
	final SelectableItem withdrawButton = new SelectableItem("Rút tiền", p, Assets.getInstance().tabFont, Color.valueOf("1dd2ff")) {
		@Override
		public void onActivate() {
			game.withdrawDialog.open();
		}
	};
	this.addActor(withdrawButton);
	// getX(16) is the scroll pane's right edge, 110 + 345 = 455, so the button's right edge lines
	// up with the x where the panels begin.
	withdrawButton.setPosition(this.listScroll.getX(16) - withdrawButton.getWidth(), 10);

	/* card panel */
	this.cardPanel = new CardTopUpPanel(this);
	this.addActor(this.cardPanel);
	this.cardPanel.setPosition(455, 88);
	this.cardPanel.setVisible(false);

	/* sms panel */
	this.smsPanel = new GoldTopUpPanel(this);
	this.addActor(this.smsPanel);
	this.smsPanel.setPosition(455, 88);
	this.smsPanel.setVisible(false);

	/* iap panel */
	this.iapPanel = new GoldCoinGroup();
	this.addActor(this.iapPanel);
	this.iapPanel.setPosition(455, 88);
	this.iapPanel.setVisible(false);

	/* transfer panel */
	this.transferPanel = new TransferPanel(this);
	this.addActor(this.transferPanel);
	this.transferPanel.setPosition(455, 88);
	this.transferPanel.setVisible(false);

	/* agent panel */
	this.agentPanel = new AgentInfoPanel(this);
	this.addActor(this.agentPanel);
	this.agentPanel.setPosition(455, 88);
	this.agentPanel.setVisible(false);

}

/**
 * Cases 1 to 6 match the card, SMS, SMS 9029, IAP, transfer and agent buttons; any other value
 * changes nothing. Every case also sets each panel's visibility. TransferPanel.setVisible clears
 * its fields, so any tab switch empties the typed ID and amount, even a switch to the transfer tab
 * itself.
 */
final void selectTab(int i) {
	switch (i) {
		case 1:
			this.cardTab.setHighlighted(true);
			this.smsTab.setHighlighted(false);
			this.sms9029Tab.setHighlighted(false);
			this.iapTab.setHighlighted(false);
			this.transferTab.setHighlighted(false);
			this.agentTab.setHighlighted(false);

			this.cardPanel.setVisible(true);
			// selectNetwork(2) runs each time the card tab is chosen, not only the first time.
			this.cardPanel.selectNetwork(2);

			this.smsPanel.setVisible(false);
			this.iapPanel.setVisible(false);
			this.transferPanel.setVisible(false);
			this.agentPanel.setVisible(false);
			break;
		case 2:
			this.cardTab.setHighlighted(false);
			this.smsTab.setHighlighted(true);
			this.sms9029Tab.setHighlighted(false);
			this.iapTab.setHighlighted(false);
			this.transferTab.setHighlighted(false);
			this.agentTab.setHighlighted(false);

			this.cardPanel.setVisible(false);
			this.smsPanel.setVisible(true);
			this.iapPanel.setVisible(false);
			this.transferPanel.setVisible(false);
			this.agentPanel.setVisible(false);
			break;
		// Highlights sms9029Tab but leaves every panel hidden, so the right side is empty for this
		// index.
		case 3:
			this.cardTab.setHighlighted(false);
			this.smsTab.setHighlighted(false);
			this.sms9029Tab.setHighlighted(true);
			this.iapTab.setHighlighted(false);
			this.transferTab.setHighlighted(false);
			this.agentTab.setHighlighted(false);

			this.cardPanel.setVisible(false);
			this.smsPanel.setVisible(false);
			this.iapPanel.setVisible(false);
			this.transferPanel.setVisible(false);
			this.agentPanel.setVisible(false);
			break;
		case 4:
			this.cardTab.setHighlighted(false);
			this.smsTab.setHighlighted(false);
			this.sms9029Tab.setHighlighted(false);
			this.iapTab.setHighlighted(true);
			this.transferTab.setHighlighted(false);
			this.agentTab.setHighlighted(false);

			this.cardPanel.setVisible(false);
			this.smsPanel.setVisible(false);
			this.iapPanel.setVisible(true);
			this.transferPanel.setVisible(false);
			this.agentPanel.setVisible(false);
			break;
		case 5:
			this.cardTab.setHighlighted(false);
			this.smsTab.setHighlighted(false);
			this.sms9029Tab.setHighlighted(false);
			this.iapTab.setHighlighted(false);
			this.transferTab.setHighlighted(true);
			this.agentTab.setHighlighted(false);

			this.cardPanel.setVisible(false);
			this.smsPanel.setVisible(false);
			this.iapPanel.setVisible(false);
			this.transferPanel.setVisible(true);
			this.agentPanel.setVisible(false);
			break;
		case 6:
			this.cardTab.setHighlighted(false);
			this.smsTab.setHighlighted(false);
			this.sms9029Tab.setHighlighted(false);
			this.iapTab.setHighlighted(false);
			this.transferTab.setHighlighted(false);
			this.agentTab.setHighlighted(true);

			this.cardPanel.setVisible(false);
			this.smsPanel.setVisible(false);
			this.iapPanel.setVisible(false);
			this.transferPanel.setVisible(false);
			this.agentPanel.setVisible(true);
			break;
		default:
			break;
	}
}

@Override
public final void act(final float delta) {
	// Runs every frame. If gold stays at 1500 the check fails and no string is built; when gold
	// becomes 2000 the label is reformatted once.
	if (GameState.getInstance().player.gold != this.goldValue) {
		this.goldValue = GameState.getInstance().player.gold;
		this.goldLabel.setText(GameState.formatCoins(this.goldValue));
	}
	super.act(delta);
}

@Override
public final void refresh() {
	super.refresh();
	// Syncing goldValue here stops act from reformatting the same value on the next frame.
	this.goldValue = GameState.getInstance().player.gold;
	this.goldLabel.setText(GameState.formatCoins(GameState.getInstance().player.gold));
	this.idLabel.setText("ID: " + GameState.getInstance().player.id);
}

}
