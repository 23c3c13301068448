/*
 * A non-touchable badge that draws a background image at three times its size, with a centered
 * royal-blue label on top that starts at "10". valueLabel is public, and nothing here changes it
 * after construction.
 */
package auto.atm.taixiu;

import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.graphics.Color;

public final class TimerBadge extends Group
{
    public Label   valueLabel;
    final TaiXiuScreen screen;

    public TimerBadge(TaiXiuScreen screen) {
        this.screen = screen;
        Image background = new Image(Assets.getInstance().gameAtlas.findRegion("time3"));
        background.setSize(background.getWidth() * 3.0F, background.getHeight() * 3.0F);
        // The group takes the scaled size, so the label, which is sized to the group, covers the
        // whole badge and centers over it.
        this.setSize(background.getWidth(), background.getHeight());
        this.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.addActor(background);
        this.valueLabel = new Label("10", Assets.getInstance().timerLabelStyle);
        this.valueLabel.setColor(Color.ROYAL);
        this.valueLabel.setSize(this.getWidth(), this.getHeight());
        this.valueLabel.setAlignment(1);
        this.addActor(this.valueLabel);
    }
}
