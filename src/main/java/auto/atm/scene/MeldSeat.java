/*
 * Lays out a seat with one main stack and three slot stacks, placing them by mode (0–3) in
 * initLayout and recording the home, slot and target positions at its end. Items enter through
 * addItem, which fills the first free slot in slotItems and moves that slot's stack to its target,
 * and through onSelect, which adds a card to the main stack. moveItem adds the card at once and
 * posts a SlotMoveTask when asked to animate. applyLayout regroups ids into the slot stacks at
 * slotPositions. resetRound clears the stacks, the slots and lastIds and puts every stack back, so
 * initLayout must have run before any of these methods.
 */
package auto.atm.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import auto.atm.game.BaseScreen;
import auto.atm.game.GameState;
import auto.atm.lobby.table.game.MeldBoard;
import auto.atm.lobby.table.listener.MeldCardListener;
import auto.atm.lobby.widget.Board;
import auto.atm.MainGame;
import auto.atm.util.CardUtils;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

/**
 * Seat with a main stack and three slot stacks. slotItems holds the item in each slot, with -1
 * meaning empty.
 */
public final class MeldSeat extends BaseScreen {
	/**
	 * The main stack's position as captured at the end of initLayout; resetRound moves the stack
	 * back here.
	 */
	public Vector2 homePos;
	/**
	 * Captured together with homePos and given the same value.
	 */
	public Vector2 basePos;
	/**
	 * Where applyLayout puts each slot stack, taken from the stacks' positions once the mode
	 * layout is done.
	 */
	public Vector2[] slotPositions;
	/**
	 * Mode-specific targets set in the initLayout switch; addItem and resetRound move the slot
	 * stacks here.
	 */
	public Vector2[] targetPositions;
	/**
	 * The three slot stacks; index i matches slotItems[i], slotPositions[i] and
	 * targetPositions[i].
	 */
	public CardStack[] stacks;
	public int[] slotItems;
	/**
	 * The ids last passed to applyLayout, kept as the same array rather than a copy; resetRound
	 * sets this to null.
	 */
	public int[] lastIds;

	public MeldSeat(int mode, Board screen) {
		super(mode, screen);
	}

