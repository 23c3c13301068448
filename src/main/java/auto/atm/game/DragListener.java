/*
 * Lets the local player drag a card in a stack up or down. A press records where the card was
 * grabbed. A drag moves the card inside a band around its rest position, and pulling it past that
 * band hides it. Once all three slot cards of the stack are hidden, ResourceUtil.onCardsRevealed
 * is called. Both the press and the drag steps act only when the target screen's name equals the
 * current player's user name.
 */
package auto.atm.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.util.ResourceUtil;
import auto.atm.game.BaseScreen;
import auto.atm.game.GameState;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;

public final class DragListener extends ClickListener {

    private CardStack cardStack;
    private Card card;
    public float grabOffset;
    BaseScreen target;

    public DragListener(BaseScreen target, CardStack cardStack, Card card) {
        this.cardStack = cardStack;
        this.card = card;
        this.target = target;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (!target.getName().equals(GameState.getInstance().player.userName)) {
            return super.touchDown(event, x, y, pointer, button);
        }
        // Distance between the touch and the stack's parent, in stage coordinates. The drag
        // subtracts it so the card keeps its grab point instead of jumping to the finger.
        grabOffset = event.getStageY() - cardStack.getParent().getY();
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        super.touchDragged(event, x, y, pointer);

        if (!target.getName().equals(GameState.getInstance().player.userName)) {
            return;
        }

        // Cards whose index lies in 0..51 stay where they are.
        if (card.index >= 0 && card.index < 52) {
            return;
        }

        float newY = event.getStageY() - grabOffset - cardStack.getParent().getY();

        // The band reaches a third of a large card height each way. For example, with height 300,
        // a grab at stage y 500 over a parent at y 200 stores offset 300. Dragging to 580 gives
        // newY 80, which moves the card; dragging to 650 gives 150, which hides it.
        if (newY > -Card.getLargeCardHeight() / 3f && newY < Card.getLargeCardHeight() / 3f) {
            card.setY(newY);
            return;
        }

        card.setVisible(false);
        card.setVisible(false);

        // Counts the slots whose card is hidden, not the visible ones.
        int visibleCards = 0;
        for (int slot = 0; slot < 3; slot++) {
            if (!cardStack.getCard(slot).isVisible()) {
                visibleCards++;
            }
        }

        if (visibleCards == 3) {
            ResourceUtil.onCardsRevealed();
        }
    }
}
