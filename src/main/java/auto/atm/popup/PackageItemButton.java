/*
 * A grid tile for one reward item. Activating it asks the shared confirm dialog whether to trade
 * the item for its Gold price, and hands the answer to PackageClickListener.
 */
package auto.atm.popup;

import auto.atm.game.GameState;
import auto.atm.model.RewardItem;
import auto.atm.widget.SelectableItem;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** One tile of the item grid: a tap asks to confirm, then PackageClickListener requests the item. */
final class PackageItemButton extends SelectableItem {
    final CardGridGroup group;
    final RewardItem rewardItem;

    PackageItemButton(CardGridGroup group, TextureRegion region, RewardItem rewardItem) {
        super(region);
        this.group = group;
        this.rewardItem = rewardItem;
    }

    @Override
    public final void onActivate() {
        // The price is rewardItem.gold formatted by GameState.formatCoins. The listener receives
        // this tile, which carries rewardItem and group.
        group.screen.game.confirmDialog.show("Đổi " + rewardItem.name + " với giá " + GameState.formatCoins(rewardItem.gold) + " Gold?",
                new PackageClickListener(this));
    }
}
