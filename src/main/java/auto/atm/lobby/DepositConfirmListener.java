/*
 * Callback given to the confirm dialog by TableRowClickListener. When run, it opens the deposit
 * dialog only while Constants.depositEnabled is true, and otherwise does nothing.
 */
package auto.atm.lobby;

import auto.atm.config.Constants;
import auto.atm.core.Callback;

final class DepositConfirmListener
  implements Callback
{
  final TableRowClickListener listener;
  
  DepositConfirmListener(TableRowClickListener paramTableRowClickListener)
  {
    this.listener = paramTableRowClickListener;
  }
  
  @Override
  public final void execute()
  {
    if (Constants.depositEnabled) {
      this.listener.row.screen.game.depositDialog.open();
    }
  }
}
