/*
 * Builds a play-invitation dialog with a title, three public labels for the inviter, the game and
 * the stake, a fixed question line, and accept and cancel-all buttons. The labels and
 * confirmListener are public, so other code can set the invite text and the acceptance callback.
 * InviteConfirmButton runs confirmListener. The close and cancel-all buttons run no callback and
 * only clear Constants.confirmed, and cancel-all also turns GameState.inviteOn off. build must run
 * before the labels are used, since it creates them.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.core.Callback;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

public final class InvitePopup extends BasePopup {
    public Label inviteLabel;
    public Label gameLabel;
    public Label stakeLabel;
    private SelectableItem cancelAllButton;
    private SelectableItem confirmButton;
    public Callback confirmListener;

    public InvitePopup(MainGame mainGame, AccountPopupBase accountPopupBase) {
        super(mainGame, accountPopupBase);
    }

    @Override
    public final void build() {
        var background = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
        background.setOrigin(1);
        this.addActor(background);
        this.setSize(background.getWidth(), background.getHeight());
        this.setOrigin(this.getWidth() / 2f, this.getHeight() / 2f);

        var header = new Label("MỜI CHƠI", Assets.getInstance().titleStyle);
        header.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        header.setColor(Color.valueOf("feffb5"));
        this.addActor(header);
        header.setSize(background.getWidth(), 80f);
        header.setAlignment(1);
        header.setPosition(0f, this.getHeight() - header.getHeight() - 10f);

        var closeButton = new InviteCloseButton(this, "ic_x");
        this.addActor(closeButton);
        // Centres the close button on the popup's top-right corner, with half of it overhanging
        // the background.
        closeButton.setPosition(this.getWidth() - closeButton.getWidth() / 2f,
            this.getHeight() - closeButton.getHeight() / 2f);

        this.inviteLabel = new Label("ABC mời bạn chơi: ", Assets.getInstance().normalStyle);
        // Each text line spans the full popup width with centre alignment, so the text is centred
        // horizontally whatever its length.
        this.inviteLabel.setWidth(this.getWidth());
        this.inviteLabel.setAlignment(1);
        this.inviteLabel.setColor(Color.WHITE);
        this.addActor(this.inviteLabel);

        this.gameLabel = new Label("TLMN ", Assets.getInstance().normalStyle);
        this.gameLabel.setWidth(this.getWidth());
        this.gameLabel.setColor(Color.YELLOW);
        this.gameLabel.setAlignment(1);
        this.addActor(this.gameLabel);

        this.stakeLabel = new Label("Mức cược: 500 ", Assets.getInstance().normalStyle);
        this.stakeLabel.setWidth(this.getWidth());
        this.stakeLabel.setColor(Color.YELLOW);
        this.stakeLabel.setAlignment(1);
        this.addActor(this.stakeLabel);

        var confirmLabel = new Label("Bạn có đồng ý không?", Assets.getInstance().normalStyle);
        confirmLabel.setWidth(this.getWidth());
        confirmLabel.setAlignment(1);
        this.addActor(confirmLabel);

        // The four lines stack downward from 250 units below the top, 50 units apart; for example,
        // in a 600-high popup they sit at y 350, 300, 250 and 200.
        this.inviteLabel.setPosition(0f, this.getHeight() - 250f);
        this.gameLabel.setPosition(this.inviteLabel.getX(),
            this.inviteLabel.getY() - 50f);
        this.stakeLabel.setPosition(this.gameLabel.getX(),
            this.gameLabel.getY() - 50f);
        confirmLabel.setPosition(this.stakeLabel.getX(),
            this.stakeLabel.getY() - 50f);

        this.confirmButton = new InviteConfirmButton(this, "btn_dongy");
        // Accept sits 10 units left of centre and cancel-all 10 units right of it, both 25 units
        // above the bottom, so the pair straddles the middle with a 20-unit gap.
        this.confirmButton.setPosition(this.getWidth() / 2f - this.confirmButton.getWidth()
            - 10f, 25f);
        this.addActor(this.confirmButton);
        this.cancelAllButton = new InviteCancelAllButton(this, "btn_huytatca");
        this.cancelAllButton.setPosition(this.getWidth() / 2f + 10f,
            this.confirmButton.getY());
        this.addActor(this.cancelAllButton);
    }
}
