/*
 * An Image that, when built from a frame list, swaps its region on each act to the Animation frame
 * for the accumulated time. The other constructors leave animation null, so the image behaves as a
 * plain Image. Clearing looping freezes the current frame and stops the time from advancing.
 */
package auto.atm.image;

import auto.atm.core.Assets;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

/** An Image that can play its frames as a looping animation. */
public class AvatarImage extends Image {
    public boolean looping;
    private Animation<TextureRegion> animation;
    private float time;

    public AvatarImage(TextureRegion[] frames) {
        // The array form uses 0.1 s per frame.
        this(new Array<TextureRegion>(frames), 0.1f);
    }

    public AvatarImage(Array<? extends TextureRegion> frames, float frameDuration) {
        super(frames.first());
        animation = new Animation<TextureRegion>(frameDuration, frames);
        looping = true;
    }

    public AvatarImage(Texture texture) {
        super(texture);
    }

    public AvatarImage(TextureRegion region) {
        super(region);
    }

    public AvatarImage(String regionName) {
        super(Assets.getInstance().atlas.findRegion(regionName));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Nothing advances without frames or while looping is false, so time resumes from where it
        // stopped.
        if (animation == null || !looping) return;
        // getKeyFrame with looping wraps around: with 4 frames at 0.1 s, a time of 0.45 gives
        // index 4, which wraps to frame 0. The cast holds because Image wraps a TextureRegion in a
        // TextureRegionDrawable.
        time += delta;
        ((TextureRegionDrawable) getDrawable()).setRegion(animation.getKeyFrame(time, true));
    }
}
