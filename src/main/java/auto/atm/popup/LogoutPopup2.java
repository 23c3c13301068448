/*
 * Builds a fixed-size popup whose size comes from its background image, with a centred title
 * across the top, a close button over the top-right corner and a ResetAndCloseButton centred at
 * the bottom. Everything is placed in build, so the popup has no layout until build has run.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import auto.atm.core.Assets;
import auto.atm.model.HistoryEntry;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public final class LogoutPopup2
extends BasePopup {
    ScrollPane scrollPane;
    Image background;
    com.badlogic.gdx.graphics.g2d.TextureRegion textureRegion;
    ArrayList<HistoryEntry> entries;
    private SelectableItem logoutButton;
    int entryCount = 0;

    public LogoutPopup2(MainGame mainGame, AccountPopupBase accountPopupBase) {
        super(mainGame, accountPopupBase);
    }

    @Override
    public final void build() {
        this.entries = new ArrayList<>();
        this.background = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
        this.addActor(this.background);
        this.setSize(this.background.getWidth(), this.background.getHeight());
        // The origin is set to the centre after the size, because it is worked out from the width
        // and height set on the line above.
        this.setOrigin(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
        Label label = new Label("M\u1edcI CH\u01a0I", Assets.getInstance().popupTitleFont);
        // The title does not take touches, so clicks that land on it go through to whatever lies
        // beneath.
        label.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        label.setColor(Color.valueOf("feffb5"));
        this.addActor(label);
        label.setSize(this.background.getWidth(), 80.0f);
        label.setAlignment(1);
        // The title is 80 pixels high and stretches across the whole background, 10 pixels below
        // the top edge.
        label.setPosition(0.0f, this.getHeight() - label.getHeight() - 10f);
        CloseButton2 closeButton2 = new CloseButton2(this, "ic_x");
        this.addActor(closeButton2);
        // Moving the button left and down by half its own size centres it on the popup's top-right
        // corner, so half of it sticks out past the edges.
        closeButton2.setPosition(this.getWidth() - closeButton2.getWidth() / 2.0f, this.getHeight() - closeButton2.getHeight() / 2.0f);
        this.textureRegion = Assets.getInstance().atlas.findRegion("textbox");
        this.logoutButton = new ResetAndCloseButton(this, "btn_moitatca");
        // The button is centred horizontally 15 pixels above the bottom edge.
        this.logoutButton.setPosition(this.getWidth() / 2.0f - this.logoutButton.getWidth() / 2.0f, 15f);
        this.addActor(this.logoutButton);
    }
}
