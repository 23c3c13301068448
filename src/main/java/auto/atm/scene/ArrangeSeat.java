/*
 * One player seat on a card-arranging table. The constructor places the preview portrait, the
 * overlay and the sapchi image according to the seat mode, and initLayout builds the three bonus
 * stacks for the mode field. setPhase, onTableButton, onEvent, showSprite and showSapchi then
 * update those actors as the round goes on. Mode 0 also wires every stack card and the drag card
 * to ArrangeCardListener, which needs board to be an ArrangeBoard. resetRound and refreshSlots
 * empty the three stacks, so initLayout must have run before either is called.
 */
package auto.atm.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import auto.atm.core.Assets;
import auto.atm.game.BaseScreen;
import auto.atm.game.GameState;
import auto.atm.lobby.table.game.ArrangeBoard;
import auto.atm.lobby.table.listener.ArrangeCardListener;
import auto.atm.lobby.widget.Board;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

/**
 * Seat whose layout depends on the mode. Mode 0 builds three bonus stacks of 3, 5 and 5 cards
 * (13 in total), records a start and a target position for every stack and card, and makes each
 * card draggable. Modes 1 to 3 only place the stacks.
 */
public final class ArrangeSeat extends BaseScreen {
	/**
	 * Steps used in mode 0. offsetX (28) is the sideways shift per fan step and offsetY (60) the
	 * unit of vertical drop.
	 */
	private static float offsetX;
	private static float offsetY;
	/**
	 * Portrait shown by showSprite. It stays hidden until then, and resetRound hides it again.
	 */
	public Image preview;
	public Image sapchiImage;
	/**
	 * Indexed by stack, 0 to 2. In mode 0 the position and target share x, and only stacks 0 and 1
	 * differ in y.
	 */
	public Vector2[] stackPositions;
	public Vector2[] stackTargets;
	public Vector2[] cardPositions;
	public Vector2[] cardTargets;
	public CardStack[] bonusStacks;
	public Card dragCard;

	static {
		offsetX = 28;
		offsetY = 60 ;
	}

	public ArrangeSeat(int paramInt, Board paramGameScreen) {
		super(paramInt, paramGameScreen);

		// The image is scaled to 70% before the origin is set, so the origin is the centre of the
		// scaled size.
		preview = new Image(Assets.getInstance().portraits[0]);
		preview.setSize(preview.getWidth() * 0.7f, preview.getHeight() * 0.7f);
		preview.setOrigin(preview.getWidth() / 2, preview.getHeight() / 2);
		preview.setVisible(false);
		this.addActor(preview);

		// The overlay starts hidden. setPhase moves it by phase and mode but does not change its
		// visibility.
		this.overlay = new Image(Assets.getInstance().overlayTextures[0][0]);
		this.overlay.setVisible(false);
		this.addActor(this.overlay);

		sapchiImage = new Image(Assets.getInstance().sprites.get("sapchi"));
		// Centres the label horizontally on the seat origin, 60 below it.
		this.label.setPosition(-this.label.getWidth() / 2f, -60);

		// Modes outside 0 to 3 leave the preview and the sapchi image at their default positions.
		switch (paramInt) {
			case 0:
				// Modes 0 and 3 put the preview's bottom 70 above the origin, centred on x. Mode 1
				// shifts it 35 right, and mode 2 puts its bottom 336 below the origin.
				preview.setPosition(-preview.getWidth() / 2, 70);
				// The sapchi image is centred on x, at y 0 in modes 0 and 2 and at -40 in modes 1
				// and 3.
				sapchiImage.setPosition(-sapchiImage.getWidth() / 2, 0);
				break;
			case 1:
				preview.setPosition(-preview.getWidth() / 2 + 35, 70);
				sapchiImage.setPosition(-sapchiImage.getWidth() / 2, -40);
				break;
			case 2:
				preview.setPosition(-preview.getWidth() / 2, -336);
				sapchiImage.setPosition(-sapchiImage.getWidth() / 2, 0);
				break;
			case 3:
				preview.setPosition(-preview.getWidth() / 2, 70);
				sapchiImage.setPosition(-sapchiImage.getWidth() / 2, -40);
				break;

		}
		sapchiImage.setVisible(false);
		// Added after the preview and overlay, so it is drawn over them.
		addActor(sapchiImage);
	}

