/*
 * Builds the phone-card tab, where the player picks a network and a denomination to exchange gold
 * for. selectNetwork marks one tab as selected and calls showRates with that network's rate list
 * from GameState. showRates rebuilds both the visible rate table and the entries of the
 * amountSelect drop-down from that list, in the same order. A NetworkSelectListener is attached to
 * the drop-down, and ConfirmButton triggers the request. act keeps the confirm button hidden while
 * the drop-down list is open.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.model.RewardItem;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

final class CardTopUpGroup extends Group implements NetworkSelector {
	final RewardExchangePopup screen;
	/**
	 * This is a reused buffer for the drop-down text. showRates clears and refills it, so entry i
	 * always matches rate i of the last list shown.
	 */
	private Array<String> itemList;
	private SelectableItem viettelTab;
	private SelectableItem mobiTab;
	private SelectableItem vinaTab;
	private SelectableItem megaTab;
	private Table rateTable;
	SelectBox<String> amountSelect;
	private SelectableItem confirmButton;
	/**
	 * The default of 2 is the Viettel case in selectNetwork. Nothing here highlights a tab or
	 * fills the rates until selectNetwork is first called.
	 */
	int selectedType = 2;
	RewardItem selectedItem;
	int index;

	public CardTopUpGroup(RewardExchangePopup rewardexchangescreen) {
		super();
		screen = rewardexchangescreen;
		setSize(1384F, 808F);
		itemList = new Array<String>();
		viettelTab = new ViettelButton(this, "viettel", rewardexchangescreen);
		addActor(viettelTab);
		viettelTab.setOverlay(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("viettel2")));
		mobiTab = new MobiButton(this, "mobi", rewardexchangescreen);
		addActor(mobiTab);
		mobiTab.setOverlay(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mobi2")));
		vinaTab = new VinaButton(this, "vina", rewardexchangescreen);
		addActor(vinaTab);
		vinaTab.setOverlay(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("vina2")));
		// the mega tab is positioned but never added to the group
		megaTab = new MegaButton(this, "mega", rewardexchangescreen);
		megaTab.setOverlay(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mega2")));
		viettelTab.setPosition(20F, (getHeight() - viettelTab.getHeight()) - 60F);
		// Each tab starts 60 px to the right of the previous tab's right edge (getX(16)), all on
		// the same y as the Viettel tab. Viettel's top edge sits 60 px below the group's top.
		mobiTab.setPosition(viettelTab.getX(16) + 60F, viettelTab.getY());
		vinaTab.setPosition(mobiTab.getX(16) + 60F, mobiTab.getY());
		megaTab.setPosition(vinaTab.getX(16) + 60F, vinaTab.getY());
		Label label = new Label("Chọn mạng: ", Assets.getInstance().smallStyle);
		addActor(label);
		label.setPosition(35F, getHeight() - 50F);
		Image image = new Image(Assets.getInstance().atlas.findRegion("onapthe"));
		addActor(image);
		image.setPosition(25F, 25F);
		Label label1 = new Label("TỶ LỆ QUY ĐỔI", Assets.getInstance().headerStyle);
		addActor(label1);
		label1.setSize(image.getWidth(), 50F);
		label1.setAlignment(1);
		label1.setColor(Color.GREEN);
		label1.setPosition(image.getX(), (image.getY(2) - label1.getHeight()) - 5F);
		rateTable = new Table();
		rateTable.align(10);
		// The rate table is 20 px narrower and 70 px shorter than the "onapthe" panel. The next
		// line centers it horizontally and places it 10 px above the panel's bottom, leaving room
		// for the header label at the panel's top.
		rateTable.setSize(image.getWidth() - 20F, image.getHeight() - 70F);
		rateTable.setPosition(image.getX(1) - rateTable.getWidth() / 2.0F, image.getY() + 10F);
		addActor(rateTable);
		ScrollPane.ScrollPaneStyle scrollpanestyle = new ScrollPane.ScrollPaneStyle(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets
				.getInstance().atlas.findRegion("bar_masoduthuong")), null, null, null, null);
		List.ListStyle liststyle = new List.ListStyle(Assets.getInstance().font.font, Color.WHITE, Color.WHITE,
				new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("thongtin_napthe")));
		SelectBox.SelectBoxStyle selectboxstyle = new SelectBox.SelectBoxStyle(Assets.getInstance().font.font,
				Color.WHITE, new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("thongtin_napthe")), scrollpanestyle, liststyle);
		amountSelect = new SelectBox<String>(selectboxstyle);
		amountSelect.setPosition(620F, 380F);
		amountSelect.setSize(675F, 78F);
		// The open list shows at most 8 denominations at once; longer lists scroll.
		amountSelect.setMaxListCount(8);
		amountSelect.addListener(new NetworkSelectListener(this, rewardexchangescreen));
		addActor(amountSelect);
		Image image1 = new Image(Assets.getInstance().atlas.findRegion("tamgiac"));
		image1.setSize(image1.getWidth() * 2.0F, image1.getHeight() * 2.0F);
		image1.setTouchable(Touchable.disabled);
		// The doubled arrow is vertically centered on the box. Its right edge is 10 px inside the
		// box's right edge, and it ignores touches so clicks reach the box.
		image1.setPosition((amountSelect.getX(16) - image1.getWidth()) - 10F, amountSelect.getY(1) - image1.getHeight() / 2.0F);
		addActor(image1);
		Label label2 = new Label("Chọn mệnh giá: ", Assets.getInstance().textStyle);
		addActor(label2);
		label2.setPosition(amountSelect.getX(), amountSelect.getY(2) + 10F);
		confirmButton = new ConfirmButton(this, "btn_dongy", rewardexchangescreen);
		// The confirm button is centered under the drop-down, 50 px below its bottom edge.
		confirmButton.setPosition(amountSelect.getX(1) - confirmButton.getWidth() / 2.0F, (amountSelect.getY() - confirmButton.getHeight()) - 50F);
		addActor(confirmButton);
	}

	/**
	 * Clears all three outputs first, so switching networks replaces the old rates instead of
	 * appending to them. An empty list leaves both the table and the drop-down empty.
	 */
	private void showRates(ArrayList<RewardItem> arraylist) {
		rateTable.clear();
		amountSelect.clearItems();
		itemList.clear();
		for (int i = 0; i < arraylist.size(); i++) {
			RewardItem rate = arraylist.get(i);
			// The drop-down entry shows only the card value in VNĐ. The gold cost appears only in
			// the rate table.
			itemList.add((new StringBuilder("  ")).append(GameState.formatCoins(rate.value)).append(" VNĐ").toString());
			Label label = new Label((new StringBuilder(" ")).append(GameState.formatCoins(rate.gold)).append(" Gold").toString(), Assets.getInstance().smallStyle);
			label.setAlignment(8);
			label.setColor(Color.YELLOW);
			// Each row has three cells: gold cost aligned left (8), " = " centered (1), and value
			// aligned right (16). row() then ends the row.
			rateTable.add(label).align(8).expand();
			Label label1 = new Label(" = ", Assets.getInstance().smallStyle);
			label1.setAlignment(8);
			rateTable.add(label1).align(1).expand();
			Label label2 = new Label((new StringBuilder(String.valueOf(GameState.formatCoins(rate.value)))).append(" VNĐ").toString(), Assets.getInstance().smallStyle);
			label2.setAlignment(8);
			rateTable.add(label2).align(16).expand();
			rateTable.row();
		}

		amountSelect.setItems(itemList);
	}

	/**
	 * selectedType is stored before the switch, so an unlisted type still records the value but
	 * changes no tab and no rates. Mobi is 0, Vina is 1 and Viettel is 2.
	 */
	public final void selectNetwork(int type) {
		selectedType = type;
		switch (type) {
		case 0:
			viettelTab.setSelected(false);
			mobiTab.setSelected(true);
			vinaTab.setSelected(false);
			megaTab.setSelected(false);
			showRates(GameState.getInstance().mobiRates);
			break;
		case 1:
			viettelTab.setSelected(false);
			mobiTab.setSelected(false);
			vinaTab.setSelected(true);
			megaTab.setSelected(false);
			showRates(GameState.getInstance().vinaRates);
			break;
		case 2:
			viettelTab.setSelected(true);
			mobiTab.setSelected(false);
			vinaTab.setSelected(false);
			megaTab.setSelected(false);
			showRates(GameState.getInstance().viettelRates);
			break;
		case 5:
			// mega has no rate list to show
			viettelTab.setSelected(false);
			mobiTab.setSelected(false);
			vinaTab.setSelected(false);
			megaTab.setSelected(true);
			break;
		default:
			break;
		}
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		// The drop-down's scroll pane has a parent only while its list is open. The button
		// visibility is therefore re-checked every frame: hidden while the list is showing, shown
		// again once it closes.
		if (amountSelect.getScrollPane().hasParent()) {
			confirmButton.setVisible(false);
		} else {
			confirmButton.setVisible(true);
		}
	}
}
