/*
 * Shows a history board: 32 hidden coin cells in four rows of eight, plus count and caption labels
 * for each of the two sides. The cells and labels are public, so other code sets their images,
 * visibility and text.
 */
package auto.atm.lobby.game.xocdia;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public final class ResultBoard extends Group {
	Image board;
	public Image[] cells;
	public Label evenCount, oddCount, evenLabel, oddLabel;

	public ResultBoard() {
		board = new Image(Assets.getInstance().atlas.findRegion("banglichsu"));
		addActor(board);
		setSize(board.getWidth(), board.getHeight());

		// history cells laid out in four rows of eight
		cells = new Image[32];
		int positionIdx = 0;
		// Cell i goes to column i mod 8 at x = 100 + column × 50. Rows run from top to bottom at y
		// = 132, 88, 45 and 2. For example, i = 13 is in column 5 of the second row, at (350, 88).
		for (int i = 0; i < cells.length; i++) {
			// Every cell starts as a hidden coin front, so the board looks empty until other code
			// reveals cells.
			cells[i] = new Image(Assets.getInstance().coinFront);
			cells[i].setSize(40, 40);
			addActor(cells[i]);
			cells[i].setVisible(false);
			if (i < 8) {
				positionIdx = i;
				cells[i].setPosition(100 + positionIdx * 50, 132);
			}
			if (i < 16 && i >= 8) {
				positionIdx = i - 8;
				cells[i].setPosition(100 + positionIdx * 50, 88);
			}
			if (i < 24 && i >= 16) {
				positionIdx = i - 16;
				cells[i].setPosition(100 + positionIdx * 50, 45);
			}
			if (i < 32 && i >= 24) {
				positionIdx = i - 24;
				cells[i].setPosition(100 + positionIdx * 50, 2);
			}
		}

		// On the left edge, this count sits at y = 45 above its caption at y = 6, while the other
		// count is at y = 135 above its caption at y = 95.
		evenCount = new Label("0", Assets.getInstance().labelStyle);
		addActor(evenCount);
		evenCount.setPosition(18, 45);
		evenCount.setWidth(27);
		evenCount.setAlignment(Align.center);
		evenCount.setColor(Color.YELLOW);
		
		evenLabel = new Label("Chẵn", Assets.getInstance().labelStyle);
		addActor(evenLabel);
		evenLabel.setColor(Color.WHITE);
		evenLabel.setPosition(15, 6);

		oddCount = new Label("0", Assets.getInstance().labelStyle);
		addActor(oddCount);
		oddCount.setWidth(35);
		oddCount.setAlignment(Align.center);
		oddCount.setPosition(15, 135);
		oddCount.setColor(Color.YELLOW);
		
		oddLabel = new Label("Lẻ", Assets.getInstance().labelStyle);
		addActor(oddLabel);
		oddLabel.setColor(Color.WHITE);
		oddLabel.setWidth(35);
		oddLabel.setAlignment(Align.center);
		oddLabel.setPosition(15, 95);
	}
}
