/*
 * Builds the reward package tab: a vertically scrolling grid of package tiles, rebuilt from
 * GameState.getInstance().exchangeItems each time refreshItems runs. Each tile is a Group holding
 * a PackageItemButton over the "bar_thenap" region, an optional picture, a gold price with coin
 * icon and a shortened name. Pictures come from a local or external cached file through
 * ImageFileLoader, or are fetched over HTTP through ImageDownloadListener. Both paths share this
 * group's single ImageCache.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.game.ImageCache;
import auto.atm.game.ImageDownloadListener;
import auto.atm.game.ImageFileLoader;
import auto.atm.model.RewardItem;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Reward package tab: a vertically scrolling grid of package tiles built from
 * GameState.exchangeItems.
 */
final class CardGridGroup extends Group {
	final RewardExchangePopup screen;
	private ScrollPane scrollPane;
	Table table;
	/**
	 * Created once per group and kept across refreshes, so every loader and download listener made
	 * by refreshItems works on the same cache.
	 */
	ImageCache imageCache;

	public CardGridGroup(RewardExchangePopup rewardexchangescreen) {
		super();
		screen = rewardexchangescreen;
		setSize(1384F, 808F);
		imageCache = new ImageCache();
		table = new Table();
		// Align value 10 is top (2) plus left (8), so the rows pack into the top-left corner
		// instead of centering in the scroll area.
		table.align(10);
		scrollPane = new ScrollPane(table);
		// Horizontal scrolling is off and vertical scrolling is on. The grid grows downward only.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(getWidth(), getHeight());
		// The pane is as wide as the group, so this x works out to 0.
		scrollPane.setPosition(getWidth() - scrollPane.getWidth(), 0.0F);
		addActor(scrollPane);
	}

	public final void refreshItems() {
		// Clearing first makes the method safe to call repeatedly. Without it, every refresh would
		// append a second copy of all tiles.
		table.clear();
		int count = GameState.getInstance().exchangeItems.size();
		for (int j = 0; j < count; j++) {
			// A new row starts before indices 0, 4, 8 and so on, giving four columns. For example,
			// 9 items produce rows of 4, 4 and 1.
			if (j % 4 == 0) {
				table.row();
			}
			Group group = new Group();
			RewardItem cardpackage = GameState.getInstance().exchangeItems.get(j);
			SelectableItem selectableitem = new PackageItemButton(this, Assets.getInstance().atlas.findRegion("bar_thenap"), cardpackage);
			group.addActor(selectableitem);
			// The tile is 30 px wider and 60 px taller than the button. Centering the button below
			// then leaves 15 px on each side and 30 px above and below it.
			group.setSize(selectableitem.getWidth() + 30F, selectableitem.getHeight() + 60F);
			selectableitem.setPosition(group.getWidth() / 2.0F - selectableitem.getWidth() / 2.0F, group.getHeight() / 2.0F - selectableitem.getHeight() / 2.0F);
			// An empty imageUrl skips the picture entirely. The tile then shows only the button,
			// price and name.
			if (cardpackage.imageUrl.length() > 0) {
				Image image = new Image();
				image.setTouchable(Touchable.disabled);
				String imageUrl = cardpackage.imageUrl;
				String localPath = ImageCache.getLocalPath(imageUrl);
				// use the cached file if there is one, otherwise download the image
				FileHandle fileHandle = Gdx.files.local(localPath);
				if (!fileHandle.exists()) {
					fileHandle = Gdx.files.external(localPath);
				}
				if (fileHandle.exists()) {
					try {
						// The file is loaded on the render thread through postRunnable. A throw
						// here only sets the shared imageLoadFailed flag; the tile is still built
						// without the picture.
						Gdx.app.postRunnable(new ImageFileLoader(imageCache, fileHandle, image));
					} catch (Exception exception) {
						GameState.getInstance().imageLoadFailed = true;
						exception.printStackTrace();
					}
				} else {
					com.badlogic.gdx.Net.HttpRequest request = new com.badlogic.gdx.Net.HttpRequest("GET");
					request.setUrl(imageUrl);
					Gdx.net.sendHttpRequest(request, new ImageDownloadListener(imageCache, imageUrl, image));
				}
				image.setSize(240F, 180F);
				// Getting the center of the button (align 1) places the 240x180 picture centered
				// on it, nudged 1 px to the right.
				image.setPosition((selectableitem.getX(1) - image.getWidth() / 2.0F) + 1.0F, selectableitem.getY(1) - image.getHeight() / 2.0F);
				image.setTouchable(Touchable.disabled);
				group.addActor(image);
			}
			Label label = new Label((new StringBuilder()).append(GameState.formatCoins(cardpackage.gold)).toString(), Assets.getInstance().headerStyle);
			label.setColor(Color.YELLOW);
			label.setTouchable(Touchable.disabled);
			label.setSize(selectableitem.getWidth(), 35F);
			// The price line sits 20 px above the button's bottom edge and spans the full button
			// width.
			label.setPosition(selectableitem.getX(), selectableitem.getY() + 20F);
			label.setWrap(true);
			label.setAlignment(1);
			group.addActor(label);
			Image image1 = new Image(Assets.getInstance().atlas.findRegion("gold"));
			image1.setTouchable(Touchable.disabled);
			image1.setSize(image1.getWidth() * 1.6F, image1.getHeight() * 1.6F);
			group.addActor(image1);
			// The icon's right edge (align 16 is right) ends 6 px inside the button's right edge,
			// at 14 px above its bottom.
			image1.setPosition((selectableitem.getX(16) - image1.getWidth()) - 6F, selectableitem.getY() + 14F);
			String title = cardpackage.name;
			// Names longer than 28 characters are cut to 28 and given "...". A 40-character name
			// therefore displays as 31 characters.
			if (title.length() > 28) {
				title = (new StringBuilder(String.valueOf(title.substring(0, 28)))).append("...").toString();
			}
			Label label1 = new Label(title, Assets.getInstance().smallStyle);
			label1.setTouchable(Touchable.disabled);
			label1.setSize(selectableitem.getWidth(), 45F);
			// The name label's top edge sits 20 px below the button's top (align 2 is top).
			label1.setPosition(selectableitem.getX(), (selectableitem.getY(2) - label1.getHeight()) - 20F);
			label1.setWrap(true);
			label1.setAlignment(1);
			group.addActor(label1);
			table.add(group).expand();
		}

	}
}
