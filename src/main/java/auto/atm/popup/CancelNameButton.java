/*
 * Nothing is sent: the typed name stays in its field, and only the hosting window is removed from
 * the stage.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

/** Closes the rename window without renaming. */
final class CancelNameButton extends SelectableItem {
    final ChangeNamePopup popup;

    CancelNameButton(ChangeNamePopup popup, String region) {
        super(region);
        this.popup = popup;
    }

    @Override
    public final void onActivate() {
        popup.host.close();
    }
}
