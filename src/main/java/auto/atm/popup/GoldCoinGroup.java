/*
 * Lays out the gold packs held in GameState as a scrolling grid of PackPurchaseButton actors
 * inside a fixed-size group. showPacks fills the group's own table, and addPacks can fill any
 * table handed in, so the top-up popup reuses it for its own table. Each button gets the pack's
 * gold and price formatted by GameState.formatCoins and one of the four coin frames.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.model.GoldPack;

public final class GoldCoinGroup
extends Group {
    public ScrollPane scrollPane;
    public com.badlogic.gdx.graphics.g2d.TextureRegion coinFrame1 = Assets.getInstance().atlas.findRegion("vang1");
    public com.badlogic.gdx.graphics.g2d.TextureRegion coinFrame2 = Assets.getInstance().atlas.findRegion("vang2");
    public com.badlogic.gdx.graphics.g2d.TextureRegion coinFrame3 = Assets.getInstance().atlas.findRegion("vang3");
    public com.badlogic.gdx.graphics.g2d.TextureRegion coinFrame4 = Assets.getInstance().atlas.findRegion("vang4");

    public GoldCoinGroup() {
        // The group is a fixed 1384 by 808, and the scroll pane below takes that full size.
        this.setSize(1384.0f, 808.0f);
        this.scrollPane = new ScrollPane(new Table());
        // Horizontal scrolling is off and vertical stays on, so a long pack list scrolls downward
        // only.
        this.scrollPane.setScrollingDisabled(true, false);
        this.scrollPane.setSize(this.getWidth(), this.getHeight());
        this.addActor(this.scrollPane);
    }

    /** One PackPurchaseButton per pack in GameState.goldPacks, four to a row, the coin frames in turn. */
    public final void showPacks(MainGame game) {
        addPacks((Table) this.scrollPane.getActor(), 4, game);
    }

    /** Fills the table with one PackPurchaseButton per pack, perRow to a row (the shop window's table too). */
    public final void addPacks(Table table, int perRow, MainGame game) {
        // Clearing first means calling this again after the pack list changes replaces the buttons
        // instead of appending to them.
        table.clear();
        com.badlogic.gdx.graphics.g2d.TextureRegion[] frames = {coinFrame1, coinFrame2, coinFrame3, coinFrame4};
        for (int i = 0; i < GameState.getInstance().goldPacks.size(); i++) {
            GoldPack pack = GameState.getInstance().goldPacks.get(i);
            // A new row starts whenever i is a multiple of perRow: with perRow 4 and six packs,
            // packs 0 to 3 fill the first row and packs 4 and 5 the second.
            if (i % perRow == 0) table.row();
            // The frame index wraps at four whatever perRow is, so packs 0 to 5 use frames 1, 2,
            // 3, 4, 1, 2.
            table.add(new PackPurchaseButton(this, frames[i % 4], GameState.formatCoins(pack.gold) + " Gold",
                    GameState.formatCoins(pack.price), game, pack)).pad(20.0f);
        }
    }
}
