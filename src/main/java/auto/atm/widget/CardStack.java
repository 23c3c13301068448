/*
 * Lays out a row of card actors from a list of card ids, reusing the actors. Every method that
 * changes the ids ends with arrange, which adds actors when needed, places the first
 * cardIds.size() of them and hides the rest. setCards can also slide the cards in from the origin.
 */
package auto.atm.widget;

import java.util.ArrayList;
import java.util.List;

import auto.atm.config.Constants;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * A row of cards. cards holds the card actors (created up front, more on demand); the first
 * cardIds.size() of them show the ids in cardIds, the rest are hidden. Layout 0 centres the row on
 * the stack's origin, 1 grows it to the right, 2 to the left; 3 and 4 centre it like 0.
 */
public class CardStack extends Group {
	public List<Card> cards = new ArrayList<Card>();
	/**
	 * After each arrange, cards.get(i) shows cardIds.get(i), and findCard relies on this.
	 */
	public List<Integer> cardIds = new ArrayList<Integer>();
	public float stackWidth;
	int layout;
	boolean overlap;
	boolean enabled;
	/** -1: large cards (Card()); otherwise the size byte given to Card(byte). */
	final byte cardSize;
	/** The layer a dealt card may fly over; null when the stack was given a skin. */
	public Group cardLayer;

	public CardStack(int layout, float width, boolean overlap, int count, boolean enabled, Skin skin) {
		this(layout, width, overlap, count, enabled, skin, (byte) -1);
	}

	public CardStack(int layout, float width, boolean overlap, int count, boolean enabled, Group cardLayer) {
		// Builds with no skin and large cards, then keeps the layer the cards may fly over.
		this(layout, width, overlap, count, enabled, null, (byte) -1);
		this.cardLayer = cardLayer;
	}

	public CardStack(int layout, float width, boolean overlap, int count, boolean enabled, Skin skin, byte cardSize) {
		this.cardSize = cardSize;
		for (int i = 0; i < count; i++) {
			// Cards made here start hidden and get their touch state from setEnabled just below.
			addActor(newCard());
		}
		setLayout(layout, width, overlap);
		setEnabled(enabled);
	}

	private Card newCard() {
		Card card = cardSize < 0 ? new Card() : new Card(cardSize);
		card.setVisible(false);
		cards.add(card);
		return card;
	}

	public void setLayout(int layout, float width, boolean overlap) {
		this.layout = layout;
		this.stackWidth = width;
		this.overlap = overlap;
		arrange();
	}

	/** Shows the ids, in this order. */
	public void setLayout(int[] ids) {
		setCards(ids, false, false);
	}

	/** Shows the ids; with deal the cards slide in from the stack's centre. */
	public void setCards(int[] ids, boolean deal, boolean faceUp) {
		cardIds.clear();
		for (int id : ids) cardIds.add(id);
		arrange();
		// arrange has already placed the cards, so deal reads their final spots, moves each card
		// to the origin and slides it back. Each card starts 0.05 s after the one before, so the
		// third starts at 0.1 s.
		for (int i = 0; i < cardIds.size(); i++) {
			Card card = cards.get(i);
			card.faceUp = faceUp;
			if (deal) {
				float x = card.getX();
				float y = card.getY();
				card.setPosition(0, 0);
				card.addAction(Actions.sequence(Actions.delay(i * 0.05f), Actions.moveTo(x, y, Constants.moveDuration)));
			}
		}
	}

	/** Shows ids, leaving out the ones in skip. */
	public void moveCards(int[] ids, int[] skip) {
		List<Integer> kept = new ArrayList<Integer>();
		for (int id : ids) {
			boolean skipped = false;
			// Every id listed in skip is left out, including any repeats of it in ids.
			for (int s : skip) skipped |= s == id;
			if (!skipped) kept.add(id);
		}
		int[] shown = new int[kept.size()];
		for (int i = 0; i < shown.length; i++) shown[i] = kept.get(i);
		setCards(shown, false, false);
	}

	/** Appends the ids not already shown. */
	public void addCards(int[] ids) {
		for (int id : ids) {
			// Ids already shown are skipped, so adding 7 to [7, 20] keeps [7, 20]. setCards, by
			// contrast, keeps duplicates.
			if (!cardIds.contains(id)) cardIds.add(id);
		}
		arrange();
	}

	public void removeCard(int id) {
		// Integer.valueOf makes this remove by value rather than by index, and only the first
		// match is removed.
		cardIds.remove(Integer.valueOf(id));
		arrange();
	}

	public void clearCards() {
		cardIds.clear();
		arrange();
	}

	/** The actor showing id, or null. */
	public Card findCard(int id) {
		// With duplicate ids, the first match wins.
		int i = cardIds.indexOf(id);
		return i < 0 ? null : cards.get(i);
	}

	public Card getCard(int index) {
		return cards.get(index);
	}

	/** The shown ids, or null when none is shown. */
	public int[] getCardValues() {
		// Callers get null for an empty stack, not an empty array.
		if (cardIds.isEmpty()) return null;
		int[] values = new int[cardIds.size()];
		for (int i = 0; i < values.length; i++) values[i] = cardIds.get(i);
		return values;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		setTouchable(enabled ? Touchable.enabled : Touchable.childrenOnly);
		for (Card card : cards) card.setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
	}

	/** Places the shown cards in a row and hides the spare actors. */
	void arrange() {
		while (cards.size() < cardIds.size()) {
			Card card = newCard();
			// Actors made after setEnabled missed its loop, so they copy the current touch state
			// here.
			card.setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
			addActor(card);
		}
		int n = cardIds.size();
		float cardWidth = cards.isEmpty() ? 0 : cards.get(0).getWidth();
		// With 60-wide cards in a 300-wide stack, 5 cards step 60, or 20 with overlap. 10 cards
		// without overlap step 240 / 9 ≈ 26.7, which squeezes the row into 300.
		float step = n > 1 ? Math.min(overlap ? cardWidth / 3 : cardWidth, (stackWidth - cardWidth) / (n - 1)) : 0;
		float rowWidth = cardWidth + step * Math.max(0, n - 1);
		// Layout 1 starts the row at the origin, layout 2 ends it there, and any other value
		// centres it. The 300-wide row of 5 cards starts at -150 in layout 0.
		float left = layout == 1 ? 0 : layout == 2 ? -rowWidth : -rowWidth / 2;
		for (int i = 0; i < cards.size(); i++) {
			Card card = cards.get(i);
			// This stops any deal slide still in flight, so a later arrange cuts a deal short and
			// snaps the card into place.
			card.clearActions();
			if (i < n) {
				// setIndex runs only when the card was hidden or shows another id.
				if (!card.isVisible() || card.index != cardIds.get(i)) card.setIndex(cardIds.get(i));
				card.setPosition(left + i * step, 0);
				card.setVisible(true);
				// Shown cards are brought to the front in order, so later cards draw over earlier
				// ones where they overlap.
				card.toFront();
			} else {
				card.setVisible(false);
			}
		}
	}
}
