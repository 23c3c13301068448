/*
 * Runnable posted by MessagePopup2.showMessage; when the app runs it, it writes the stored text
 * into the popup's message label.
 */
package auto.atm.popup;

final class SetMessageTask implements Runnable {
   final MessagePopup2 owner;
   final String text;

   SetMessageTask(MessagePopup2 owner, String text) {
      this.owner = owner;
      this.text = text;
   }

   @Override
   public final void run() {
      this.owner.messageLabel.setText(this.text);
   }
}
