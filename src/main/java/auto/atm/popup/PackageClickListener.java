/*
 * Callback for a reward package tile: when Constants.confirmed is true, it requests an exchange
 * using the tile's rewardItem id and gold amount.
 */
package auto.atm.popup;

import auto.atm.config.Constants;
import auto.atm.core.Callback;
import auto.atm.util.ResourceUtil;

final class PackageClickListener implements Callback {
 final PackageItemButton item;

 PackageClickListener(PackageItemButton packageitembutton) {
  super();
  item = packageitembutton;
 }

 @Override
 public final void execute() {
  if (Constants.confirmed) {
   ResourceUtil.requestExchange(item.rewardItem.id, item.rewardItem.gold);
  }
 }
}
