/*
 * A full-screen window hosting LogoutPopup2, filled by showItemList with a scrollable list of
 * history entries. Each entry becomes a group holding a RemoveGroupButton background, a
 * name-or-alias label and a yellow value label. The groups go into a new table inside a new
 * vertical-only scroll pane, which is added to the popup before the window refreshes.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import auto.atm.core.Assets;
import auto.atm.model.HistoryEntry;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public final class InviteListWindow extends AccountPopupBase {
    public InviteListWindow(Window.WindowStyle style, MainGame game) {
        super(style, game);
    }

    @Override
    public final void createContent() {
        // Build a nested LogoutPopup2 as content
        this.content = new LogoutPopup2(this.game, this);
    }

    /**
     * Rebuilds the list from scratch: copies entries into the popup, then creates a fresh table
     * and scroll pane and adds the pane to the popup.
     */
    public final void showItemList(ArrayList<HistoryEntry> entries) {
        LogoutPopup2 popup = (LogoutPopup2) this.content;
        // Clearing before adding makes the popup's list equal the argument, so repeated calls
        // don't pile up entries.
        popup.entries.clear();
        popup.entries.addAll(entries);

        popup.game.trackScrollPane(popup.scrollPane);

        // Set to the entry count, one past the last row index.
        popup.entryCount = entries.size();

        Group[] groups = new Group[entries.size()];
        Table table = new Table();
        table.align(10);

        for (int i = 0; i < entries.size(); i++) {
            final HistoryEntry entry = entries.get(i);
            table.row();
            groups[i] = new Group();

            // Full-width selectable row background
            SelectableItem rowBg = new RemoveGroupButton(popup, "", popup.textureRegion, entry, groups, i, table);
            // Each button holds the shared groups array, its own index and the table.
            rowBg.setSize(popup.getWidth() - 40.0F, rowBg.getHeight() + 10.0F);
            groups[i].addActor(rowBg);

            // Item name (left side, truncated to 13 chars)
            Label nameLabel = new Label(entry.name + "", Assets.getInstance().itemFont);
            String displayName;
            // A non-empty alias replaces the name. Text over 13 characters is cut to 13 plus
            // "...", so a 20-character name shows as 16 characters.
            if (entry.alias.equals("")) {
                displayName = entry.name.length() > 13 ? entry.name.substring(0, 13) + "..." : entry.name;
            } else {
                displayName = entry.alias.length() > 13 ? entry.alias.substring(0, 13) + "..." : entry.alias;
            }
            nameLabel.setText(displayName);
            groups[i].addActor(nameLabel);
            // Example: a 400-wide row gives a name label from x 10 to 230 and a value label 180
            // wide from x 210 to 390, so the two meet in a 20-wide band near the middle.
            nameLabel.setSize(rowBg.getWidth() / 2.0F + 20.0F, rowBg.getHeight());
            nameLabel.setAlignment(8);
            nameLabel.setPosition(10.0F, 0.0F);
            // Labels take no touches, so a tap anywhere on a row reaches the RemoveGroupButton
            // beneath it.
            nameLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);

            // Item value (right side, yellow)
            Label valueLabel = new Label(entry.value, Assets.getInstance().itemFont);
            valueLabel.setColor(Color.YELLOW);
            groups[i].addActor(valueLabel);
            valueLabel.setSize(rowBg.getWidth() / 2.0F - 20.0F, rowBg.getHeight());
            valueLabel.setAlignment(16);
            valueLabel.setPosition(rowBg.getWidth() - valueLabel.getWidth() - 10.0F, 0.0F);
            valueLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);

            // The group is 2 taller than the row, which leaves a small gap between rows in the
            // table.
            groups[i].setSize(rowBg.getWidth(), rowBg.getHeight() + 2.0F);
            table.add(groups[i]);
        }

        // A new pane wraps the new table on every call.
        popup.scrollPane = new ScrollPane(table, Assets.getInstance().scrollPaneStyle);
        // Only vertical scrolling is allowed.
        popup.scrollPane.setScrollingDisabled(true, false);
        // The pane's height leaves 220 of the popup's height, with its bottom at 110.
        popup.scrollPane.setSize(popup.getWidth() - 40.0F, popup.getHeight() - 220.0F);
        // getX(1) reads the background's centre x, so subtracting half the pane's width centres
        // the pane horizontally on the background.
        popup.scrollPane.setPosition(
            popup.background.getX(1) - popup.scrollPane.getWidth() / 2.0F,
            110.0F
        );
        popup.addActor(popup.scrollPane);
        this.refresh();
    }
}
