/*
 * Loading popup that shows a centered LoadingAnimation and closes its host by itself once 20
 * seconds of act time pass since it was last opened.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import auto.atm.menu.LoadingAnimation;

public final class TimedPopup extends BasePopup {
    private float elapsed = 0.0F;

    public TimedPopup(MainGame game, AccountPopupBase parent) {
        super(game, parent);
    }

    @Override
    public final void build() {
        LoadingAnimation loadingAnimation = new LoadingAnimation();
        // Center the animation on the popup
        loadingAnimation.setPosition(-loadingAnimation.getWidth() / 2.0F, -loadingAnimation.getHeight() / 2.0F);
        // Negative half-size offsets put the animation's center on the popup's own origin point.
        this.addActor(loadingAnimation);
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        this.elapsed += delta;
        // delta is in seconds; at 60 frames per second each frame adds about 0.0167, so the close
        // comes after roughly 1200 frames.
        if (this.elapsed >= 20.0F) {
            this.host.close();
        }
    }

    @Override
    public final void onOpen() {
        // Reopening zeroes the timer, so every showing gets a fresh 20
        // seconds.
        super.onOpen();
        this.elapsed = 0.0F;
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
