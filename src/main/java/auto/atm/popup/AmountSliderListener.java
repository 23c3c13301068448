/*
 * Keeps WithdrawPopup in step with its slider: each change stores the value, truncated to an int,
 * in amount and shows it in amountLabel as formatted by GameState.formatCoins.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import auto.atm.game.GameState;

final class AmountSliderListener extends ChangeListener {

	AmountSliderListener(WithdrawPopup p) {
		this.owner = p;
	}
	
	final WithdrawPopup owner;

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
    	owner.amount = (int)(owner.amountSlider.getValue());
        owner.amountLabel.setText(GameState.formatCoins((long)(owner.amountSlider.getValue())));
    }

}
