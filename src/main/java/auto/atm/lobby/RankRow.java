/*
 * One leaderboard line built from a PlayerInfo, using the bar and medal regions held by a
 * RankPopup. The group takes the bar's size. On the bar are a medal or rank number at the left,
 * the avatar at x 110, and the name and formatted gold stacked to the avatar's right. Every
 * element is centred vertically, with the name raised and the gold lowered.
 */
package auto.atm.lobby;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.game.GameState;
import auto.atm.model.PlayerInfo;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;

public final class RankRow
  extends Group
{
  final RankPopup popup;
  
  public RankRow(RankPopup paramRankPopup, PlayerInfo paramPlayerInfo)
  {
    super();
    this.popup = paramRankPopup;
    Image localImage1 = new Image(paramRankPopup.rankBar);
    localImage1.setSize(localImage1.getWidth(), localImage1.getHeight());
    // The row's size comes from the bar region, and the vertical positions below use this height.
    setSize(localImage1.getWidth(), localImage1.getHeight());
    addActor(localImage1);
    Image localImage2;
    Label localLabel2;
    // The top three ranks get a medal image, the others a number
    if (paramPlayerInfo.rank < 4)
    {
      // Ranks 1 and 2 have their own images; any other rank below 4 gets stt3.
      if (paramPlayerInfo.rank == 1) {
        localImage2 = new Image(paramRankPopup.rankStt1);
      } else if (paramPlayerInfo.rank == 2) {
        localImage2 = new Image(paramRankPopup.rankStt2);
      } else {
        localImage2 = new Image(paramRankPopup.rankStt3);
      }
      // Medals are drawn at twice their region size, 4 from the left edge.
      localImage2.setSize(localImage2.getWidth() * 2.0F, localImage2.getHeight() * 2.0F);
      addActor(localImage2);
      localImage2.setPosition(4.0F, getHeight() / 2.0F - localImage2.getHeight() / 2.0F);
    }
    else
    {
      // Other ranks show as a number in a 66×66 centred cell, the same size as the avatar.
      localLabel2 = new Label("" + paramPlayerInfo.rank, Assets.getInstance().fontSmall);
      localLabel2.setSize(66.0F, 66.0F);
      localLabel2.setAlignment(1);
      localLabel2.setPosition(2.0F, getHeight() / 2.0F - localLabel2.getHeight() / 2.0F);
      addActor(localLabel2);
    }
    // avatar indexes Assets.avatars directly, so it must be a valid index or construction throws.
    localImage2 = new Image(Assets.getInstance().avatars[paramPlayerInfo.avatar]);
    localImage2.setSize(66.0F, 66.0F);
    localImage2.setPosition(110.0F, getHeight() / 2.0F - localImage2.getHeight() / 2.0F);
    addActor(localImage2);
    // Names longer than 20 characters are cut to the first 20 plus "...", e.g. a 25-character name
    // shows 23 characters.
    localLabel2 = new Label(paramPlayerInfo.name.length() > 20 ? paramPlayerInfo.name.substring(0, 20) + "..." : paramPlayerInfo.name, Assets.getInstance().fontSmall);
    localLabel2.setSize(66.0F, 66.0F);
    localLabel2.setAlignment(10);
    // Top-left aligned, 5 right of the avatar's right edge (getX(16)) and 10 above centre.
    localLabel2.setPosition(localImage2.getX(16) + 5.0F, getHeight() / 2.0F - localLabel2.getHeight() / 2.0F + 10.0F);
    addActor(localLabel2);
    localLabel2 = new Label(GameState.formatCoins(paramPlayerInfo.gold), Assets.getInstance().fontSmall);
    localLabel2.setSize(66.0F, 66.0F);
    localLabel2.setColor(Color.ORANGE);
    // Bottom-left aligned in the same column, 10 below centre, so the gold sits under the name.
    localLabel2.setAlignment(12);
    localLabel2.setPosition(localImage2.getX(16) + 5.0F, getHeight() / 2.0F - localLabel2.getHeight() / 2.0F - 10.0F);
    addActor(localLabel2);
  }
}
