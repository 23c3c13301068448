/*
 * A fixed 400 by 80 panel with a label that fills it, and touches pass through.
 */
package auto.atm.taixiu;

import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The round's result: the dice total and Tai or Xiu. */
public final class ResultPanel extends Group
{
    public final Label label = new Label("", Assets.getInstance().fontNumber);

    public ResultPanel() {
        setSize(400.0F, 80.0F);
        setTouchable(Touchable.disabled);
        label.setSize(getWidth(), getHeight());
        // Alignment 1 is libGDX's Align.center, so the text is centred both ways in the panel.
        label.setAlignment(1);
        addActor(label);
    }
}
