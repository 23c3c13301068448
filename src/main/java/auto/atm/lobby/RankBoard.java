/*
 * Leaderboard overlay for LobbyPanel. A full-screen background closes it on click through
 * RankBoardCloseListener. A centred popup_xephang frame holds a title label and a vertical scroll
 * pane around rankTable. The rank bar and the three medal regions are loaded into fields. It is
 * shown by setVisible(true) and hidden by hide(), so visibility is its only open state.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class RankBoard
  extends Group
{
  final LobbyPanel screen;
  TextureRegion rankBar;
  TextureRegion rankStt1;
  TextureRegion rankStt2;
  TextureRegion rankStt3;
  /**
   * align(10) is Align.top | Align.left, so rows stack from the top-left corner.
   */
  public Table rankTable;
  private ScrollPane rankScroll;
  
  public RankBoard(LobbyPanel paramLobbyPanel)
  {
    super();
    this.screen = paramLobbyPanel;
    Image localImage1 = new Image(Assets.getInstance().atlas.findRegion("nenpopup"));
    localImage1.addListener(new RankBoardCloseListener(this, paramLobbyPanel));
    localImage1.setSize(MainGame.width, MainGame.height);
    addActor(localImage1);
    Image localImage2 = new Image(Assets.getInstance().atlas.findRegion("popup_xephang"));
    setSize(MainGame.width, MainGame.height);
    addActor(localImage2);
    // Centres the frame horizontally and places its bottom 55 above the group's bottom.
    localImage2.setPosition(MainGame.width / 2 - localImage2.getWidth() / 2.0F, 55.0F);
    setSize(MainGame.width, MainGame.height);
    // setOrigin(1) puts the origin at the centre, so scale or rotation actions pivot there.
    setOrigin(1);
    this.rankBar = Assets.getInstance().atlas.findRegion("bar_xephang");
    this.rankStt1 = Assets.getInstance().atlas.findRegion("stt1");
    this.rankStt2 = Assets.getInstance().atlas.findRegion("stt2");
    this.rankStt3 = Assets.getInstance().atlas.findRegion("stt3");
    Label localLabel = new Label("BẢNG XẾP HẠNG", Assets.getInstance().fontTitle);
    localLabel.setColor(Color.valueOf("feffb5"));
    addActor(localLabel);
    localLabel.setSize(localImage2.getWidth(), 80.0F);
    localLabel.setAlignment(1);
    // The title spans the frame's width, and its top sits 10 below the frame's top: y = frame top
    // − 80 − 10.
    localLabel.setPosition(localImage2.getX(), localImage2.getY(2) - localLabel.getHeight() - 10.0F);
    this.rankTable = new Table();
    this.rankTable.align(10);
    this.rankScroll = new ScrollPane(this.rankTable);
    // Horizontal scrolling is off and vertical scrolling on.
    this.rankScroll.setScrollingDisabled(true, false);
    this.rankScroll.setSize(702.0F, 785.0F);
    // The 702×785 pane is centred on the frame horizontally and starts 55 above the frame's
    // bottom.
    this.rankScroll.setPosition(localImage2.getX(1) - this.rankScroll.getWidth() / 2.0F, localImage2.getY() + 55.0F);
    this.rankScroll.debug();
    addActor(this.rankScroll);
  }
  
  /**
   * Hides the board; ToggleListButton reads the visibility to know whether it is open.
   */
  public final void hide()
  {
    setVisible(false);
  }
}