	@Override
	protected final void initLayout() {
		super.initLayout();
		// Card slots follow stack order: indices 0-2 belong to stack 0, 3-7 to stack 1 and 8-12 to
		// stack 2. The arrays exist in every mode, but only mode 0 fills them.
		this.stackPositions = new Vector2[3];
		this.stackTargets = new Vector2[3];
		for (int i = 0; i < 3; i++) {
			this.stackPositions[i] = new Vector2();
			this.stackTargets[i] = new Vector2();
		}
		this.cardPositions = new Vector2[13];
		this.cardTargets = new Vector2[13];
		for (int i = 0; i < 13; i++) {
			this.cardPositions[i] = new Vector2();
			this.cardTargets[i] = new Vector2();
		}

		bonusStacks = new CardStack[3];
		switch (mode) {
			case 0: {
				for (int i = 0; i < 3; i++) {
					if (i == 0) {
						// Stack 0 gets the three-entry layout, and stacks 1 and 2 get the
						// five-entry one.
						bonusStacks[i] = new CardStack(3, 402, false, 3, true, board.assets.skin, (byte) 0);
						bonusStacks[i].setLayout(new int[]{1, 2, 3});

						// Stack 0 is anchored at half the area width plus 396 (280 + 112 + 4). The
						// target x always equals the position x.
						stackTargets[i].x = stackPositions[i].x = (this.area.getWidth() / 2) + 280 + 112 + 4;
						// With H = 200, stack 0 starts at y 234 and its target is 114.
						stackPositions[i].y = 2 * Card.getLargeCardHeight() + 10 - i * Card.getLargeCardHeight() - 176;
						// Stack 0 drops 120 (2 * offsetY) between its position and its target.
						stackTargets[i].y = stackPositions[i].y - 2 * offsetY;
						for (int j = 0; j < 3; j++) {
							// Cards fan inward to their targets: the outer cards shift 28 toward
							// the middle and the middle card stays put. Only x differs, because y
							// is copied into both position and target.
							this.cardPositions[j].x = this.bonusStacks[i].getCard(j).getX();
							switch (j) {
								case 0:
									this.cardTargets[j].x = this.cardPositions[j].x + offsetX;
									break;
								case 1:
									this.cardTargets[j].x = this.cardPositions[j].x;
									break;
								case 2:
									this.cardTargets[j].x = this.cardPositions[j].x - offsetX;
									break;
							}
							this.cardPositions[j].y = this.cardTargets[j].y = this.bonusStacks[i].getCard(j).getY();
						}
					} else {
						bonusStacks[i] = new CardStack(4, 670, false, 5, true, board.assets.skin, (byte) 0);
						bonusStacks[i].setLayout(new int[]{1, 2, 3, 4, 5});
						// Stacks 1 and 2 share this x, which is 266 left of stack 0 (396 minus
						// 130).
						stackTargets[i].x = stackPositions[i].x = (this.area.getWidth() / 2) + 130;
						if (i == 1) {
							// With H as the large card height, this simplifies to H - 144. Stack 0
							// sits at 2H - 166, and stack 2 at -110 whatever H is.
							stackPositions[i].y = 2 * Card.getLargeCardHeight() + 10 - i * Card.getLargeCardHeight() + 6 - 160;
							// Stack 1 drops by offsetY (60), half of stack 0's drop. Stack 2's
							// target equals its position, so it never moves.
							stackTargets[i].y = stackPositions[i].y - offsetY;
							for (int j = 3; j < 8; j++) {
								// getCard(j - 3) maps slots 3 to 7 onto the stack's cards 0 to 4.
								this.cardPositions[j].x = this.bonusStacks[i].getCard(j - 3).getX();
								this.cardPositions[j].y = this.cardTargets[j].y = this.bonusStacks[i].getCard(j - 3).getY();
								switch (j) {
									case 3:
										// Five-card fan: the outer cards shift 56 (2 * offsetX),
										// the next pair 28 and the middle card 0.
										this.cardTargets[j].x = this.cardPositions[j].x + 2 * offsetX;
										break;
									case 4:
										// If the five cards start at x 0, 50, 100, 150 and 200,
										// their targets are 56, 78, 100, 122 and 144, so the fan
										// narrows by 112.
										this.cardTargets[j].x = this.cardPositions[j].x + offsetX;
										break;
									case 5:
										this.cardTargets[j].x = this.cardPositions[j].x;
										break;
									case 6:
										this.cardTargets[j].x = this.cardPositions[j].x - offsetX;
										break;
									case 7:
										this.cardTargets[j].x = this.cardPositions[j].x - 2 * offsetX;
										break;
								}
							}
						} else if (i == 2) {
							// With H = 200, stack 1 runs from 56 to -4, and stack 2 stays at -110,
							// below both.
							stackTargets[i].y = stackPositions[i].y = 2 * Card.getLargeCardHeight() + 10 - i * Card.getLargeCardHeight() - 120;
							for (int j = 8; j < 13; j++) {
								// Slots 8 to 12 use the same fan offsets as slots 3 to 7.
								this.cardPositions[j].x = this.bonusStacks[i].getCard(j - 8).getX();
								this.cardPositions[j].y = this.cardTargets[j].y = this.bonusStacks[i].getCard(j - 8).getY();
								switch (j) {
									case 8:
										this.cardTargets[j].x = this.cardPositions[j].x + 2 * offsetX;
										break;
									case 9:
										this.cardTargets[j].x = this.cardPositions[j].x + offsetX;
										break;
									case 10:
										this.cardTargets[j].x = this.cardPositions[j].x;
										break;
									case 11:
										this.cardTargets[j].x = this.cardPositions[j].x - offsetX;
										break;
									case 12:
										this.cardTargets[j].x = this.cardPositions[j].x - 2 * offsetX;
										break;
								}
							}
						}
					}
					// Each stack is placed at its start position, not at its target.
					bonusStacks[i].setPosition(this.stackPositions[i].x, this.stackPositions[i].y);
					this.addActor(bonusStacks[i]);
					// Listeners are attached to the cards present after setLayout, so a card added
					// to a stack later gets none from here.
					for (int j = 0; j < bonusStacks[i].cards.size(); j++) {
						// The cast throws ClassCastException unless board is an ArrangeBoard.
						// The drag card below gets the same listener.
						bonusStacks[i].getCard(j).addListener(new ArrangeCardListener(this, bonusStacks[i].getCard(j), (ArrangeBoard) board));
					}
				}
				// Only mode 0 creates the drag card. It starts hidden and drawn at 70% alpha.
				this.dragCard = new Card((byte) 0);
				this.dragCard.setVisible(false);
				this.dragCard.setColor(this.dragCard.getColor().r, this.dragCard.getColor().g, this.dragCard.getColor().b, 0.7f);
				this.dragCard.addListener(new ArrangeCardListener(this, this.dragCard, (ArrangeBoard) board));
				this.addActor(this.dragCard);
				this.dragCard.setColor(this.dragCard.getColor().r, this.dragCard.getColor().g, this.dragCard.getColor().b, 0.7f);
				break;
			}
			case 1: {
				for (int i = 0; i < 3; i++) {
					// Modes 1 and 3 use identical stack positions. Mode 2 moves the column to x
					// -380 and 280 lower (+100 against -180).
					stackPositions[i].x = -58;
					if (i == 0) {
						// In every mode from 1 to 3, stack 0 is built with 216 and 3, and the
						// others with 360 and 5.
						bonusStacks[0] = new CardStack(0, 216, true, 3, false, this.board.assets.skin, (byte) 0);
						stackPositions[0].y = this.area.getHeight() + 100;
					} else {
						bonusStacks[i] = new CardStack(0, 360, true, 5, false, this.board.assets.skin, (byte) 0);
						// Each lower stack steps down by half a card height minus 30. For example,
						// a card height of 200 gives 70 per step.
						stackPositions[i].y = this.area.getHeight() - i * (Card.getLargeCardHeight() / 2 - 30) + 100;
					}
					bonusStacks[i].setPosition(this.stackPositions[i].x, this.stackPositions[i].y);
					this.addActor(bonusStacks[i]);
				}
				break;
			}
			case 2: {
				for (int i = 0; i < 3; i++) {
					stackPositions[i].x = -380;
					if (i == 0) {
						bonusStacks[0] = new CardStack(0, 216, true, 3, false, this.board.assets.skin, (byte) 0);
						stackPositions[0].y = this.area.getHeight() - 180;
					} else {
						bonusStacks[i] = new CardStack(0, 360, true, 5, false, this.board.assets.skin, (byte) 0);
						stackPositions[i].y = this.area.getHeight() - i * (Card.getLargeCardHeight() / 2 - 30) - 180;
					}
					bonusStacks[i].setPosition(this.stackPositions[i].x, this.stackPositions[i].y);
					this.addActor(bonusStacks[i]);
				}
				break;
			}
			case 3: {
				for (int i = 0; i < 3; i++) {
					stackPositions[i].x = -58;
					if (i == 0) {
						bonusStacks[0] = new CardStack(0, 216, true, 3, false, this.board.assets.skin, (byte) 0);
						stackPositions[0].y = this.area.getHeight() + 100;
					} else {
						bonusStacks[i] = new CardStack(0, 360, true, 5, false, this.board.assets.skin, (byte) 0);
						stackPositions[i].y = this.area.getHeight() - i * (Card.getLargeCardHeight() / 2 - 30) + 100;
					}
					bonusStacks[i].setPosition(this.stackPositions[i].x, this.stackPositions[i].y);
					this.addActor(bonusStacks[i]);
				}
				break;
			}
		}

	}

