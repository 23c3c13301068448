/*
 * Group for one row of example cards. setCards rebuilds the row and resizes it to fit. setType
 * only stores a number, which this class does not read.
 */
package auto.atm.popup;

import auto.atm.widget.Card;
import com.badlogic.gdx.scenes.scene2d.Group;

/** A row of the guide panels: the example hand's cards side by side, the flagged ones dimmed. */
class WaitingRow extends Group {
    final Group panel;
    int type;

    WaitingRow(Group panel) {
        this.panel = panel;
    }

    /**
     * dimmed must be at least as long as cards. An empty cards array removes the old cards but
     * leaves the size unchanged.
     */
    final void setCards(int[] cards, boolean[] dimmed) {
        clearChildren();
        for (int i = 0; i < cards.length; i++) {
            Card card = new Card((byte) 1);
            card.setIndex(cards[i]);
            card.setFaceUp(true);
            card.highlighted = dimmed[i];
            // Cards are 10 apart and 10 up. With 100-wide cards, x is 0, 110 and 220, and the row
            // ends up 320 wide and card height plus 20 tall.
            card.setPosition(i * (card.getWidth() + 10), 10);
            addActor(card);
            setSize(card.getRight(), card.getHeight() + 20);
        }
    }

    final void setType(int type) {
        this.type = type;
    }
}
