/*
 * Builds the card top-up page as a fixed 1384 by 808 group. It holds a row of five network
 * buttons, an exchange-rate table, code and serial input fields and a submit button. Each network
 * button calls back into selectNetwork, which stores the index and highlights only the matching
 * button. Tapping a field opens the game keyboard through that field's click listener.
 * SubmitCardButton later reads both fields and selectedNetwork. Positions are computed in the
 * constructor from the sizes of earlier actors, so each size must be set before any step that
 * reads it.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.widget.InputField;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

/**
 * Implements NetworkSelector so the network buttons can report their index back to this panel.
 */
public final class CardTopUpPanel extends Group implements NetworkSelector {

	/**
	 * Listeners and SubmitCardButton go through screen.game to reach the keyboard and the message
	 * dialog.
	 */
	final AgentDialog screen;

	/**
	 * Starts at 2, the index ViettelButton sends, but the constructor never calls selectNetwork,
	 * so it sets no button's selected state. SubmitCardButton rejects only values below zero.
	 */
	int selectedNetwork = 2; // xac dinh mang nao dc chon
	/**
	 * Kept as fields so selectNetwork can set every button's selected flag in one call.
	 */
	private SelectableItem viettelButton;
	private SelectableItem mobiButton;
	private SelectableItem vinaButton;
	private SelectableItem megaButton;
	private SelectableItem fptGateButton;

	/**
	 * Left-aligned rate rows. Each one shares its bounds with the matching yellow, right-aligned
	 * bonus label, so the two texts sit at opposite ends of one line.
	 */
	public Label price10kLabel;
	public Label price20kLabel;
	public Label price50kLabel;
	public Label price100kLabel;
	public Label price200kLabel;
	public Label price300kLabel;
	public Label price500kLabel;

	public Label bonus10kLabel;
	public Label bonus20kLabel;
	public Label bonus50kLabel;
	public Label bonus100kLabel;
	public Label bonus200kLabel;
	public Label bonus300kLabel;
	public Label bonus500kLabel;

	InputField serialField;
	/**
	 * Length-checked by SubmitCardButton and attached to the keyboard by CardCodeFieldListener.
	 */
	InputField cardCodeField;

	public CardTopUpPanel(final AgentDialog screen) {
		this.screen = screen;
		// Every position below derives from these bounds, so changing them moves the whole layout.
		setSize(1384, 808);

		// Each network button gets this panel as its selector and an atlas key for its background.
		// Its overlay comes from the same key with 2 appended.
		viettelButton = new ViettelButton(this, "viettel", screen);
		addActor(viettelButton);
		viettelButton.setOverlay(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("viettel2")));

		mobiButton = new MobiButton(this, "mobi", screen);
		addActor(mobiButton);
		mobiButton.setOverlay(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mobi2")));

		vinaButton = new VinaButton(this, "vina", screen);
		addActor(vinaButton);
		vinaButton.setOverlay(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("vina2")));

		megaButton = new MegaButton(this, "mega", screen);
		addActor(megaButton);
		megaButton.setOverlay(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mega2")));

		fptGateButton = new FptGateButton(this, "fpt_gate", screen);
		addActor(fptGateButton);
		fptGateButton.setOverlay(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("fpt_gate2")));
		// A factor of 1f keeps each button at its background's size. Any other factor scales width
		// and height together, and the positions below follow because they read the sizes
		// afterwards.
		viettelButton.setSize(viettelButton.getWidth() * 1f, viettelButton.getHeight() * 1f);
		mobiButton.setSize(mobiButton.getWidth() * 1f, mobiButton.getHeight() * 1f);
		vinaButton.setSize(vinaButton.getWidth() * 1f, vinaButton.getHeight() * 1f);
		megaButton.setSize(megaButton.getWidth() * 1f, megaButton.getHeight() * 1f);
		fptGateButton.setSize(fptGateButton.getWidth() * 1f, fptGateButton.getHeight() * 1f);

		// The top of the button row is 60 px below the panel top: y = 808 - height - 60.
		viettelButton.setPosition(20, getHeight() - viettelButton.getHeight() - 60);

		// Each button starts 20 px past the right edge of the previous one and shares its y. The
		// row runs viettel, mobi, vina, mega, fpt_gate.
		mobiButton.setPosition(viettelButton.getX(Align.right) + 20, viettelButton.getY());
		vinaButton.setPosition(mobiButton.getX(Align.right) + 20, mobiButton.getY());
		megaButton.setPosition(vinaButton.getX(Align.right) + 20, vinaButton.getY());
		fptGateButton.setPosition(megaButton.getX(Align.right) + 20, megaButton.getY());

