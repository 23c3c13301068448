/*
 * Keeps the card group's index and selected card in step with the amount select box, reading the
 * rate list of the network shown.
 */
package auto.atm.popup;

import auto.atm.game.GameState;
import auto.atm.model.RewardItem;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.ArrayList;

/** A change of the amount select box: the card of the shown network at that index becomes the selected one. */
final class NetworkSelectListener extends ChangeListener {
    final CardTopUpGroup group;
    final RewardExchangePopup screen;

    NetworkSelectListener(CardTopUpGroup group, RewardExchangePopup screen) {
        this.group = group;
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // Type 0 reads the mobi rates, 1 the vina rates, and any other value the viettel rates.
        ArrayList<RewardItem> rates = group.selectedType == 0 ? GameState.getInstance().mobiRates
                : group.selectedType == 1 ? GameState.getInstance().vinaRates : GameState.getInstance().viettelRates;
        group.index = group.amountSelect.getSelectedIndex();
        // An index outside the list, such as -1 when nothing is selected, leaves selectedItem null
        // instead of throwing. Index 2 with three rates picks the third card.
        group.selectedItem = group.index >= 0 && group.index < rates.size() ? rates.get(group.index) : null;
    }
}