	@Override
	public final void setPhase(byte paramByte) {
		// The base phase handling runs first. The overlay is then moved for phases 1 to 3 only.
		super.setPhase(paramByte);
		switch (paramByte) {
			// For each mode the overlay's x is fixed and its y climbs with the phase. Mode 0 goes
			// -90, 30, 150 (steps of 120); modes 1 and 3 go 120, 200, 280 and mode 2 goes -220,
			// -140, -60 (steps of 80).
			case 1:
				switch (mode) {
					case 0:
						this.overlay.setPosition(240, -90);
						break;
					case 1:
						this.overlay.setPosition(-300, 120);
						break;
					case 2:
						this.overlay.setPosition(-600, -220);
						break;
					case 3:
						this.overlay.setPosition(-300, 120);
						break;
				}
				break;
			case 2:
				switch (mode) {
					case 0:
						this.overlay.setPosition(240, 30);
						break;
					case 1:
						this.overlay.setPosition(-300, 200);
						break;
					case 2:
						this.overlay.setPosition(-600, -140);
						break;
					case 3:
						this.overlay.setPosition(-300, 200);
						break;
				}
				break;
			case 3:
				switch (mode) {
					case 0:
						this.overlay.setPosition(240, 150);
						break;
					case 1:
						this.overlay.setPosition(-300, 280);
						break;
					case 2:
						this.overlay.setPosition(-600, -60);
						break;
					case 3:
						this.overlay.setPosition(-300, 280);
						break;
				}
				break;
		}
		// This runs for every phase, so the overlay stays above actors added since.
		this.overlay.toFront();
	}

