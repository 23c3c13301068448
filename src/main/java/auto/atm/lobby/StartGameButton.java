package auto.atm.lobby;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

final class StartGameButton
  extends SelectableItem
{
  final LobbyPanel screen;
  final MainGame menu;
  
  StartGameButton(LobbyPanel paramLobbyPanel, String paramString, MainGame paramGame)
  {
    super(paramString);
    this.screen = paramLobbyPanel;
    this.menu = paramGame;
  }
  
  @Override
  public final void onActivate()
  {
    GameState.getInstance().loadExchangeCards();
    GameState.getInstance().loadExchangeItems();
    // The exchange dialog opens only when at least one item and one card are listed. Otherwise the
    // exchange notice is shown.
    if ((GameState.getInstance().exchangeItems.size() > 0) && (GameState.getInstance().exchangeCards.size() > 0))
    {
      this.menu.exchangeDialog.open();
      this.menu.waitingDialog.open();
    }
    else
    {
      ResourceUtil.showExchangeNotice();
    }
  }
}