	@Override
	protected final void initLayout() {
		super.initLayout();
		// Every vector is created before any later .x or .y write, so none of those writes hits
		// null.
		slotPositions = new Vector2[3];
		targetPositions = new Vector2[3];
		homePos = new Vector2();
		basePos = new Vector2();
		for (int i = 0; i < 3; i++) {
			slotPositions[i] = new Vector2();
			targetPositions[i] = new Vector2();

		}
		this.infoLabel.setVisible(false);
		this.infoIcon.setVisible(false);
		// The alpha action drops the icon to full transparency, so showing it again later still
		// draws nothing until its alpha is raised.
		this.infoIcon.addAction(Actions.alpha(0));
		stacks = new CardStack[3];
		slotItems = new int[3];
		// Every slot starts empty.
		for (int i = 0; i < slotItems.length; i++) {
			slotItems[i] = -1;
		}
		// Integer arithmetic: an area width of 400 gives (600 - 50) * 2 = 1100.
		int width = ((int) this.area.getWidth() * 3 / 2 - 50) * 2;

		// Default placement steps each stack down by i; with a card height of 100 the y values are
		// 20, -10 and -40. Modes 0–3 then overwrite these positions.
		for (int i = 0; i < 3; i++) {
			stacks[i] = new CardStack(0, width, true, 9, false, board.assets.skin);
			stacks[i].setPosition(-area.getWidth() / 2, Card.getLargeCardHeight() * 2f / 5f - 20 - i * (Card.getLargeCardHeight() * 2f / 5f - 10));
			addActor(stacks[i]);
			// Sends the slot stacks behind actors added earlier, such as the main stack.
			stacks[i].toBack();
		}
		// Only modes 0–3 are handled; any other mode keeps the default stack placement, and its
		// targetPositions stay at (0, 0).
		switch (mode) {
			case 0:
				stack.setLayout(0, MainGame.width - 230*2, false);
				stack.setPosition(stack.stackWidth / 2 + 20, -25);
				for (int i = 0; i < stack.cards.size(); i++) {
					// Only the cards in the main stack at this moment get a MeldCardListener;
					// cards added later get none here.
					stack.getCard(i).addListener(new MeldCardListener(this, (MeldBoard) board, stack, stack.getCard(i)));
				}
				for (int i = 0; i < 3; i++) {
					// Slot stacks run left to right, (width + 30) apart; with an area width of 400
					// (width 1100) the x values are -205, 925 and 2055.
					stacks[i].setPosition(-area.getWidth() / 2 + (width + 30) * i - 5, area.getHeight() / 4 + 22);
					stacks[i].setLayout(1, width, true);
					targetPositions[i].x = -area.getWidth() / 2 + i * (Card.getLargeCardWidth());
					targetPositions[i].y = area.getHeight() / 4 + 50;

				}
				break;
			case 1:
				for (int i = 0; i < 3; i++) {
					// Mirror of mode 0: slot stacks run right to left from the area's right edge.
					stacks[i].setPosition(area.getWidth() / 2 - (width + 30) * i - 40, area.getHeight() / 4 + 24);
					stacks[i].setLayout(2, width, true);
					targetPositions[i].x = area.getWidth() / 2 - (Card.getLargeCardWidth()) - i * (Card.getLargeCardWidth());
					targetPositions[i].y = area.getHeight() / 4 + 24;

				}
				stack.setPosition(-area.getWidth() / 2 - 4 * Card.getLargeCardWidth() / 3 + 40, -40);
				stack.setLayout(2, MainGame.width / 3 - 70, true);
				break;
			case 2:
				stack.setPosition(-area.getWidth() / 2 - 4 * Card.getLargeCardWidth() / 3 + 40, -Card.getLargeCardWidth() / 2 + 15);
				stack.setLayout(2, MainGame.width / 3 - 70, true);
				for (int i = 0; i < 3; i++) {
					stacks[i].setPosition(area.getWidth() / 2, Card.getLargeCardHeight() * 2f / 5f - i * 0.75f * Card.getLargeCardHeight() - 70);
					stacks[i].setLayout(1, width, true);
					// Brings each slot stack in front again, which undoes the toBack above for
					// this mode only.
					stacks[i].toFront();
					targetPositions[i].x = area.getWidth() / 2 + i * (Card.getLargeCardWidth()) + 10;
					targetPositions[i].y = -Card.getLargeCardWidth() / 2 + 15;

				}
				break;
			case 3:
				stack.setPosition(area.getWidth() / 2, -40);
				stack.setLayout(1, MainGame.width / 3 - 70, true);
				for (int i = 0; i < 3; i++) {
					stacks[i].setPosition(-area.getWidth() / 2 + (width + 30) * i - 20, area.getHeight() / 4 + 24);
					stacks[i].setLayout(1, width, true);
					targetPositions[i].x = -area.getWidth() / 2 + i * (Card.getLargeCardWidth());
					targetPositions[i].y = area.getHeight() / 4 + 22;

				}
				break;
		}

		// Captured after the mode switch, so these hold the mode-specific layout. reset returns
		// the main stack to homePos but moves the slot stacks to targetPositions.
		this.homePos.x = this.stack.getX();
		this.homePos.y = this.stack.getY();
		this.basePos.x = this.stack.getX();
		this.basePos.y = this.stack.getY();
		for (int i = 0; i < this.stacks.length; i++) {
			this.slotPositions[i].x = this.stacks[i].getX();
			this.slotPositions[i].y = this.stacks[i].getY();
		}

	}

	@Override
	public final void onSelect(int paramInt, boolean paramBoolean) {
		super.onSelect(paramInt, paramBoolean);
		// Both branches post the animated move, because flag is true in each; they differ only in
		// flag1.
		if (this.getName().equals(GameState.getInstance().player.userName)) {
			moveItem(this.stack, paramInt, true, true);
		} else {
			moveItem(this.stack, paramInt, true, false);
		}
	}

	@Override
	public final void moveItem(CardStack stack2, int id, boolean flag, boolean flag1) {
		// The card is added to stack2 first, so it can then be shown or animated. flag1 is not
		// used here.
		try {
			// A failure to add is swallowed, and the show or animate step below still runs.
			stack2.addCards(new int[]{id});
		} catch (Exception ignored) {

		}

		if (flag) {
			// The animation runs later on the render thread, after the card has been added to
			// stack2.
			Gdx.app.postRunnable(new SlotMoveTask(this, stack2, id));
		} else {
			stack2.findCard(id).setVisible(true);
		}

	}

	@Override
	public final void animateSelection(int[] paramArrayOfInt) {
		// The layout work is posted, so it runs on the render thread after this call returns.
		Gdx.app.postRunnable(new LayoutTask(this, paramArrayOfInt));
	}

	@Override
	protected final void createCardStack() {
		// Mode 0 gets a 13-card stack 550 wide; every other mode gets a 13-card stack whose width
		// comes from the screen width.
		if (this.mode == 0) {
			this.stack = new CardStack(1, 550, false, 13, true, this.board.assets.skin);
		} else {
			this.stack = new CardStack(2, MainGame.width / 3 - 50, true, 13, false, this.board.assets.skin);
		}
	}

