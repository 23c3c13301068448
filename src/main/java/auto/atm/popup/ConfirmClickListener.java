/*
 * Callback for the phone-card confirm action: when Constants.confirmed is true, it asks
 * ResourceUtil to exchange the top-up tab's selectedItem, sending its id and gold amount.
 */
package auto.atm.popup;

import auto.atm.config.Constants;
import auto.atm.core.Callback;
import auto.atm.util.ResourceUtil;

final class ConfirmClickListener implements Callback {
 final ConfirmButton dialog;

 ConfirmClickListener(ConfirmButton confirmbutton) {
  super();
  dialog = confirmbutton;
 }

 @Override
 public final void execute() {
  if (Constants.confirmed) {
   ResourceUtil.requestExchange(dialog.topUpGroup.selectedItem.id, dialog.topUpGroup.selectedItem.gold);
  }
 }
}
