package auto.atm.lobby;

import auto.atm.core.Game;
import auto.atm.widget.SelectableItem;

final class ToggleListButton
  extends SelectableItem
{
  final Game menu;
  final LobbyPanel screen;
  
  ToggleListButton(LobbyPanel paramLobbyPanel, String paramString, Game paramGame)
  {
    super(paramString);
    this.screen = paramLobbyPanel;
    this.menu = paramGame;
  }
  
  @Override
  public final void onActivate()
  {
    // screen.selected tracks whether the board is showing. Opening also requires at least one
    // seat; otherwise a press does nothing.
    if (this.screen.selected) {
      this.screen.rankBoard.hide();
    } else if (this.menu.session.seats.size() > 0) {
      RankBoard localRankBoard = this.screen.rankBoard;
      localRankBoard.screen.selected = true;
      localRankBoard.setVisible(true);
    }
  }
}
