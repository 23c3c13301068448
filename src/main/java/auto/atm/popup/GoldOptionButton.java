/*
 * Base tile for an SMS gold package, sized to its bar background. It shows a centered gold image,
 * the title near the bottom and the price with a VND suffix near the top. It attaches a
 * GoldOptionListener, which enlarges the tile while pressed and calls onPurchase on click, so
 * subclasses supply only onPurchase.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public abstract class GoldOptionButton extends Group
{
    final AgentDialog screen;

    Image background = new Image(Assets.getInstance().atlas.findRegion("bar_thenap"));
	public Label titleLabel;

	public Label priceLabel;
    public GoldOptionButton(AgentDialog screen , String title,String price)
    {
        this.screen = screen;
        addActor(background);
        setSize(background.getWidth(), background.getHeight());
        // A centered origin makes the 1.1 press scale grow the tile around its middle instead of
        // from a corner.
        setOrigin(Align.center);
        
        Image gold = new Image(Assets.getInstance().atlas.findRegion("vang1"));
        addActor(gold);
        
        // Gold image centered: x = width / 2 - image width / 2, and likewise for y.
        gold.setPosition(getWidth() / 2 - gold.getWidth() / 2, getHeight() / 2 - gold.getHeight() /2);
        
        titleLabel = new Label(title, Assets.getInstance().highlightLabelStyle);
        titleLabel.setColor(Color.YELLOW);
        titleLabel.setSize(getWidth(), 25);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(0, 15);
        addActor(titleLabel);
        
        priceLabel = new Label(price + " VND", Assets.getInstance().highlightLabelStyle);
        priceLabel.setSize(getWidth(), 25);
        priceLabel.setAlignment(Align.center);
        // Price row top sits 8 px under the tile top: y = height - 25 - 8.
        priceLabel.setPosition(0, getHeight() - priceLabel.getHeight() - 8);
        addActor(priceLabel);
        
        addListener(new GoldOptionListener(this, screen));
    }
    
    public abstract void onPurchase();
}