	@Override
	protected final void createCardStack() {
		// The seat's own stack, separate from the bonus stacks. onTableButton enables or disables
		// it.
		this.stack = new CardStack(0, 200, false, 0, false, this.board.assets.skin);
	}

	@Override
	public final void hideOverlay(boolean paramBoolean) {
		// The flag is ignored: dimLayer is always hidden and nothing else is touched.
		this.dimLayer.setVisible(false);
	}

	@Override
	public final void onTableButton(int paramInt) {
		// Actions 0, 2, 3 and 4 count as a normal result in mode 0 and enable the stack. Actions 1
		// and 5 show the dialog and count as a special result in mode 0, but only 1 disables the
		// stack.
		switch (paramInt) {
			case 0:
				if (this.mode == 0) {
					GameState.getInstance().onNormalResult();
				}
				this.stack.setEnabled(true);
				break;
			case 1:
				this.dialog.setVisible(true);
				if (mode == 0) {
					GameState.getInstance().onSpecialResult();
				}
				this.stack.setEnabled(false);
				break;
			case 2:
			case 3:
			case 4:
				if (mode == 0) {
					GameState.getInstance().onNormalResult();
				}
				this.stack.setEnabled(true);
				break;
			case 5:
				this.dialog.setVisible(true);
				if (this.mode == 0) {
					GameState.getInstance().onSpecialResult();
				}
				break;
		}
		// Runs for every action, even unknown ones. An earlier pending DialogTimeoutTask is
		// dropped first, so the dialog always stays 10 after the last action.
		this.dialog.clearActions();
		// Actions.delay takes seconds, so DialogTimeoutTask runs 10 seconds after the latest call.
		this.dialog.addAction(Actions.sequence(Actions.delay(10), Actions.run(new DialogTimeoutTask(this))));
	}

