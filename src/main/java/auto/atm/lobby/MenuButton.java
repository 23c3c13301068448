package auto.atm.lobby;

import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

final class MenuButton
  extends SelectableItem
{
  final LobbyPanel screen;
  
  MenuButton(LobbyPanel paramLobbyPanel, String paramString)
  {
    super(paramString);
    this.screen = paramLobbyPanel;
  }
  
  @Override
  public final void onActivate()
  {
    // Hides the bank dialog unless GameState mode is 10.
    if (GameState.getInstance().mode != 10) {
      this.screen.game.bankDialog.hide();
    }
  }
}
