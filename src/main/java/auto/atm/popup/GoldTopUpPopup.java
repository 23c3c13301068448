/*
 * Builds a full-screen gold top-up popup with the player's gold and ID shown up top, one selected
 * tab button, and a scroll pane on the right where the pack buttons go. onOpen writes the real
 * player id, rebuilds the pack list, and requests fresh top-up info. showPacks fills two things at
 * once: the host window's items list with a PendingItem for each pack, and this popup's table,
 * through the deposit dialog's GoldCoinGroup, with pack buttons two to a row. act polls the
 * player's gold every frame and rewrites the label only when it differs from the last value shown.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

public final class GoldTopUpPopup
extends BasePopup {
    private Label goldLabel;
    private Label idLabel;
    private ScrollPane scrollPane;
    private Table table;
    private SelectableItem topUpButton;
    /**
     * Starts at 0, so on the first frame the label is rewritten only when the player's gold is not
     * zero.
     */
    private long lastGold = 0L;

    public GoldTopUpPopup(MainGame mainGame, AccountPopupBase accountPopupBase) {
        super(mainGame, accountPopupBase);
    }

    @Override
    public final void build() {
        // The NinePatch keeps 5-pixel left and right edges and 100-pixel top and bottom edges
        // unstretched while the background is scaled up to the whole screen.
        com.badlogic.gdx.graphics.g2d.NinePatch patch = new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().atlas.findRegion("bg_popup"), 5, 5, 100, 100);
        Image image = new Image(patch);
        image.setSize(MainGame.width, MainGame.height);
        this.setSize(image.getWidth(), image.getHeight());
        this.setOrigin(1);
        this.addActor(image);
        TopUpCloseButton topUpCloseButton = new TopUpCloseButton(this, "ic_x");
        this.addActor(topUpCloseButton);
        // The close button sits 10 pixels in from the right edge and 2 pixels down from the top.
        topUpCloseButton.setPosition(this.getWidth() - topUpCloseButton.getWidth() - 10f, this.getHeight() - topUpCloseButton.getHeight() - 2f);
        Image image2 = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
        this.addActor(image2);
        Image image3 = new Image(Assets.getInstance().atlas.findRegion("bg_id"));
        this.addActor(image3);
        image2.setPosition(570f, this.getHeight() - image2.getHeight() - 10f);
        // The ID box goes 15 pixels left of the gold box and 5 pixels lower, so its position
        // depends on the gold box being placed first.
        image3.setPosition(image2.getX() - image3.getWidth() - 15f, image2.getY() - 5f);
        this.goldLabel = new Label(GameState.formatCoins(GameState.getInstance().player.gold), Assets.getInstance().infoFont);
        this.goldLabel.setColor(Color.YELLOW);
        // The label is 60 pixels narrower than the gold box and starts 35 pixels in, leaving 25
        // pixels free at the right.
        this.goldLabel.setSize(image2.getWidth() - 60f, image2.getHeight());
        this.goldLabel.setAlignment(1);
        this.goldLabel.setPosition(image2.getX() + 35f, image2.getY() + 1.0f);
        this.addActor(this.goldLabel);
        // This text shows only until onOpen overwrites it with the player's id.
        this.idLabel = new Label("ID: 12345678", Assets.getInstance().infoFont);
        this.idLabel.setSize(image3.getWidth(), image3.getHeight());
        this.idLabel.setAlignment(1);
        this.idLabel.setPosition(image3.getX(), 2f + image3.getY());
        this.addActor(this.idLabel);
        com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion selectedRegion = Assets.getInstance().atlas.findRegion("btn_tap_bat");
        com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion tabRegion = Assets.getInstance().atlas.findRegion("btn_tap");
        this.topUpButton = new TopUpButton(this, "N\u1ea1p Gold", tabRegion, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
        this.topUpButton.setOverlay(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(selectedRegion));
        // The only tab is marked selected from the start, and its onActivate does nothing.
        this.topUpButton.setSelected(true);
        this.topUpButton.setPosition(9f, this.getHeight() - 215f);
        this.addActor(this.topUpButton);
        this.table = new Table();
        this.scrollPane = new ScrollPane(this.table);
        this.scrollPane.setScrollingDisabled(true, false);
        this.scrollPane.setSize(MainGame.extraWidth + 758, MainGame.extraHeight + 487);
        // The pane grows with MainGame.extraWidth and extraHeight and is held against the popup's
        // right edge at y = 0.
        this.scrollPane.setPosition(this.getWidth() - this.scrollPane.getWidth(), 0.0f);
        this.addActor(this.scrollPane);
    }

    /** Each opening shows the player's id and the packs known so far, and asks the server for them (TOPUP_INFO). */
    @Override
    public final void onOpen() {
        this.idLabel.setText("ID: " + GameState.getInstance().player.id);
        showPacks();
        auto.atm.util.ResourceUtil.requestTopUpInfo();
    }

    /** One entry per in-app pack, with the deposit dialog's pack buttons, two to a row. */
    public final void showPacks() {
        // The cast needs the host to be a GoldTopUpWindow; any other host throws
        // ClassCastException here.
        GoldTopUpWindow panel = (GoldTopUpWindow) this.host;
        // Clearing first lets each onOpen rebuild the list without duplicate entries.
        panel.items.clear();
        for (auto.atm.model.GoldPack pack : GameState.getInstance().goldPacks) {
            panel.items.add(new auto.atm.model.PendingItem(pack.id, GameState.formatCoins(pack.price), GameState.formatCoins(pack.gold)));
        }
        ((AgentDialog) this.game.depositDialog.content).iapPanel.addPacks(this.table, 2, this.game);
    }

    @Override
    public final void act(float f) {
        // Refresh the gold label only when the balance changed
        if (GameState.getInstance().player.gold != this.lastGold) {
            this.lastGold = GameState.getInstance().player.gold;
            this.goldLabel.setText(GameState.formatCoins(this.lastGold));
        }
        super.act(f);
    }
}
