/*
 * Holds the meld table's four turn buttons in one row, at x 0, 210, 420 and 630, and hides them as
 * a unit. The field initialisers add the buttons before the constructor places and hides the
 * panel. update toggles the panel and, independently, the lay button.
 */
package auto.atm.lobby.table.game;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** The meld table's buttons on the local player's turn: draw, take, discard and lay melds. */
public final class ActionPanel extends Group {
	public final Image drawButton = button("btn_boc", 0);
	public final Image takeButton = button("btn_an", 1);
	public final Image discardButton = button("btn_danh", 2);
	public final Image layButton = button("btn_ha", 3);

	ActionPanel() {
		setPosition(MainGame.width - 900, 330);
		setVisible(false);
	}

	private Image button(String region, int index) {
		Image image = new Image(Assets.getInstance().atlas.findRegion(region));
		image.setPosition(index * 210, 0);
		addActor(image);
		return image;
	}

	/** Shows or hides the panel; the lay button shows only when laying is allowed. */
	public void update(boolean visible, boolean canLay) {
		setVisible(visible);
		layButton.setVisible(canLay);
	}
}
