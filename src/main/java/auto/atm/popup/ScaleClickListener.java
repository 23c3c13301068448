/*
 * Press feedback for an AmountBar: grows it to 1.1 on touch down, restores 1.0 on touch up, and
 * calls onConfirm on a completed click.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ScaleClickListener extends ClickListener {
    final AmountBar bar;

    ScaleClickListener(AmountBar bar) {
        this.bar = bar;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.bar.onConfirm();
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.bar.setScale(1.1F);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The base touchUp fires clicked for a release over the bar, so onConfirm runs before the
        // scale is reset.
        super.touchUp(event, x, y, pointer, button);
        this.bar.setScale(1.0F);
    }
}
