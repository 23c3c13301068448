/*
 * Abstract tappable bar that stacks a background bar image, a centered icon, a yellow amount label
 * and a currency unit label; subclasses supply onConfirm, which ScaleClickListener calls on a
 * click.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;

public abstract class AmountBar extends Group {
    Image barImage;
    public Label amountLabel;
    public Label unitLabel;

    public AmountBar(com.badlogic.gdx.graphics.g2d.TextureRegion region, String amountText, String unitText) {
        // Use a bar image as background for this amount display item
        this.barImage = new Image(Assets.getInstance().atlas.findRegion("bar_thenap"));
        this.addActor(this.barImage);
        // The group is 20 units wider than the bar image, leaving 10 units free on each side; e.g.
        // a 200x80 bar gives a 220x80 group with the bar at x=10.
        this.setSize(this.barImage.getWidth() + 20.0F, this.barImage.getHeight());
        // A centered origin makes the 1.1 press scale grow evenly around the middle.
        this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
        // Center the bar image
        this.barImage.setPosition(this.getWidth() / 2.0F - this.barImage.getWidth() / 2.0F,
                this.getHeight() / 2.0F - this.barImage.getHeight() / 2.0F);

        Image iconImage = new Image(region);
        this.addActor(iconImage);
        iconImage.setPosition(this.getWidth() / 2.0F - iconImage.getWidth() / 2.0F,
                this.getHeight() / 2.0F - iconImage.getHeight() / 2.0F);

        // Amount label
        this.amountLabel = new Label(amountText, Assets.getInstance().valueFont);
        this.amountLabel.setColor(Color.YELLOW);
        this.amountLabel.setSize(this.getWidth(), 25.0F);
        this.amountLabel.setAlignment(1);
        // The amount label spans the full width with centered text, 13 units above the bottom.
        this.amountLabel.setPosition(0.0F, 13.0F);
        this.addActor(this.amountLabel);

        // Unit label, suffixed with the currency
        this.unitLabel = new Label(unitText + " VNĐ", Assets.getInstance().valueFont);
        this.unitLabel.setSize(this.getWidth(), 25.0F);
        this.unitLabel.setAlignment(1);
        // The unit label's top sits 10 units below the group's top; with an 80-unit height it
        // lands at y=80-25-10=45.
        this.unitLabel.setPosition(0.0F, this.getHeight() - this.unitLabel.getHeight() - 10.0F);
        this.addActor(this.unitLabel);

        // Animate on click
        this.addListener(new ScaleClickListener(this));
    }

    public abstract void onConfirm();
}
