/*
 * Builds a generic notice dialog with a title, a scrollable wrapped message, confirm and cancel
 * buttons, and a corner close button. ConfirmLogoutButton and CancelLogoutButton read the public
 * confirmListener and cancelListener when pressed, while the close button bypasses both.
 * setContent hands the message to a SetContentRunnable posted to the libGDX render thread, so it
 * may be called from another thread and its effect comes later.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import auto.atm.core.Assets;
import auto.atm.core.Callback;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

public final class LogoutPopup extends BasePopup {
    Image icon;
    public Callback confirmListener;
    public Callback cancelListener;
    Label contentLabel;
    private ScrollPane contentPane;
    private SelectableItem confirmButton;
    private SelectableItem cancelButton;

    public LogoutPopup(MainGame mainGame, AccountPopupBase accountPopupBase) {
        super(mainGame, accountPopupBase);
    }

    @Override
    public final void build() {
        this.icon = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
        this.icon.setOrigin(1);
        this.addActor(this.icon);
        this.setSize(this.icon.getWidth(), this.icon.getHeight());
        this.setOrigin(this.getWidth() / 2f, this.getHeight() / 2f);

        var header = new Label("THÔNG BÁO", Assets.getInstance().titleStyle);
        header.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        header.setColor(Color.valueOf("feffb5"));
        this.addActor(header);
        header.setSize(this.icon.getWidth(), 80f);
        header.setAlignment(1);
        header.setPosition(0f,
            this.getHeight() - header.getHeight() - 10f
        );

        var closeButton = new CloseButton(this, "ic_x");
        this.addActor(closeButton);
        closeButton.setPosition(this.getWidth() - closeButton.getWidth() / 2f,
            this.getHeight() - closeButton.getHeight() / 2f);

        this.contentLabel = new Label("noi dung", Assets.getInstance().normalStyle);
        // The label is centred in its area (1 is Align.center), while each wrapped line is aligned
        // top-left (10 is Align.top plus Align.left).
        this.contentLabel.setAlignment(1, 10);
        this.contentLabel.setWrap(true);
        this.contentPane = new ScrollPane(this.contentLabel);
        // The pane is 45 units narrower than the popup and 20 less than half its height; for
        // example, an 800 by 500 popup gives a 755 by 230 pane at (27.5, 125).
        this.contentPane.setSize(this.getWidth() - 45f, this.getHeight() / 2f - 20f);
        this.contentPane.setPosition(this.getWidth() / 2f - this.contentPane.getWidth() / 2f + 5f,
            this.getHeight() / 2f - this.contentPane.getHeight() / 2f - 10f
        );
        this.addActor(this.contentPane);
        // Horizontal scrolling is off, so the wrapped label fits the pane width and long messages
        // scroll only vertically.
        this.contentPane.setScrollingDisabled(true, false);

        this.confirmButton = new ConfirmLogoutButton(this, "btn_dongy");
        this.confirmButton.setPosition(this.getWidth() / 2f - this.confirmButton.getWidth()
            - 10f, 25f
        );
        this.addActor(this.confirmButton);
        this.cancelButton = new CancelLogoutButton(this, "btn_huybo");
        this.cancelButton.setPosition(this.getWidth() / 2f + 10f
            , this.confirmButton.getY()
        );
        this.addActor(this.cancelButton);
    }

    public final void setContent(String content) {
        // postRunnable defers the work to the render thread before a coming frame, so nothing has
        // changed yet when this method returns.
        com.badlogic.gdx.Gdx.app.postRunnable(new SetContentRunnable(this, content));
    }
}
