/*
 * One stake level in the McPopup list. It is a hidden highlight image from the btn_mc region, with
 * a centred label on top showing the formatted gold or, for 0, an all-levels text. A
 * McOptionClickListener on the group applies the level when clicked.
 */
package auto.atm.lobby;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.game.GameState;
import auto.atm.core.Assets;

public final class McOption
  extends Group
{
  final LobbyScreen screen;
  Image highlight;
  Label goldLabel;
  /**
   * Stake level this option selects; 0 stands for no level filter.
   */
  long gold;
  
  public McOption(LobbyScreen paramLobbyScreen, long paramLong, McPopup paramMcPopup)
  {
    super();
    this.screen = paramLobbyScreen;
    this.gold = paramLong;
    this.highlight = new Image(Assets.getInstance().atlas.findRegion("btn_mc"));
    // The group takes the highlight's size, so the label and the click area match it.
    setSize(this.highlight.getWidth(), this.highlight.getHeight());
    addActor(this.highlight);
    // Hidden until setHighlighted(true) marks this option as the current pick.
    this.highlight.setVisible(false);
    this.goldLabel = new Label(paramLong == 0L ? "Tất cả mức cược" : GameState.formatGroup(this.gold) + " Gold", Assets.getInstance().fontMedium);
    this.goldLabel.setSize(this.highlight.getWidth(), this.highlight.getHeight());
    this.goldLabel.setAlignment(1);
    addActor(this.goldLabel);
    addListener(new McOptionClickListener(this, paramLobbyScreen, paramMcPopup));
  }
  
  public final void setHighlighted(boolean paramBoolean)
  {
    this.highlight.setVisible(paramBoolean);
  }
}