		// Row heading at x 35, y 808 - 50 = 758.
		Label networkLabel = new Label("Chọn mạng: ", Assets.getInstance().labelStyle);
		addActor(networkLabel);
		networkLabel.setPosition(35, getHeight() - 50);

		// Rate table image, 25 px in from the bottom-left corner. The table title and rows take
		// their width and position from it.
		Image onapthe = new Image(Assets.getInstance().atlas.findRegion("onapthe"));
		addActor(onapthe);
		onapthe.setPosition(25, 25);

		// All fourteen rate labels use the same text pattern, and only the amount differs between
		// rows.
		price10kLabel = new Label("Nạp 10.000 vnđ = 500.000Gold", Assets.getInstance().labelStyle);
		price20kLabel = new Label("Nạp 20.000 vnđ = 500.000Gold", Assets.getInstance().labelStyle);
		price50kLabel = new Label("Nạp 50.000 vnđ = 500.000Gold", Assets.getInstance().labelStyle);
		price100kLabel = new Label("Nạp 100.000 vnđ = 500.000Gold", Assets.getInstance().labelStyle);
		price200kLabel = new Label("Nạp 200.000 vnđ = 500.000Gold", Assets.getInstance().labelStyle);
		price300kLabel = new Label("Nạp 300.000 vnđ = 500.000Gold", Assets.getInstance().labelStyle);
		price500kLabel = new Label("Nạp 500.000 vnđ = 500.000Gold", Assets.getInstance().labelStyle);

		bonus10kLabel = new Label("Nạp 10.000 vnđ = 500.000Gold", Assets.getInstance().labelStyle);
		bonus20kLabel = new Label("Nạp 20.000 vnđ = 500.000Gold", Assets.getInstance().labelStyle);
		bonus50kLabel = new Label("Nạp 50.000 vnđ = 500.000Gold", Assets.getInstance().labelStyle);
		bonus100kLabel = new Label("Nạp 100.000 vnđ = 500.000Gold", Assets.getInstance().labelStyle);
		bonus200kLabel = new Label("Nạp 200.000 vnđ = 500.000Gold", Assets.getInstance().labelStyle);
		bonus300kLabel = new Label("Nạp 300.000 vnđ = 500.000Gold", Assets.getInstance().labelStyle);
		bonus500kLabel = new Label("Nạp 500.000 vnđ = 500.000Gold", Assets.getInstance().labelStyle);

		bonus10kLabel.setColor(Color.YELLOW);
		bonus20kLabel.setColor(Color.YELLOW);
		bonus50kLabel.setColor(Color.YELLOW);
		bonus100kLabel.setColor(Color.YELLOW);
		bonus200kLabel.setColor(Color.YELLOW);
		bonus300kLabel.setColor(Color.YELLOW);
		bonus500kLabel.setColor(Color.YELLOW);

		// Title spans the image width and is 50 px tall, with its bottom 5 px below the image top.
		// The size must precede setPosition because y reads getHeight.
		Label exchangeLabel = new Label("TỶ LỆ QUY ĐỔI", Assets.getInstance().headerLabelStyle);
		addActor(exchangeLabel);
		exchangeLabel.setSize(onapthe.getWidth(), 50);
		exchangeLabel.setAlignment(Align.center);
		exchangeLabel.setColor(Color.GREEN);
		exchangeLabel.setPosition(onapthe.getX(), onapthe.getY(Align.top) - exchangeLabel.getHeight() - 5);

		// Added after the table image, so the group draws them over it in insertion order.
		addActor(price10kLabel);
		addActor(price20kLabel);
		addActor(price50kLabel);
		addActor(price100kLabel);
		addActor(price200kLabel);
		addActor(price300kLabel);
		addActor(price500kLabel);

		addActor(bonus10kLabel);
		addActor(bonus20kLabel);
		addActor(bonus50kLabel);
		addActor(bonus100kLabel);
		addActor(bonus200kLabel);
		addActor(bonus300kLabel);
		addActor(bonus500kLabel);

		price10kLabel.setAlignment(Align.left);
		price20kLabel.setAlignment(Align.left);
		price50kLabel.setAlignment(Align.left);
		price100kLabel.setAlignment(Align.left);
		price200kLabel.setAlignment(Align.left);
		price300kLabel.setAlignment(Align.left);
		price500kLabel.setAlignment(Align.left);

