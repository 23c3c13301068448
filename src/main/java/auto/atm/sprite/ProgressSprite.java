/*
 * Actor that draws the left part of a texture region, its width set by a clamped progress value,
 * through one shared Sprite that is set up again on every draw. Its size is the region's pixel
 * size at construction.
 */
package auto.atm.sprite;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** A bar: its region drawn from the left edge over progress percent (0..100) of its width, through the sprite. */
public class ProgressSprite extends Actor {
	private final TextureRegion region;
	private final Sprite sprite;
	private float progress;

	public ProgressSprite(TextureRegion region, Sprite sprite) {
		this.region = region;
		this.sprite = sprite;
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	public void setProgress(float progress) {
		// Clamps into 0..100: 150 becomes 100 and -5 becomes 0.
		this.progress = Math.max(0, Math.min(100, progress));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float part = progress / 100;
		// At zero progress nothing is drawn and the sprite is left as it was.
		if (part <= 0) return;
		sprite.setTexture(region.getTexture());
		// Only the right U edge shrinks: with U 0.2, U2 0.6 and progress 25, the right edge is 0.2
		// + 0.4 × 0.25 = 0.3, and a 200-wide actor draws 50 wide.
		sprite.setRegion(region.getU(), region.getV(), region.getU() + (region.getU2() - region.getU()) * part, region.getV2());
		sprite.setBounds(getX(), getY(), getWidth() * part, getHeight());
		// The actor's tint carries over, and the parent alpha is applied in the draw call.
		sprite.setColor(getColor());
		sprite.draw(batch, parentAlpha);
	}
}
