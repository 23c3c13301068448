/*
 * Adds the Sâm declare countdown to CardBoard's table. onDeal shows the prompt, the skip button
 * and the bar, then starts the bar. The round ends in refresh, which shows the local seat's score
 * label only when declared is set. A bar completion while it still runs sets declared, while the
 * skip button hides everything and leaves declared false. hideDeclare runs at construction and on
 * every show, so each visit starts with the controls hidden.
 */
package auto.atm.game.lobby.table;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.lobby.table.game.CardBoard;
import auto.atm.widget.TimerBar;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The Sâm table (game code 6): the 13-card table with the declare ("báo sâm") countdown. After each
 * deal the bar runs between the two declare panels: a tap on the bar declares, a tap on the right
 * panel skips; at the bar's end the panels hide and the table refreshes.
 */
public class SamBoard extends CardBoard {
	/**
	 * Static, so every SamBoard uses the same countdown length in seconds.
	 */
	public static int declareSeconds = 5;
	/** The declare prompt (left of the bar) and the skip button (right of it). */
	public Actor leftPanel;
	public Actor rightPanel;
	public TimerBar declareBar;
	/** The local player declared in this round's countdown. */
	public boolean declared;

	/** The countdown of this table: completing it while it still runs is the declaration. */
	public final class DeclareBar extends TimerBar {
		DeclareBar() {
			super(SamBoard.this);
		}

		@Override
		public void onComplete() {
			if (running) {
				declared = true;
				leftPanel.setVisible(false);
				rightPanel.setVisible(false);
				refresh();
			}
			setVisible(false);
		}
	}

	public SamBoard(MainGame game) {
		super(game);
		declareBar = new DeclareBar();
		// The bar is centred at y 330 and placed first, because the prompt and the skip button are
		// then positioned 20 px to either side of it.
		declareBar.setPosition(MainGame.width / 2 - declareBar.getWidth() / 2, 330);
		Label prompt = new Label("Báo sâm?", Assets.getInstance().labelStyle);
		prompt.setPosition(declareBar.getX() - prompt.getPrefWidth() - 20, declareBar.getY());
		leftPanel = prompt;
		rightPanel = new Image(Assets.getInstance().atlas.findRegion("btn_huybo"));
		rightPanel.setPosition(declareBar.getX() + declareBar.getWidth() + 20, declareBar.getY());
		view.topLayer.addActor(leftPanel);
		view.topLayer.addActor(rightPanel);
		view.topLayer.addActor(declareBar);
		hideDeclare();
	}

	void hideDeclare() {
		declareBar.reset();
		declareBar.setVisible(false);
		leftPanel.setVisible(false);
		rightPanel.setVisible(false);
	}

	@Override
	public void onShow() {
		super.onShow();
		hideDeclare();
	}

	@Override
	protected void onButton(Actor target) {
		if (target == rightPanel) {
			// Skipping leaves declared false, so refresh hides the local seat's label.
			hideDeclare();
			refresh();
		} else {
			super.onButton(target);
		}
	}

	@Override
	protected void onDeal(int[] hand, int othersCount) {
		super.onDeal(hand, othersCount);
		// Cleared on every deal before the countdown starts, so a previous round's declaration is
		// not shown again.
		declared = false;
		// The local seat's label stays hidden until refresh decides what to show.
		seats[0].label.setVisible(false);
		leftPanel.setVisible(true);
		rightPanel.setVisible(true);
		declareBar.setVisible(true);
		declareBar.start(declareSeconds);
	}

	/** After the countdown: the local seat shows whether it declared. */
	public void refresh() {
		if (declared) seats[0].showScore("Báo sâm");
		else seats[0].label.setVisible(false);
	}
}
