/*
 * Base for a tappable item made of an image, an optional label and an optional overlay image.
 * While the item is selected or highlighted, the overlay replaces the image. Subclasses supply
 * onActivate. The shared ItemListener goes on the group when a label exists and on the image
 * otherwise. Size changes are passed on to the children, and mode chooses between stretching the
 * image to fill and keeping it centred. Label text is changed through a task posted to the
 * rendering thread.
 */
package auto.atm.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import auto.atm.core.Assets;

/** Đối tượng có thể chọn đơn */
public abstract class SelectableItem extends Group{
	boolean selected = false;
	private String name;
	/**
	 * Read on every setSize call; constructors call setSize while this is still 0, so changing it
	 * later affects only later calls.
	 */
	public byte mode = 0;	//0 : fill, 1: original
	
	public Label label;
	private Image image;
	private Image overlayImage;
	public abstract void onActivate();
	/**
	 * Created during field initialisation, before any constructor body runs, so every constructor
	 * can register it.
	 */
	ItemListener listener = new ItemListener(this);
	/**
	 * The colour the label returns to when deselected; it stays null in the first constructor and
	 * in those without a label, and deselecting then falls back to white.
	 */
	private Color color;
	public SelectableItem(String text, TextureRegion imageRegion){
		image = new Image(imageRegion);
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		// This calls the overridden setSize; the label is still null here, so only the image is
		// resized to its own size.
		this.setSize(image.getWidth(), image.getHeight());
		this.setOrigin(getWidth()/2, getHeight()/2);
			
		label = new Label(text, Assets.getInstance().buttonLabelFont);
		label.setSize(getWidth(), getHeight());
		label.setAlignment(Align.center);
		
		label.setTouchable(Touchable.disabled);
		label.setY(label.getY() + 1);
		addActor(image);
		if(label != null){
			addActor(label);
		}
		addListener(listener);
	}
	
	public SelectableItem(String text, TextureRegion imageRegion, Color color){
		image = new Image(imageRegion);
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		this.setSize(image.getWidth(), image.getHeight());
		this.setOrigin(getWidth()/2, getHeight()/2);
			
		label = new Label(text, Assets.getInstance().labelFontWrap);
		label.setSize(getWidth(), getHeight());
		label.setAlignment(Align.center);
		label.setWrap(true);
		
		label.setTouchable(Touchable.disabled);
		label.setColor(color);
		this.color = color;
		label.setY(label.getY() + 2);
		addActor(image);
		if(label != null){
			addActor(label);
		}
		addListener(listener);
	}
	
	public SelectableItem(String text, TextureRegion imageRegion, BitmapFont font, Color color){
		name = "";
		image = new Image(imageRegion);
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		this.setSize(image.getWidth(), image.getHeight());
		this.setOrigin(getWidth()/2, getHeight()/2);
			
		Label.LabelStyle style = new Label.LabelStyle(font, color);
		
		this.color = color;
		label = new Label(text, style);
		label.setSize(getWidth(), getHeight());
		label.setAlignment(Align.center);
		label.setWrap(true);
		
		label.setTouchable(Touchable.disabled);
		label.setY(label.getY() + 1);
		addActor(image);
		if(label != null){
			addActor(label);
		}
		addListener(listener);
	}
	
	public SelectableItem(TextureRegion imageRegion){
		name = "";
		image = new Image(imageRegion);
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		this.setSize(image.getWidth(), image.getHeight());
		this.setOrigin(getWidth()/2, getHeight()/2);
		
		addActor(image);
		// The listener goes on the image rather than the group, so it only hears events aimed at
		// the image actor.
		image.addListener(listener);
	}

	public SelectableItem(TextureRegion imageRegion, String name){
		this.name = name;
		image = new Image(imageRegion);
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		this.setSize(image.getWidth(), image.getHeight());
		this.setOrigin(getWidth()/2, getHeight()/2);
		
		addActor(image);
		image.addListener(listener);
	}

	public SelectableItem(String image){
		name = "";
		this.image = new Image(Assets.getInstance().atlas.findRegion(image));
		this.image.setOrigin(this.image.getWidth()/2, this.image.getHeight()/2);
		this.setSize(this.image.getWidth(), this.image.getHeight());
		this.setOrigin(getWidth()/2, getHeight()/2);
		
		addActor(this.image);
		this.image.addListener(listener);
	}
	
