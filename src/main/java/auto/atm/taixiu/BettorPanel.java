/*
 * Shows the Tai share of bettors on a horizontal slider of 300 by 30, with the panel sized to
 * match the slider.
 */
package auto.atm.taixiu;

import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

/** The bettors' split: progress is the Tai share of the round's bettors (0..1). */
public final class BettorPanel extends Group
{
    public final Slider progress = new Slider(0.0F, 1.0F, 0.01F, false, Assets.getInstance().skin.get("taoban-horizontal", Slider.SliderStyle.class));

    public BettorPanel() {
        // With touch off, neither the panel nor the slider takes input, so the player can't drag
        // the split and progress changes only by code.
        setTouchable(Touchable.disabled);
        progress.setSize(300.0F, 30.0F);
        setSize(progress.getWidth(), progress.getHeight());
        addActor(progress);
    }
}
