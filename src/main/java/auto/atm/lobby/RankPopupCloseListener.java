package auto.atm.lobby;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

/**
 * Closes the rank popup when its full-screen backdrop is clicked. The base click handling runs
 * first.
 */
final class RankPopupCloseListener
  extends ClickListener
{
  final LobbyScreen screen;
  final RankPopup popup;
  
  RankPopupCloseListener(RankPopup paramRankPopup, LobbyScreen paramLobbyScreen)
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
