/*
 * Agent panel button that passes the stored contact phone number to the platform's copyText.
 */
package auto.atm.popup;

import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

final class CopyContactButton extends SelectableItem {

final AgentInfoPanel panel;
final AgentDialog screen;

CopyContactButton(final AgentInfoPanel panel, final String title, final AgentDialog screen) {
	super(title);
	this.panel = panel;
	this.screen = screen;
}

@Override
public final void onActivate() {
	// A null or empty number is skipped, so nothing is copied.
	if (GameState.getInstance().contact.phone != null && GameState.getInstance().contact.phone.length() > 0) {
		panel.screen.game.platform.copyText(GameState.getInstance().contact.phone);
	}
}

}
