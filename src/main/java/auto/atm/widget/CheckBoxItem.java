/*
 * Stacks a tick image over a box image and keeps them in step with checked. Each tap inverts
 * checked, shows the tick exactly when checked is true, then calls the subclass's onToggle, which
 * already sees the new value. The group takes the box's size, so the tap area is the box.
 */
package auto.atm.widget;

import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tick box ("ic_off", ticked "ic_on"; a non-empty texture names the box): each tap flips it and runs onToggle. */
public abstract class CheckBoxItem extends Group {
    public boolean checked;
    private final Image tick;

    public CheckBoxItem(String texture) {
        Image box = new Image(Assets.getInstance().atlas.findRegion(texture.isEmpty() ? "ic_off" : texture));
        tick = new Image(Assets.getInstance().atlas.findRegion("ic_on"));
        tick.setVisible(false);
        addActor(box);
        addActor(tick);
        setSize(box.getWidth(), box.getHeight());
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                checked = !checked;
                tick.setVisible(checked);
                onToggle();
            }
        });
    }

    public abstract void onToggle();
}
