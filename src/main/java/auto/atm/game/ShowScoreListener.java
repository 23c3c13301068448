/*
 * Handles a click on the local player's seat. It hides the result label and hint, then pops the
 * panel in from a tenth of its scale. If all three cards of leftSlots are hidden, it scores the
 * card values of rightSlots, shows the text on the seat and calls ResourceUtil.onCardsRevealed.
 * The click path casts target to ThreeCardSeat, so target must be one.
 */
package auto.atm.game;

import auto.atm.ui.screen.rules.HandChecker;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.util.ResourceUtil;
import auto.atm.game.BaseScreen;
import auto.atm.game.GameState;
import auto.atm.scene.ThreeCardSeat;
import auto.atm.widget.Card;
import auto.atm.widget.CardStack;

public final class ShowScoreListener extends ClickListener {
    private CardStack leftSlots;
    private CardStack rightSlots;
    private Card hint;
    private Card panel;
    BaseScreen target;
    public ShowScoreListener(CardStack leftSlots, Card hint, CardStack rightSlots, Card panel, BaseScreen target) {
        this.leftSlots = leftSlots;
        this.rightSlots = rightSlots;
        this.hint = hint;
        this.panel = panel;
        this.target = target;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if(!target.getName().equals(GameState.getInstance().player.userName)) {
            return;
        }
        super.clicked(event, x, y);
        ((ThreeCardSeat)target).resultLabel.setVisible(false);
        hint.setVisible(false);

        // The panel starts at 0.1 scale and grows to full size over 0.2 seconds.
        panel.setScale(0.1f);
        panel.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.2f)));

        int visibleCards = 0;

        for (int slot = 0; slot < 3; slot++) {
            if (!leftSlots.getCard(slot).isVisible()) {
                visibleCards++;
            }
        }

        if (visibleCards == 3) {
            BaseScreen temp = target;
            int[] cards = rightSlots.getCardValues();
            String result;
            // A null value array gives an empty result. A special hand takes its fixed label
            // before any sum is made.
            if(cards == null) {
                result = "";
            }else if (HandChecker.isSpecialHand(cards)) {
                result = "Sáp";
            } else {
                // cards above ten count as zero; a total ending in 0 counts as ten
                int sum = 0;
                for(int j = 0; j < cards.length; j++) {
                    // Each value maps to a rank 1..13 by value % 13 + 1. For example, values 0, 8
                    // and 11 give ranks 1, 9 and 12, which sum to 1 + 9 + 0 = 10 and score 10.
                    // Ranks 7 and 8 sum to 15 and score 5.
                    int cardNumber = cards[j] % 13 + 1;
                    sum += cardNumber > 10 ? 0 : cardNumber;
                }
                sum = sum % 10 == 0 ? 10 : sum % 10;
                result = sum + " điểm";
            }
            temp.showScore(result);
            ResourceUtil.onCardsRevealed();
        }
    }
}
