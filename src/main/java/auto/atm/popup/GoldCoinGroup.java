package auto.atm.popup;

import auto.atm.component.Group;
import auto.atm.component.ScrollPane;
import auto.atm.core.Assets;

/**
 * 1384x808 group holding the four coin frame regions. They are looked up in field initializers,
 * before the constructor body, so Assets must be loaded first.
 */
public final class GoldCoinGroup
extends Group {
    public ScrollPane scrollPane;
    public com.badlogic.gdx.graphics.g2d.ai coinFrame1 = Assets.getInstance().atlas.findRegion("vang1");
    public com.badlogic.gdx.graphics.g2d.ai coinFrame2 = Assets.getInstance().atlas.findRegion("vang2");
    public com.badlogic.gdx.graphics.g2d.ai coinFrame3 = Assets.getInstance().atlas.findRegion("vang3");
    public com.badlogic.gdx.graphics.g2d.ai coinFrame4 = Assets.getInstance().atlas.findRegion("vang4");

    public GoldCoinGroup() {
        this.setSize(1384.0f, 808.0f);
    }
}
