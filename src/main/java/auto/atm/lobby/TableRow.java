/*
 * One row in the lobby's table list, built from a TableData and its list position. On a background
 * bar it lays out, left to right: the table name, a lock icon when locked is 1, the stake and the
 * required gold each followed by a gold icon, and a PlayerCount of players out of maxPlayers. Only
 * the bar and the row itself take touches, and a TableRowClickListener on the row handles joining.
 * The x positions are chained from each label's right edge, so changing one width shifts
 * everything after it.
 */
package auto.atm.lobby;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.game.GameState;
import auto.atm.model.TableData;
import auto.atm.core.Assets;
import auto.atm.widget.PlayerCount;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

final class TableRow
  extends Group
{
  private Label nameLabel;
  private Image lockIcon;
  private Label minGoldLabel;
  private Label maxGoldLabel;
  private PlayerCount stakeSelector;
  final LobbyScreen screen;
  
  public TableRow(LobbyScreen paramLobbyScreen, TableData paramTableData, int paramInt)
  {
    super();
    this.screen = paramLobbyScreen;
    // Rows alternate between two background bars
    Image localImage1 = new Image(paramInt % 2 == 0 ? paramLobbyScreen.barSelected : paramLobbyScreen.barHighlight);
    addActor(localImage1);
    setSize(localImage1.getWidth(), localImage1.getHeight());
    // The bar and the group share one size, so this centring leaves the bar at 0,0.
    localImage1.setPosition(getWidth() / 2.0F - localImage1.getWidth() / 2.0F, getHeight() / 2.0F - localImage1.getHeight() / 2.0F);
    this.nameLabel = new Label("Bàn " + paramTableData.id, Assets.getInstance().fontTitle);
    addActor(this.nameLabel);
    this.nameLabel.setSize(480.0F, getHeight());
    this.nameLabel.setAlignment(1);
    this.nameLabel.setPosition(0.0F, 0.0F);
    // Labels and icons are not touchable, so presses land on the bar or the row and reach the
    // row's listener.
    this.nameLabel.setTouchable(Touchable.disabled);
    this.lockIcon = new Image(Assets.getInstance().atlas.findRegion("khoa"));
    this.lockIcon.setSize(this.lockIcon.getWidth() * 2.0F, this.lockIcon.getHeight() * 2.0F);
    this.lockIcon.setTouchable(Touchable.disabled);
    // The icon is always created and positioned, but only added to the row when locked is 1.
    if (paramTableData.locked == 1) {
      addActor(this.lockIcon);
    }
    this.lockIcon.setPosition(10.0F, getHeight() / 2.0F - this.lockIcon.getHeight() / 2.0F);
    Image localImage2 = new Image(Assets.getInstance().atlas.findRegion("gold"));
    localImage2.setTouchable(Touchable.disabled);
    localImage2.setSize(localImage2.getWidth() * 1.6F, localImage2.getHeight() * 1.6F);
    addActor(localImage2);
    // This label shows the table's stake, formatted with GameState.formatGroup.
    this.minGoldLabel = new Label(GameState.formatGroup(paramTableData.stake), Assets.getInstance().fontTitle);
    this.minGoldLabel.setColor(Color.YELLOW);
    addActor(this.minGoldLabel);
    this.minGoldLabel.setSize(340.0F, this.nameLabel.getHeight());
    this.minGoldLabel.setAlignment(1);
    // Starts at the name label's right edge, x 480.
    this.minGoldLabel.setPosition(this.nameLabel.getX(16), this.nameLabel.getY());
    this.minGoldLabel.setTouchable(Touchable.disabled);
    // layout() runs now so getGlyphLayout() gives the text width needed to place the icon.
    this.minGoldLabel.layout();
    // The icon goes 5 past the end of the centred text, e.g. centre 650 (480 + 340/2) and text
    // width 100 give x 705, and 1 below the vertical centre.
    localImage2.setPosition(this.minGoldLabel.getX(1) + this.minGoldLabel.getGlyphLayout().width / 2.0F + 5.0F, getHeight() / 2.0F - localImage2.getHeight() / 2.0F - 1.0F);
    localImage2 = new Image(Assets.getInstance().atlas.findRegion("gold"));
    localImage2.setSize(localImage2.getWidth() * 1.6F, localImage2.getHeight() * 1.6F);
    localImage2.setTouchable(Touchable.disabled);
    addActor(localImage2);
    // This label shows requiredGold.
    this.maxGoldLabel = new Label(GameState.formatGroup(paramTableData.requiredGold), Assets.getInstance().fontTitle);
    this.maxGoldLabel.setColor(Color.YELLOW);
    addActor(this.maxGoldLabel);
    this.maxGoldLabel.setSize(360.0F, this.nameLabel.getHeight());
    this.maxGoldLabel.setAlignment(1);
    // Starts 25 past the stake label's right edge: 480 + 340 + 25 = 845, so its centre is 845 +
    // 180 = 1025.
    this.maxGoldLabel.setPosition(this.minGoldLabel.getX(16) + 25.0F, this.minGoldLabel.getY());
    this.maxGoldLabel.setTouchable(Touchable.disabled);
    this.maxGoldLabel.layout();
    localImage2.setPosition(this.maxGoldLabel.getX(1) + this.maxGoldLabel.getGlyphLayout().width / 2.0F + 5.0F, getHeight() / 2.0F - localImage2.getHeight() / 2.0F - 1.0F);
    this.stakeSelector = new PlayerCount(paramTableData.players, paramTableData.maxPlayers);
    // Centres the player count 410 past the required-gold label's right edge, i.e. at x 845 + 360
    // + 410 = 1615.
    this.stakeSelector.setPosition(this.maxGoldLabel.getX(16) + 410.0F - this.stakeSelector.getWidth() / 2.0F, getHeight() / 2.0F - this.stakeSelector.getHeight() / 2.0F);
    addActor(this.stakeSelector);
    addListener(new TableRowClickListener(this, paramLobbyScreen, paramTableData));
  }
}
