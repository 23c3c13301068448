/*
 * Confirm button of the message popup: it runs the popup's callback, if one is set, then closes
 * the popup.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class MessageOkButton extends SelectableItem {
   final MessagePopup2 owner;

   MessageOkButton(MessagePopup2 owner, String regionName) {
      super(regionName);
      this.owner = owner;
   }

   @Override
   public final void onActivate() {
      // The callback is optional; with none set the button only closes.
      if(this.owner.callback != null) {
         this.owner.callback.execute();
      }

      // Closing comes after the callback, whether or not one ran.
      this.owner.host.close();
   }
}
