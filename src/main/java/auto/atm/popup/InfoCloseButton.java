/*
 * Close icon of the info popup; activating it closes the popup through its host.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class InfoCloseButton extends SelectableItem {
   final InfoPopup owner;

   InfoCloseButton(InfoPopup owner, String regionName) {
      super(regionName);
      this.owner = owner;
   }

   @Override
   public final void onActivate() {
      this.owner.host.close();
   }
}
