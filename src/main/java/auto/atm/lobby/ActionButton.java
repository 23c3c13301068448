/*
 * A lobby button that acts on the entry of codes at index. A value of -1 only sets a message in
 * the message dialog. A value of 10 opens the waiting dialog and the taiXiu window, then calls
 * ResourceUtil.leaveTable. Any other value opens the waiting dialog and sends a type-8 packet
 * carrying that code as a single byte.
 */
package auto.atm.lobby;

import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.io.IOException;

final class ActionButton
  extends SelectableItem
{
  final LobbyPanel screen;
  /**
   * Shared code table; this button reads only the slot at index, which must be in range or
   * onActivate throws an ArrayIndexOutOfBoundsException.
   */
  final int[] codes;
  final int index;
  
  ActionButton(LobbyPanel paramLobbyPanel, TextureRegion paramTextureRegion, int[] paramArrayOfInt, int paramInt)
  {
    super(paramTextureRegion);
    this.screen = paramLobbyPanel;
    this.codes = paramArrayOfInt;
    this.index = paramInt;
  }
  
  @Override
  public final void onActivate()
  {
    if (this.codes[this.index] == -1)
    {
      this.screen.game.messageDialog.setMessage("Game đang phát triển!");
    }
    else if (this.codes[this.index] == 10)
    {
      this.screen.game.waitingDialog.open();
      this.screen.game.taiXiuWindow.open();
      ResourceUtil.leaveTable();
    }
    else
    {
      this.screen.game.waitingDialog.open();
      // Send the selected game code to the server
      byte b = (byte)this.codes[this.index];
      Packet localPacket = new Packet((byte)8);
      try
      {
        localPacket.out.writeByte(b);
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
      }
      // The packet is sent whether or not the write above threw.
      NetworkClient.getInstance().send(localPacket);
    }
  }
}
