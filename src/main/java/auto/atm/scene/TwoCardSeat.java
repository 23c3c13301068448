/*
 * Lays out a two-card seat and ties round events to its hint image. The constructor builds the
 * hint image and moves infoGroup to the board's top layer, and initLayout hides base widgets and
 * places the stack by mode. The deal, show, reset, end and leave overrides call the base method
 * first, and all of them except dealCards then hide the hint. showBadge posts an ArenaBadgeShower
 * for badges 0–8, while onTableButton posts a ResultRefreshTask and, for mode 0 only, reports each
 * result id to GameState.
 */
package auto.atm.scene;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import auto.atm.core.Assets;
import auto.atm.game.BaseScreen;
import auto.atm.game.GameState;
import auto.atm.lobby.widget.Board;
import auto.atm.model.CardList;
import auto.atm.widget.CardStack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Seat at the 2-card table. It hides the base info label, info icon and status icon, and
 * shows a badge hint image for two seconds after showBadge.
 */
public final class TwoCardSeat extends BaseScreen {

    public TwoCardSeat(int onValue, Board b) {
        super(onValue, b);
        // The hint starts as badge row 0, column 1, at half size. It sits centred on x = 0, 50 px
        // below its own height under the origin, and stays hidden until a badge is shown.
        hintImage = new Image(Assets.getInstance().badges[0][1]);
        hintImage.setSize(hintImage.getWidth() * .5f, hintImage.getHeight() * .5f);
        hintImage.setPosition(-hintImage.getWidth() / 2, -hintImage.getHeight() - 50);

        // Not touchable, so the hint never takes clicks meant for the cards under it.
        hintImage.setTouchable(Touchable.disabled);
        hintImage.setVisible(false);
        addActor(hintImage);

        // infoGroup goes into the board's top layer rather than into this panel.
        b.view.topLayer.addActor(infoGroup);
    }

    @Override
    protected final void initLayout() {
        // The base layout runs first, so the hides and stack offsets below win over whatever it
        // set.
        super.initLayout();

        infoLabel.setVisible(false);
        infoIcon.setVisible(false);
        statusIcon.setVisible(false);

        // Stack offset for each seat mode. A mode outside 0–4 keeps the position the stack already
        // had.
        switch (mode) {
            case 0:
                stack.setPosition(180, -100);
                break;
            case 1:
                stack.setPosition(-300, -90);
                break;
            case 2:
                stack.setPosition(-300, -50);
                break;
            case 3:
                stack.setPosition(160, -50);
                break;
            case 4:
                stack.setPosition(150, -90);
                break;
        }
    }

    @Override
    public final void onUpdate(int cardArrangment) {
        super.onUpdate(cardArrangment);
    }

    @Override
    public final void dealCards(int mode, boolean spot) {
        // The parameter named mode is passed to dealToStack as the count, with animation on; the
        // seat's mode field is not read here.
        super.dealCards(mode, spot);
        dealToStack(stack, mode, true, false);
    }

    @Override
    public final void showCards(CardList cardList) {
        super.showCards(cardList);
        // hintImage is assigned only after the base constructor returns, so this check and the
        // ones below cover any call that arrives before then.
        if (hintImage != null) {
            hintImage.setVisible(false);
        }
    }

    @Override
    protected final void createCardStack() {
        // Both modes build the same 2-card stack, 240 wide, and the layout call then sets that
        // width again.
        if (mode == 0) {
            stack = new CardStack(0, 240, true, 2, false, board.view.cardLayer);
        } else {
            stack = new CardStack(0, 240, true, 2, false, board.view.cardLayer);
        }

        stack.setLayout(0, 240, true);
    }

    @Override
    public final void onTableButton(int id) {
        // The refresh is posted for every id, even ids the switch ignores. It runs later on the
        // render thread, after this method returns.
        Gdx.app.postRunnable(new ResultRefreshTask(this));

        // Ids 1 and 5 show the overlay and count as a special result. Ids 0, 2, 3 and 4 count as a
        // normal result. Only mode 0 reports to GameState.
        switch (id) {
            case 0:
                if (mode == 0) {
                    GameState.getInstance().onNormalResult();
                }
                break;

            case 1:
                overlay.setVisible(true);
                if (mode == 0) {
                    GameState.getInstance().onSpecialResult();
                }
                break;

            case 2:
                if (mode == 0) {
                    GameState.getInstance().onNormalResult();
                }
                break;

            case 3:
                if (mode == 0) {
                    GameState.getInstance().onNormalResult();
                }
                break;
            case 4:
                if (mode == 0) {
                    GameState.getInstance().onNormalResult();
                }
                break;
            case 5:
                overlay.setVisible(true);
                if (mode == 0) {
                    GameState.getInstance().onSpecialResult();
                }
                break;
        }
    }

    @Override
    public final void resetRound() {
        super.resetRound();
        if (hintImage != null) {
            hintImage.setVisible(false);
        }
    }

    @Override
    public final void endRound(boolean value) {
        super.endRound(value);
        if (hintImage != null) {
            hintImage.setVisible(false);
        }
    }

    @Override
    public final void showBadge(int badge) {
        super.showBadge(badge);
        // Only badges 0–8 are shown; any other value is ignored. The image change is posted to the
        // render thread.
        if (badge >= 0 && badge <= 8) {
            Gdx.app.postRunnable(new ArenaBadgeShower(this, badge));
        }
    }

    @Override
    public final void leaveTable() {
        super.leaveTable();
        if (hintImage != null) {
            hintImage.setVisible(false);
        }
    }
}
