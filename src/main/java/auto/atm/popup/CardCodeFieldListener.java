/*
 * Click listener for the card code field: each tap hides the game keyboard, attaches it to the
 * panel's cardCodeField and reopens it with a Next key. It passes a CardCodeNextAction built from
 * this listener as the keyboard callback.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class CardCodeFieldListener extends ClickListener
{
    final CardTopUpPanel panel;

    final AgentDialog screen7;

    CardCodeFieldListener(final CardTopUpPanel panel, AgentDialog screen)
    {
        this.panel = panel;
        this.screen7 = screen;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y)
    {
        super.clicked(event, x, y);
        panel.screen.game.keyboard.hide();
        panel.screen.game.keyboard.attach(panel.cardCodeField, false, "");
        panel.screen.game.keyboard.open("Next", false, panel.screen, new CardCodeNextAction(this));
    }
}
