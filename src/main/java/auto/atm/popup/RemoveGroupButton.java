package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.model.HistoryEntry;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class RemoveGroupButton extends SelectableItem {

final LogoutPopup2 owner;
final HistoryEntry texture;
final Group[] itemss;
/**
 * The same index selects the group that is removed both from the game and from the table rows.
 */
final int i;
final Table rows;

RemoveGroupButton(LogoutPopup2 owner, String title, TextureRegion face, HistoryEntry texture, final Group items[], final int i, final Table rows) {
	super(title, face);
	this.owner = owner;
	this.texture = texture;
	this.itemss = items;
	this.i = i;
	this.rows = rows;
}

@Override
public final void onActivate() {
	// Invites the entry's player, then drops the entry from the list and its group from the table
	// row. The count is decremented before the check below, so a count already at zero or below
	// also closes.
	ResourceUtil.invite(this.texture.key);
	this.owner.entries.remove(this.texture);
	this.owner.entryCount--;
	this.rows.removeActor(this.itemss[this.i]);
	// close once the last entry is gone
	if (this.owner.entryCount <= 0) {
		this.owner.host.close();
	}
}

}