	@Override
	public final void applyLayout(int[] paramArrayOfInt) {

		try {
			super.applyLayout(paramArrayOfInt);
			// Stored before grouping, so lastIds is already updated even if a later step throws.
			this.lastIds = paramArrayOfInt;
			int[][] arrayOfInt = CardUtils.group(paramArrayOfInt, null);
			// All three stacks are emptied first, so a stack with no group left ends up empty.
			for (int i = 0; i < 3; i++) {
				stacks[i].clearCards();
			}
			// Group i goes to slot stack i. A fourth group throws ArrayIndexOutOfBoundsException,
			// which the catch below prints.
			for (int i = 0; i < arrayOfInt.length; i++) {
				stacks[i].setEnabled(false);
				stacks[i].setLayout(arrayOfInt[i]);
				// Groups return to the captured slotPositions, not to the targetPositions that
				// addItem and resetRound use.
				stacks[i].setPosition(slotPositions[i].x, slotPositions[i].y);
				if (getSelectedIds() != null) {
					// Group i's stack receives the id taken into slot i, if any.
					if (i < getSelectedIds().length) {
						stacks[i].addCards(new int[]{getSelectedIds()[i]});
					}
				}
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}


	@Override
	public final void onTableButton(int paramInt) {
		super.onTableButton(paramInt);
		try {
			if (paramInt == 5) {
				// The cast fails unless board is a MeldBoard. The catch prints the error
				// and the rest is skipped.
				MeldBoard meldBoard = (MeldBoard) this.board;
				meldBoard.actionPanel.update(true, true);
			}
			// Clearing earlier actions first stops an older 2-second delay from hiding the button
			// too soon, so the close button stays for a full 2 seconds after the latest press.
			if (paramInt == 0) {
				this.buttonA.setVisible(false);
				this.buttonB.setVisible(false);
				this.closeButton.setVisible(true);
				this.closeButton.active = true;
				this.closeButton.clearActions();
				this.closeButton.addAction(Actions.sequence(Actions.delay(2), new CloseButtonAction(this)));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float paramFloat) {
		super.draw(batch, paramFloat);

	}

	@Override
	public final void resetRound() {
		super.resetRound();
		// Slot stacks are disabled, emptied and moved to targetPositions, not slotPositions.
		for (int i = 0; i < 3; i++) {
			stacks[i].setEnabled(false);
			stacks[i].clearCards();
			stacks[i].setPosition(targetPositions[i].x, targetPositions[i].y);
		}
		this.stack.setPosition(homePos.x, homePos.y);
		for (int i = 0; i < slotItems.length; i++) {
			slotItems[i] = -1;
		}
		// With lastIds null, getLastIds returns an empty array until the next applyLayout.
		this.lastIds = null;

	}

	@Override
	public final void addItem(int paramInt) {
		super.addItem(paramInt);
		// put the item into the first free slot
		for (int i = 0; i < slotItems.length; i++) {
			// Takes the first free slot. When all three are full, the item is not placed. Mode 0
			// shows the card at once, while other modes animate it.
			if (slotItems[i] == -1) {
				slotItems[i] = paramInt;
				if (mode != 0) {
					moveItem(stacks[i], paramInt, true, false);
				} else {
					moveItem(stacks[i], paramInt, false, false);
				}
				// Only the stack of the slot just filled moves to its target. The posted move task
				// runs after this position change.
				stacks[i].setPosition(targetPositions[i].x, targetPositions[i].y);
				break;
			}
		}
	}

	@Override
	public final int[] getSelectedIds() {
		// Counts filled slots to size the array, then copies them in slot order. For example, {5,
		// -1, 9} gives {5, 9}.
		int i = 0;
		for (int j = 0; j < slotItems.length; j++) {
			if (slotItems[j] != -1) {
				i++;
			}
		}
		int[] arrayOfInt = new int[i];
		int k = 0;
		for (int j = 0; j < slotItems.length; j++) {
			if (slotItems[j] != -1) {
				arrayOfInt[k] = slotItems[j];
				k++;
			}
		}
		// A new array is built on each call, so changing it does not touch slotItems.
		return arrayOfInt;
	}

	@Override
	public final int[] getLastIds() {
		// Never returns null; before any layout, or after reset, callers get an empty array.
		if (this.lastIds == null) {
			return new int[0];
		}
		// This is the array given to applyLayout itself, so a caller who changes it also changes
		// lastIds.
		return this.lastIds;
	}
}
