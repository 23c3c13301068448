/*
 * Click listener on RankPopup's full-screen background. A click anywhere on it runs the base
 * ClickListener handling and then hides the popup. The popup's visibility is the only open flag,
 * so nothing else needs resetting.
 */
package auto.atm.lobby;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.ui.lobby.widget.BaseScreen;

final class RankPopupCloseListener
  extends ClickListener
{
  final BaseScreen screen;
  final RankPopup popup;
  
  RankPopupCloseListener(RankPopup paramRankPopup, BaseScreen paramLobbyScreen)
  {
    this.popup = paramRankPopup;
    this.screen = paramLobbyScreen;
  }
  
  @Override
  public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2)
  {
    super.clicked(paramInputEvent, paramFloat1, paramFloat2);
    this.popup.hide();
  }
}
