/*
 * Click listener on RankBoard's full-screen background. A click anywhere outside the frame runs
 * the base ClickListener handling and then hides the board. Because visibility is the board's only
 * state, the next toggle opens it again.
 */
package auto.atm.lobby;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class RankBoardCloseListener
  extends ClickListener
{
  final LobbyPanel screen;
  final RankBoard board;
  
  RankBoardCloseListener(RankBoard paramRankBoard, LobbyPanel paramLobbyPanel)
  {
    this.board = paramRankBoard;
    this.screen = paramLobbyPanel;
  }
  
  @Override
  public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2)
  {
    super.clicked(paramInputEvent, paramFloat1, paramFloat2);
    this.board.hide();
  }
}
