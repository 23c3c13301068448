/*
 * One pack's button in the gold grid; onConfirm passes the pack's id to the game's platform
 * purchase call. GoldCoinGroup supplies the frame and the gold and price text.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import auto.atm.model.GoldPack;

public final class PackPurchaseButton
extends AmountBar {
    final GoldCoinGroup owner;
    final MainGame game;
    final GoldPack goldPack;

    public PackPurchaseButton(GoldCoinGroup goldCoinGroup, com.badlogic.gdx.graphics.g2d.TextureRegion region, String amountText, String unitText, MainGame mainGame, GoldPack goldPack) {
        super(region, amountText, unitText);
        this.owner = goldCoinGroup;
        this.game = mainGame;
        this.goldPack = goldPack;
    }

    @Override
    public final void onConfirm() {
        this.game.platform.purchase(this.goldPack.id);
    }
}
