/*
 * Builds the SMS gold page: a yellow notice across the top and two gold tiles priced 10.000 and
 * 15.000. Their titles show the formatted smsGoldSmall and smsGoldLarge amounts from GameState,
 * read once when the panel is built. Each tile's onPurchase opens the game's confirm dialog.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.game.GameState;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public final class GoldTopUpPanel extends Group 
{
    final AgentDialog dialog;

    public GoldOptionButton smallOption;
    public GoldOptionButton largeOption;
    public GoldTopUpPanel(AgentDialog dialog){
        this.dialog = dialog;
        setSize(1384, 808);
        Label titleLabel = new Label("Mỗi ngày chỉ được phép nạp tối đa 10 tin nhắn", Assets.getInstance().highlightLabelStyle);
        titleLabel.setColor(Color.YELLOW);
        addActor(titleLabel);
        titleLabel.setSize(getWidth(), 30);
        titleLabel.setAlignment(Align.center);
        // Notice spans the full width, 30 px tall, at y = 808 - 70 = 738.
        titleLabel.setPosition(0, getHeight() - 70);
        
        smallOption = new SmallGoldOption(this, GameState.formatCoins(GameState.getInstance().smsGoldSmall) + " Gold", "10.000", dialog);
        largeOption = new LargeGoldOption(this, GameState.formatCoins(GameState.getInstance().smsGoldLarge) + " Gold", "15.000", dialog);
        addActor(smallOption);
        addActor(largeOption);

        smallOption.setPosition(getWidth() / 2 - smallOption.getWidth() - 10, getHeight() / 2 - smallOption.getHeight() / 2);
        largeOption.setPosition(getWidth() / 2 + 40, smallOption.getY());

    }
    
}
