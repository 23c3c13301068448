/*
 * Account window that lists card history. createContent builds a TransactionHistoryPopup.
 * showHistory turns each CardHistoryEntry into a row Group with a background and five centred
 * labels, then calls refresh. Rows take their size from the thongtin_LSCT region, and each label
 * is placed at the right edge of the one before it, so the columns sit edge to edge. showHistory
 * casts content to that popup, so it depends on createContent having assigned it.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import auto.atm.game.GameState;
import auto.atm.core.Assets;
import auto.atm.model.CardHistoryEntry;

import java.util.ArrayList;

public final class TransferHistoryWindow extends AccountPopupBase {
    public TransferHistoryWindow(Window.WindowStyle style, MainGame game) {
        super(style, game);
    }

    @Override
    public final void createContent() {
        // Build a nested TransactionHistoryPopup as content
        this.content = new TransactionHistoryPopup(this.game, this);
    }

    /**
     * Same row layout as RewardExchangeWindow with other column widths: 109, 399, 393, 425 and
     * 396, totalling 1722. The table is cleared first, so each call replaces the rows rather than
     * appending.
     */
    public final void showHistory(ArrayList<CardHistoryEntry> entries) {
        TransactionHistoryPopup popup = (TransactionHistoryPopup) this.content;
        // The table is cleared before the list is read, so a null list leaves the table empty and
        // then throws.
        popup.table.clear();

        // An empty list adds no rows but still reaches the refresh at the end.
        for (int i = 0; i < entries.size(); i++) {
            CardHistoryEntry entry = entries.get(i);

            Group row = new Group();
            Image rowBg = new Image(Assets.getInstance().atlas.findRegion("thongtin_LSCT"));
            row.setSize(rowBg.getWidth(), rowBg.getHeight() + 10.0F);
            row.addActor(rowBg);
            rowBg.setX(1.5F);

            // Column 1: row number
            Label numberLabel = new Label((i + 1) + "", Assets.getInstance().smallFont);
            row.addActor(numberLabel);
            numberLabel.setSize(109.0F, rowBg.getHeight());
            numberLabel.setAlignment(1);
            // getX(16) is the right edge (Align.right). Starting at 1.5, the columns begin at 1.5,
            // 110.5, 509.5, 902.5 and 1327.5 and end at 1723.5.
            numberLabel.setPosition(rowBg.getX(), rowBg.getY());

            // Column 2: code
            Label codeLabel = new Label(entry.code + "", Assets.getInstance().smallFont);
            // entry.code is joined with an empty string so that any value type becomes label text.
            row.addActor(codeLabel);
            codeLabel.setSize(399.0F, numberLabel.getHeight());
            codeLabel.setAlignment(1);
            codeLabel.setPosition(numberLabel.getX(16), numberLabel.getY());
            codeLabel.setWrap(true);

            // Column 3: amount (with +/- sign)
            Label amountLabel = new Label(
                entry.amount >= 0L ? "+" + GameState.formatGroup(entry.amount) : "-" + GameState.formatGroup(-entry.amount),
                Assets.getInstance().smallFont
            );
            // Zero counts as positive and gets "+"; -1500 is shown as "-" followed by
            // formatGroup(1500).
            row.addActor(amountLabel);
            amountLabel.setSize(393.0F, numberLabel.getHeight());
            amountLabel.setAlignment(1);
            amountLabel.setPosition(codeLabel.getX(16), numberLabel.getY());
            amountLabel.setWrap(true);

            // Split timestamp into date and time parts
            String time = "";
            String date = "";
            // A timestamp with no space leaves both time and date blank; only the first two parts
            // are used.
            String[] parts = entry.timestamp.split(" ");
            // split(" ") is a regex split that drops trailing empty parts. Two spaces in a row
            // leave the time blank, and a leading space leaves the date blank.
            if (parts.length > 1) {
                time = parts[1];
                date = parts[0];
            }

            // Column 4: date
            Label timeLabel = new Label(date, Assets.getInstance().smallFont);
            row.addActor(timeLabel);
            timeLabel.setSize(425.0F, numberLabel.getHeight());
            timeLabel.setAlignment(1);
            timeLabel.setPosition(amountLabel.getX(16), numberLabel.getY());
            timeLabel.setWrap(true);

            // Column 5: time
            Label dateLabel = new Label(time, Assets.getInstance().smallFont);
            row.addActor(dateLabel);
            dateLabel.setSize(396.0F, numberLabel.getHeight());
            dateLabel.setAlignment(1);
            dateLabel.setPosition(timeLabel.getX(16), numberLabel.getY());
            dateLabel.setWrap(true);

            // Add row to table
            popup.table.add(row);
            // row() after each add starts a new table line, so every entry gets its own line.
            popup.table.row();
        }

        // Refresh runs once, after all rows are added.
        this.refresh();
    }
}
