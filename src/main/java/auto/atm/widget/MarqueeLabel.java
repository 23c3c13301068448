/*
 * Scrolls one line of text from right to left inside a clipped strip. The background image is
 * added straight to the stage, not to this group, so the overridden setPosition moves it by hand
 * to stay 40 units left of the strip. Each act call moves an inner group that holds the label. It
 * moves left at a speed scaled by MainGame.width and wraps back to the right edge once the text
 * has fully left. draw clips the children to the strip with a scissor rectangle.
 */
package auto.atm.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import auto.atm.MainGame;
import auto.atm.core.Assets;

public final class MarqueeLabel extends Group{
	Stage stage;
	private Group scrollGroup;
	Image background;
	Label text;
	
	private final Rectangle clipBounds = new Rectangle();
	private final Rectangle scissorBounds = new Rectangle();
	private float originX;
	private float originY;
	private float scrollWidth;
	private float scrollHeight;
	private float offsetX;
	/**
	 * The speed is negative so offsetX shrinks: with a width of 1000 the text moves 110 units per
	 * second.
	 */
	private float scrollSpeed = -0.11F * MainGame.width;
	
	public MarqueeLabel(Stage stage){
		this.stage = stage;
		background = new Image(Assets.getInstance().atlas.findRegion("bgnoti"));
		background.setTouchable(Touchable.disabled);
		stage.addActor(background);
		
		
		// The strip is 50 narrower than the background, and the background is shifted left so
		// their right edges line up.
		setSize(background.getWidth() - 50, background.getHeight());
		background.setPosition(getWidth() - background.getWidth(), 0);
		
		text = new Label("", Assets.getInstance().marqueeFont);
		text.setTouchable(Touchable.disabled);
		text.setPosition(0, getHeight()/2);
		
		scrollGroup = new Group();
		scrollGroup.setTouchable(Touchable.disabled);
		scrollGroup.addActor(text);
		scrollGroup.setSize(getWidth(), getHeight());
		addActor(scrollGroup);
		
		this.originX = 0;
		this.originY = 0;
		this.scrollWidth = getWidth();
		this.scrollHeight = getHeight();
		
		clipBounds.set(originX, originY, scrollWidth, scrollHeight);
		offsetX = originX + scrollWidth;
	}
	
	public final void setMessage(String message){
		com.badlogic.gdx.Gdx.app.postRunnable(new SetMarqueeMessageTask(this, message));
	}
	
	@Override
	public final void act(float delta) {
		super.act(delta);
		offsetX += scrollSpeed * delta;
		// Wraps once the text's right end passes originX; for example, a 300-wide line restarts
		// once offsetX drops below -300.
		if(offsetX < originX - text.getGlyphLayout().width){
			offsetX = originX + scrollWidth;
		}
	
		scrollGroup.setX(offsetX);
	}
	
	@Override
	public final void draw(Batch batch, float delta) {
		if (isTransform())
			applyTransform(batch, computeTransform());

		// clipBounds is in local coordinates. calculateScissors maps it to screen space through
		// the batch transform, and when pushScissors reports an empty area nothing is drawn.
		stage.calculateScissors(clipBounds, scissorBounds);
		if (ScissorStack.pushScissors(scissorBounds)) {
			
			drawChildren(batch, delta);
			
			ScissorStack.popScissors();
		}
		
		if (isTransform()) 
			resetTransform(batch);
	}
	
	@Override
	public final void setPosition(float x, float y) {
		super.setPosition(x, y);
		background.setPosition(x - 40, y);
	}
}
