/*
 * Account window for the reward exchange. createContent builds a RewardExchangePopup as its
 * content. open and refresh copy the player's Gold balance and ID into it and reset it to the
 * first tab, and showTransactions fills its history table. Each row is a Group holding a
 * background image and five centred labels laid side by side. Every method here casts content to
 * RewardExchangePopup, so each relies on content being the popup that createContent assigned.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import auto.atm.game.GameState;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import auto.atm.core.Assets;
import auto.atm.model.TransactionRecord;

import java.util.ArrayList;

public final class RewardExchangeWindow extends AccountPopupBase {
    public RewardExchangeWindow(Window.WindowStyle style, MainGame game) {
        super(style, game);
    }

    @Override
    public final void createContent() {
        // Build a nested RewardExchangePopup as content
        this.content = new RewardExchangePopup(this.game, this);
    }

    /**
     * Replaces all rows in the history table with one row per record, numbered from 1; an empty
     * list leaves the table empty.
     */
    public final void showTransactions(ArrayList<TransactionRecord> records) {
        // A null list throws at records.size() after the table has already been cleared.
        RewardExchangePopup popup = (RewardExchangePopup) this.content;
        ExchangeHistoryGroup historyPanel = popup.historyPanel;
        historyPanel.table.clear();

        for (int i = 0; i < records.size(); i++) {
            TransactionRecord record = records.get(i);

            Group row = new Group();
            // Every row gets a new Image sized from the thongtin_LSDT region, so all rows have the
            // same size.
            Image rowBg = new Image(Assets.getInstance().atlas.findRegion("thongtin_LSDT"));
            // The row is 10 taller than its background, which spaces consecutive rows apart.
            row.setSize(rowBg.getWidth(), rowBg.getHeight() + 10.0F);
            row.addActor(rowBg);
            rowBg.setX(1.5F);

            // Column 1: row number
            Label numberLabel = new Label((i + 1) + "", Assets.getInstance().smallFont);
            row.addActor(numberLabel);
            // Column widths 94, 475, 268, 286 and 268 add up to 1391; each column is placed from
            // the previous one's X via getX(16).
            numberLabel.setSize(94.0F, rowBg.getHeight());
            // Alignment 1 is Align.center, so each value is centred in its cell. getX(16) returns
            // the right edge (Align.right is 16), so each column starts where the previous one
            // ends.
            numberLabel.setAlignment(1);
            numberLabel.setPosition(rowBg.getX(), rowBg.getY());

            // Column 2: description
            Label descLabel = new Label(record.title, Assets.getInstance().smallFont);
            row.addActor(descLabel);
            descLabel.setSize(475.0F, numberLabel.getHeight());
            descLabel.setAlignment(1);
            // With the background at x 1.5, the columns start at 1.5, 95.5, 570.5, 838.5 and
            // 1124.5, and the last one ends at 1392.5.
            descLabel.setPosition(numberLabel.getX(16), numberLabel.getY());
            // Wrapping lets a long title break over several lines within the 475 width. The number
            // column is the only one that does not wrap.
            descLabel.setWrap(true);

            // Column 3: amount
            Label amountLabel = new Label(record.amount, Assets.getInstance().smallFont);
            row.addActor(amountLabel);
            amountLabel.setSize(268.0F, numberLabel.getHeight());
            amountLabel.setAlignment(1);
            amountLabel.setPosition(descLabel.getX(16), numberLabel.getY());
            amountLabel.setWrap(true);

            // Split timestamp into date and time parts
            String time = "";
            String date = "";
            // Expects date and time separated by a single space: the first part is the date, the
            // second the time. With no space both columns stay blank; any parts after the second
            // are dropped.
            String[] parts = record.timestamp.split(" ");
            // String.split takes a regex and drops trailing empty parts. A trailing space gives
            // one part and leaves both columns blank. A leading space leaves the date empty and
            // puts the next word in the time. Two spaces in a row leave the time empty.
            if (parts.length > 1) {
                time = parts[1];
                date = parts[0];
            }

            // Column 4: date
            Label timeLabel = new Label(date, Assets.getInstance().smallFont);
            row.addActor(timeLabel);
            timeLabel.setSize(286.0F, numberLabel.getHeight());
            timeLabel.setAlignment(1);
            timeLabel.setPosition(amountLabel.getX(16), numberLabel.getY());
            timeLabel.setWrap(true);

            // Column 5: time
            Label dateLabel = new Label(time, Assets.getInstance().smallFont);
            row.addActor(dateLabel);
            dateLabel.setSize(268.0F, numberLabel.getHeight());
            dateLabel.setAlignment(1);
            dateLabel.setPosition(timeLabel.getX(16), numberLabel.getY());
            dateLabel.setWrap(true);

            // Add row to table
            historyPanel.table.add(row);
            // row() after each add starts a new table line, so every record gets its own line.
            historyPanel.table.row();
        }
    }

    /** Opening shows the balance and ID, tab 0 and the items (refresh). */
    @Override
    public final void open() {
        super.open();
        // refresh runs after super.open, so the balance, ID and tab it sets are the last values
        // written during open.
        refresh();
    }

    @Override
    public final void refresh() {
        // Refresh reloads balance and ID from GameState, rebuilds the card panel and always
        // returns to tab 0 before the base refresh.
        RewardExchangePopup popup = (RewardExchangePopup) this.content;
        popup.balanceLabel.setText(GameState.formatCoins(GameState.getInstance().player.gold));
        popup.userIdLabel.setText("ID: " + GameState.getInstance().player.id);
        popup.showTab(0);
        popup.cardPanel.refreshItems();
        super.refresh();
    }
}
