/*
 * Close icon for the message popup; activating it closes the popup through its host.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class MessageCloseButton extends SelectableItem {
   final MessagePopup2 owner;

   MessageCloseButton(MessagePopup2 owner, String regionName) {
      super(regionName);
      this.owner = owner;
   }

   @Override
   public final void onActivate() {
      this.owner.host.close();
   }
}
