package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

final class ToggleListButton
  extends SelectableItem
{
  final MainGame menu;
  final LobbyPanel screen;
  
  ToggleListButton(LobbyPanel paramLobbyPanel, String paramString, MainGame paramGame)
  {
    super(paramString);
    this.screen = paramLobbyPanel;
    this.menu = paramGame;
  }
  
  @Override
  public final void onActivate()
  {
    // rankBoard.isVisible() tells whether the board is showing. Opening also requires at least one
    // top player; otherwise a press does nothing.
    if (this.screen.rankBoard.isVisible()) {
      this.screen.rankBoard.hide();
    } else if (GameState.getInstance().topPlayers.size() > 0) {
      RankPopup localRankBoard = this.screen.rankBoard;
      localRankBoard.setVisible(true);
    }
  }
}
