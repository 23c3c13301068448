/*
 * Transfer tab content: an ID field and an amount field, each opening the shared keyboard when
 * clicked, plus history, confirm and cancel buttons. ConfirmButton2 reads and validates the two
 * fields and sends the transfer, while CancelButton clears them. Any visibility change also clears
 * them, and AgentDialog.selectTab changes that visibility on every tab switch.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.widget.InputField;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

public final class TransferPanel extends Group {

final AgentDialog owner;

private SelectableItem historyButton;
InputField idField, goldField;
private Label idLabel, goldLabel;
private SelectableItem okButton, cancelButton;

public TransferPanel(final AgentDialog screen) {
	super();
	owner = screen;
	// Matches the other panels, so they all fill the same area at (455, 88).
	setSize(1384, 808);

	historyButton = new HistoryButton(this, "btn_LSchuyentien", screen);
	addActor(historyButton);
	// Centred horizontally, with its top 30 px below the panel's top.
	historyButton.setPosition(getWidth() / 2 - historyButton.getWidth() / 2, getHeight() - historyButton.getHeight() - 30);

	idField = new InputField("", Assets.getInstance().inputFont);
	// idField is flagged as not the last field and gets goldField as its next field below;
	// goldField keeps its defaults.
	idField.setFinalField(false);
	goldField = new InputField("", Assets.getInstance().inputFont);

	// link
	idField.nextField = goldField;

	// Clicking a field opens the shared on-screen keyboard bound to that field.
	idField.addListener(new ConfirmTransferListener(this, screen));
	goldField.addListener(new AmountFieldListener(this, screen));

	idField.setSize(675, 78);
	goldField.setSize(idField.getWidth(), idField.getHeight());

	// The panel's centre is (692, 404), so idField sits at x 354.5, y 487, and goldField sits 70
	// px below it at y 339.
	idField.setPosition(getWidth() / 2 - idField.getWidth() / 2, getHeight() / 2 + idField.getHeight() + 5);
	goldField.setPosition(idField.getX(), idField.getY() - goldField.getHeight() - 70);

	addActor(idField);
	addActor(goldField);

	idLabel = new Label("ID: ", Assets.getInstance().textFont);
	idLabel.setColor(Color.valueOf("1dd2ff"));
	idLabel.setSize(idField.getWidth(), idField.getHeight());
	idLabel.setAlignment(8);
	// getY(2) is the field's top edge. The label is as tall as the field and left-aligned
	// (Align.left, 8), so it sits mostly above the field and overlaps its top by 3 px.
	idLabel.setPosition(idField.getX() + 2, idField.getY(2) - 3);
	addActor(idLabel);

	goldLabel = new Label("Số Gold: ", Assets.getInstance().textFont);
	goldLabel.setColor(Color.valueOf("1dd2ff"));
	goldLabel.setSize(goldField.getWidth(), goldField.getHeight());
	goldLabel.setAlignment(8);
	goldLabel.setPosition(goldField.getX() + 2, goldField.getY(2) - 3);
	addActor(goldLabel);

	/* button */
	okButton = new ConfirmButton2(this, "btn_dongy", screen);
	addActor(okButton);
	cancelButton = new CancelButton(this, "btn_huybo", screen);
	addActor(cancelButton);

	// OK's right edge is 10 px left of centre and cancel starts 30 px right of centre; both are 80
	// px up.
	okButton.setPosition(getWidth() / 2 - okButton.getWidth() - 10, 80);

	cancelButton.setPosition(getWidth() / 2 + 30, okButton.getY());
}

@Override
public final void setVisible(boolean visible) {
	// Clearing runs on hide as well as show, so typed values never survive a tab switch.
	super.setVisible(visible);
	// clear
	idField.setText("");
	goldField.setText("");
}

}