	@Override
	public final void resetRound() {
		// The base reset runs before the seat's own images are hidden and its stacks emptied.
		super.resetRound();
		if (this.preview != null) {
			this.preview.setVisible(false);
		}
		if (this.sapchiImage != null) {
			this.sapchiImage.setVisible(false);
		}
		// Assumes setup has created all three bonus stacks.
		bonusStacks[0].clearCards();
		bonusStacks[1].clearCards();
		bonusStacks[2].clearCards();


	}

	@Override
	public final void onEvent(int paramInt) {
		super.onEvent(paramInt);
		// -1 shows and activates the exit button and queues ExitButtonAction 2 seconds later. It
		// lies outside 0 to 8, so no EventTask is posted for it.
		if (paramInt == -1) {
			this.exitButton.setVisible(true);
			this.exitButton.active = true;

			// Clearing first drops any ExitButtonAction still pending from an earlier -1 event.
			this.exitButton.clearActions();
			this.exitButton.addAction(Actions.sequence(Actions.delay(2), new ExitButtonAction(this)));

		}
		if ((paramInt >= 0) && (paramInt <= 8)) {
			// Events 0 to 8 are handled later on the render thread, but the overlay is brought to
			// the front now. Other values only reach the base handler.
			Gdx.app.postRunnable(new EventTask(this, paramInt));
			this.overlay.toFront();
		}
	}

	@Override
	public final void showSprite(int paramInt) {
		// Only indices 0 to 6 select a portrait. Outside that range nothing changes and no effect
		// fires.
		if ((paramInt >= 0) && (paramInt <= 6)) {
			GameState localGameState = GameState.getInstance();
			// Vibration needs both the vibrate and the sound settings on.
			if ((localGameState.vibrateOn) && (localGameState.soundOn)) {
				localGameState.vibrate();
			}
			// setDrawable does not resize the image, so it keeps the 70% size of portrait 0 from
			// the constructor and the new portrait is drawn into that size.
			com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().portraits[paramInt]);
			this.preview.setDrawable(drawable);
			// Recentres the preview on the origin, replacing the mode-specific position set in the
			// constructor.
			this.preview.setPosition(-this.preview.getWidth() / 2, -this.preview.getHeight() / 2);
			this.preview.setVisible(true);
		}
	}

	@Override
	public final void refreshSlots() {
		// Base handling runs first, then the same stack clearing as resetRound, without hiding the
		// preview or the sapchi image.
		super.refreshSlots();
		this.bonusStacks[0].clearCards();
		this.bonusStacks[1].clearCards();
		this.bonusStacks[2].clearCards();
	}

	@Override
	public final void showSapchi() {
		// Actions.delay is in seconds, so SapchiHideAction runs 3 seconds after the latest call.
		this.sapchiImage.setVisible(true);
		// Hides again after a delay of 3; a hide still pending from an earlier call is dropped.
		this.sapchiImage.clearActions();
		this.sapchiImage.addAction(Actions.sequence(Actions.delay(3), new SapchiHideAction(this)));
	}

}
