/*
 * Close icon of the notice popup; activating it closes the popup through its host.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class TabCloseButton extends SelectableItem {
   final TabPopup owner;

   TabCloseButton(TabPopup owner, String regionName) {
      super(regionName);
      this.owner = owner;
   }

   @Override
   public final void onActivate() {
      this.owner.host.close();
   }
}