		bonus10kLabel.setAlignment(Align.right);
		bonus20kLabel.setAlignment(Align.right);
		bonus50kLabel.setAlignment(Align.right);
		bonus100kLabel.setAlignment(Align.right);
		bonus200kLabel.setAlignment(Align.right);
		bonus300kLabel.setAlignment(Align.right);
		bonus500kLabel.setAlignment(Align.right);

		// The first price label defines the row size: image width minus 20, by 50. All other rate
		// labels copy it, so it must be sized first.
		price10kLabel.setSize(onapthe.getWidth() - 20, 50);
		price20kLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		price50kLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		price100kLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		price200kLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		price300kLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		price500kLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());

		bonus10kLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		bonus20kLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		bonus50kLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		bonus100kLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		bonus200kLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		bonus300kLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		bonus500kLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());

		// First row sits 20 px below the title: y = title.y - 50 - 20. Each bonus label takes its
		// price label's x and y, so the pair overlap exactly.
		price10kLabel.setPosition(40, exchangeLabel.getY() - price10kLabel.getHeight() - 20);
		bonus10kLabel.setPosition(price10kLabel.getX(), price10kLabel.getY());

		// Each row steps down by the row height plus 8. With 50 px rows that is 58 px, so the 500k
		// row ends up 6 × 58 = 348 px below the 10k row.
		price20kLabel.setPosition(price10kLabel.getX(), price10kLabel.getY() - price10kLabel.getHeight() - 8);
		bonus20kLabel.setPosition(price20kLabel.getX(), price20kLabel.getY());

		price50kLabel.setPosition(price10kLabel.getX(), price20kLabel.getY() - price10kLabel.getHeight() - 8);
		bonus50kLabel.setPosition(price10kLabel.getX(), price50kLabel.getY());

		price100kLabel.setPosition(price10kLabel.getX(), price50kLabel.getY() - price10kLabel.getHeight() - 8);
		bonus100kLabel.setPosition(price20kLabel.getX(), price100kLabel.getY());

		price200kLabel.setPosition(price10kLabel.getX(), price100kLabel.getY() - price10kLabel.getHeight() - 8);
		bonus200kLabel.setPosition(price20kLabel.getX(), price200kLabel.getY());

		price300kLabel.setPosition(price10kLabel.getX(), price200kLabel.getY() - price10kLabel.getHeight() - 8);
		bonus300kLabel.setPosition(price20kLabel.getX(), price300kLabel.getY());

		price500kLabel.setPosition(price10kLabel.getX(), price300kLabel.getY() - price10kLabel.getHeight() - 8);
		bonus500kLabel.setPosition(price20kLabel.getX(), price500kLabel.getY());

		// One centered "=" per row, with the same bounds as that row's price label, so the sign
		// sits between the left and right texts. The variable is reused, and each earlier label
		// stays in the group.
		Label equvalenceLabel = new Label("=", Assets.getInstance().labelStyle);
		addActor(equvalenceLabel);
		equvalenceLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		equvalenceLabel.setAlignment(Align.center);
		equvalenceLabel.setPosition(price10kLabel.getX(), price10kLabel.getY());

		equvalenceLabel = new Label("=", Assets.getInstance().labelStyle);
		addActor(equvalenceLabel);
		equvalenceLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		equvalenceLabel.setAlignment(Align.center);
		equvalenceLabel.setPosition(price20kLabel.getX(), price20kLabel.getY());

		equvalenceLabel = new Label("=", Assets.getInstance().labelStyle);
		addActor(equvalenceLabel);
		equvalenceLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		equvalenceLabel.setAlignment(Align.center);
		equvalenceLabel.setPosition(price50kLabel.getX(), price50kLabel.getY());

		equvalenceLabel = new Label("=", Assets.getInstance().labelStyle);
		addActor(equvalenceLabel);
		equvalenceLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		equvalenceLabel.setAlignment(Align.center);
		equvalenceLabel.setPosition(price100kLabel.getX(), price100kLabel.getY());

		equvalenceLabel = new Label("=", Assets.getInstance().labelStyle);
		addActor(equvalenceLabel);
		equvalenceLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		equvalenceLabel.setAlignment(Align.center);
		equvalenceLabel.setPosition(price200kLabel.getX(), price200kLabel.getY());

		equvalenceLabel = new Label("=", Assets.getInstance().labelStyle);
		addActor(equvalenceLabel);
		equvalenceLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		equvalenceLabel.setAlignment(Align.center);
		equvalenceLabel.setPosition(price300kLabel.getX(), price300kLabel.getY());

		equvalenceLabel = new Label("=", Assets.getInstance().labelStyle);
		addActor(equvalenceLabel);
		equvalenceLabel.setSize(price10kLabel.getWidth(), price10kLabel.getHeight());
		equvalenceLabel.setAlignment(Align.center);
		equvalenceLabel.setPosition(price500kLabel.getX(), price500kLabel.getY());

		// Both fields start empty, and SubmitCardButton reports blank text in either as an error.
		serialField = new InputField("", Assets.getInstance().textFieldStyle);
		cardCodeField = new InputField("", Assets.getInstance().textFieldStyle);
		addActor(cardCodeField);
		addActor(serialField);
		cardCodeField.nextField = serialField;
		cardCodeField.setSize(675, 78);
		// Field is 675 by 78, with its right edge 50 px from the panel edge: x = 1384 - 675 - 50 =
		// 659. Its bottom is at 808 / 2 - 20 = 384.
		cardCodeField.setPosition(getWidth() - cardCodeField.getWidth() - 50, getHeight() / 2 - 20);
		// Each listener attaches the game keyboard to its own field.
		cardCodeField.addListener(new CardCodeFieldListener(this, screen));
		serialField.addListener(new SerialFieldListener(this, screen));
		serialField.setSize(cardCodeField.getWidth(), cardCodeField.getHeight());
		// Copies the code field's size, so it must come after that setSize. It sits 80 px lower: y
		// = 384 - 78 - 80 = 226.
		serialField.setPosition(cardCodeField.getX(), cardCodeField.getY() - serialField.getHeight() - 80);
		Label cardCodeLabel = new Label("Mã thẻ", Assets.getInstance().labelStyle);
		cardCodeLabel.setColor(Color.valueOf("1dd2ff"));
		addActor(cardCodeLabel);
		// Caption baseline 8 px above the field's top edge; the serial caption follows the same
		// rule.
		cardCodeLabel.setPosition(cardCodeField.getX(), cardCodeField.getY(Align.top) + 8);

		Label serialLabel = new Label("Số seri", Assets.getInstance().labelStyle);
		serialLabel.setColor(Color.valueOf("1dd2ff"));
		addActor(serialLabel);
		serialLabel.setPosition(serialField.getX(), serialField.getY(Align.top) + 8);

		// Centered on the code field's horizontal middle, 45 px below the serial field.
		SelectableItem submitButton = new SubmitCardButton(this, "btn_napthe", screen);
		addActor(submitButton);
		submitButton.setPosition(cardCodeField.getX(Align.center) - submitButton.getWidth() / 2,
				serialField.getY() - submitButton.getHeight() - 45);

	}

	/**
	 * Stores the index, then marks exactly one button as selected for the indices the buttons
	 * send: 2 viettel, 1 vina, 0 mobi, 5 mega, 4 fpt_gate. Any other value is still stored but
	 * changes no button's state.
	 */
	public final void selectNetwork(int networkIdx) {
		selectedNetwork = networkIdx;
		switch (networkIdx) {
		case 2:
			viettelButton.setSelected(true);
			mobiButton.setSelected(false);
			vinaButton.setSelected(false);
			megaButton.setSelected(false);
			fptGateButton.setSelected(false);
			break;
		case 1:
			viettelButton.setSelected(false);
			mobiButton.setSelected(false);
			vinaButton.setSelected(true);
			megaButton.setSelected(false);
			fptGateButton.setSelected(false);
			break;
		case 0:
			viettelButton.setSelected(false);
			mobiButton.setSelected(true);
			vinaButton.setSelected(false);
			megaButton.setSelected(false);
			fptGateButton.setSelected(false);
			break;
		case 5:
			viettelButton.setSelected(false);
			mobiButton.setSelected(false);
			vinaButton.setSelected(false);
			megaButton.setSelected(true);
			fptGateButton.setSelected(false);
			break;
		case 4:
			viettelButton.setSelected(false);
			mobiButton.setSelected(false);
			vinaButton.setSelected(false);
			megaButton.setSelected(false);
			fptGateButton.setSelected(true);
			break;
		}
	}

}
