/*
 * Drop-down for choosing a stake level in the lobby. A full-screen background closes it when
 * clicked, and cancelButton (an McToggleButton) opens and closes it. cancelImage covers that
 * button until a level is picked. The mc frame sits just above the button and holds a scroll pane
 * around listTable. McOptionClickListener updates selectedOption and the button label. The group's
 * own size is the button's, so the frame and list reach outside its bounds.
 */
package auto.atm.lobby;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.core.Assets;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class McPopup
  extends Group
{
  public Image background = new Image(Assets.getInstance().atlas.findRegion("nenpopup"));
  public SelectableItem cancelButton;
  public Image cancelImage;
  public Table listTable;
  public final LobbyScreen screen;
  public McOption selectedOption;
  /**
   * Open flag: McToggleButton flips it and hide clears it, and it is kept apart from the actors'
   * visibility.
   */
  boolean opened = false;
  Image mcImage;
  ScrollPane listScroll;
  
  public McPopup(LobbyScreen paramLobbyScreen)
  {
    super();
    this.screen = paramLobbyScreen;
    this.background.setSize(MainGame.width, MainGame.height);
    this.background.addListener(new McPopupCloseListener(this, paramLobbyScreen));
    addActor(this.background);
    this.cancelButton = new McToggleButton(this, "", Assets.getInstance().atlas.findRegion("btn_huycai"), Assets.getInstance().fontBase, Color.WHITE, paramLobbyScreen);
    setSize(this.cancelButton.getWidth(), this.cancelButton.getHeight());
    addActor(this.cancelButton);
    this.cancelImage = new Image(Assets.getInstance().atlas.findRegion("btn_huycai"));
    this.cancelImage.setTouchable(Touchable.disabled);
    this.cancelImage.setVisible(true);
    addActor(this.cancelImage);
    this.mcImage = new Image(Assets.getInstance().atlas.findRegion("popup_mc"));
    addActor(this.mcImage);
    // Centres the frame on the button horizontally and rests its bottom on the button's top edge;
    // getX(1) is the centre and getY(2) the top.
    this.mcImage.setPosition(this.cancelButton.getX(1) - this.mcImage.getWidth() / 2.0F, this.cancelButton.getY(2));
    this.listTable = new Table();
    this.listTable.align(1);
    this.listScroll = new ScrollPane(this.listTable);
    // The list is inset 30 in width and 45 in height, e.g. a 400×300 frame gives a 370×255 list.
    this.listScroll.setSize(this.mcImage.getWidth() - 30.0F, this.mcImage.getHeight() - 45.0F);
    // Centred on the frame horizontally, with its top 15 below the frame's top edge.
    this.listScroll.setPosition(this.mcImage.getX(1) - this.listScroll.getWidth() / 2.0F, this.mcImage.getY(2) - this.listScroll.getHeight() - 15.0F);
    addActor(this.listScroll);
    // Starts closed; hide leaves the button and cancelImage visible.
    hide();
  }
  
  public final void hide()
  {
    this.mcImage.setVisible(false);
    this.listScroll.setVisible(false);
    this.background.setVisible(false);
    this.opened = false;
  }
}