	/**
	 * Reuses the existing overlay actor if there is one; otherwise it creates one and sends it to
	 * the back. In both cases the overlay starts hidden, so the item looks unselected until
	 * setSelected or setHighlighted runs.
	 */
	public final void setOverlay(TextureRegionDrawable overlayTexture){
		if(overlayImage != null){
			overlayImage.setDrawable(overlayTexture);
		}else{
			overlayImage = new Image(overlayTexture);
			addActor(overlayImage);
			overlayImage.toBack();
		}
		overlayImage.setVisible(false);
	}
	
	public final void setLabelText(String text){
		com.badlogic.gdx.Gdx.app.postRunnable(new SetLabelTask(this, text));
	}
	
	/**
	 * When selected, the label turns yellow and the overlay, if one exists, replaces the image.
	 * When deselected, the label takes back its stored colour or white and the image shows again.
	 */
	public final void setSelected(boolean value){
		this.selected = value;
		if(value){
			if(label != null){
				label.setColor(Color.valueOf("fff505"));
			}
			if(overlayImage != null){
				image.setVisible(false);
				overlayImage.setVisible(true);
			}else{
				image.setVisible(true);
			}
		}else{
			if(label != null){
				if(color != null)
					label.setColor(color);
				else
					label.setColor(Color.WHITE);
			}
			if(overlayImage != null){
				image.setVisible(true);
				overlayImage.setVisible(false);
			}else{
				image.setVisible(true);
			}
		}
	}
	
	public final void setImage(String name){
		image.setDrawable(new TextureRegionDrawable(new TextureRegion(Assets.getInstance().atlas.findRegion(name))));
	}
	
	/**
	 * Swaps the image the same way as setSelected and also writes selected. Turning it on leaves
	 * the label colour alone; turning it off resets the colour as setSelected does.
	 */
	public final void setHighlighted(boolean value){
		this.selected = value;
		if(value){
			if(overlayImage != null){
				image.setVisible(false);
				overlayImage.setVisible(true);
			}else{
				image.setVisible(true);
			}
		}else{
			if(label != null){
				if(color != null)
					label.setColor(color);
				else
					label.setColor(Color.WHITE);
			}
			if(overlayImage != null){
				image.setVisible(true);
				overlayImage.setVisible(false);
			}else{
				image.setVisible(true);
			}
		}
	}
	
	/**
	 * Also overwrites selected with the dim flag. Group.drawChildren multiplies parentAlpha by
	 * this alpha, so the children draw at 35% of their usual opacity.
	 */
	public final void setDimmed(boolean value){
		this.selected = value;
		if(value){
			getColor().a = 0.35F;
		}else{
			getColor().a = 1.0F;
		}
	}
	
	/**
	 * Returns this class's own name field, not the one Actor.setName stores; the first two
	 * constructors leave it null.
	 */
	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public void setHeight(float height) {
		super.setHeight(height);
		image.setHeight(height);
		if(label != null)
		label.setHeight(height);
	}
	
	@Override
	public void setSize(float width, float height) {
		if(mode == 0){
			super.setSize(width, height);
			image.setWidth(width);
			image.setHeight(height);
			if(overlayImage != null){
				overlayImage.setWidth(width);
				overlayImage.setHeight(height);
			}
			if(label != null){
				label.setWidth(width);
				label.setHeight(height);
			}
		}else{
			// The image and overlay keep their own size and are centred; for example, a 60x30
			// image in a 100x40 item sits at (20, 5).
			super.setSize(width, height);
			if(image != null)
				image.setPosition(getWidth()/2 - image.getWidth()/2, getHeight()/2 - image.getHeight()/2);
			if(overlayImage != null){
				overlayImage.setPosition(getWidth()/2 - overlayImage.getWidth()/2, getHeight()/2 - overlayImage.getHeight()/2);
			}
			if(label != null){
				label.setWidth(width);
				label.setHeight(height);
			}

		}
		
		// The origin is re-centred after every resize, so scaling and rotation pivot on the
		// middle.
		setOrigin(Align.center);
	}
	
	@Override
	public void setWidth(float width) {
		super.setWidth(width);
		image.setWidth(width);

		if(label != null)
		label.setWidth(width);
	}
}
