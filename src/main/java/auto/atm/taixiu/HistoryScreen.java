/*
 * Builds a popup that lists the player's own bets as a seven-column grid and fills it from a
 * server stream. build lays out the background, the close button, the title and a header bar with
 * seven equal column labels. It also places an empty table inside a vertically scrolling pane
 * right under the header. showHistory then clears that table, reads one row per bet and opens the
 * host. showHistory reads headerBar and historyTable, so build must have run before it is called.
 */
package auto.atm.taixiu;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.image.AvatarImage;
import auto.atm.popup.AccountPopupBase;
import auto.atm.popup.BasePopup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.io.DataInputStream;
import java.io.IOException;

public final class HistoryScreen extends BasePopup {
    /**
     * Receives one row per bet in showHistory, and is cleared on each call so rows never pile up
     * between openings.
     */
    public Table historyTable;

    public ScrollPane historyPane;
    public AvatarImage balanceBar;
    /**
     * Its width sets every column: each header label and each table cell is one seventh of it.
     */
    AvatarImage headerBar;

    public com.badlogic.gdx.graphics.g2d.TextureRegion barTexture = Assets.getInstance().atlas.findRegion("bar_TX2");

    public HistoryScreen(MainGame game, AccountPopupBase accountPopup) {
        super(game, accountPopup);
    }

    @Override
    public final void build() {
        Image img = new Image(Assets.getInstance().atlas.findRegion("bg_LSCT"));
        this.addActor(img);

        // The popup takes the background image's size, and the centered origin lets scale or
        // rotate actions pivot around the middle.
        setSize(img.getWidth(), img.getHeight());
        setOrigin(getWidth() / 2f, getHeight() / 2f);

        SelectableItem close = new HistoryCloseButton(this, "ic_x");
        this.addActor(close);
        // Placing the button at width minus half its width centers it on the top-right corner, so
        // half of it hangs outside the frame.
        close.setPosition(getWidth() - close.getWidth() / 2f, getHeight() - close.getHeight() / 2f);

        Label title = new Label("LỊCH SỬ", Assets.getInstance().titleStyle);
        title.setTouchable(Touchable.disabled);
        title.setColor(Color.valueOf("feffb5"));
        this.addActor(title);
        title.setSize(img.getWidth(), 100f);
        title.setAlignment(Align.center);
        // The title band is 100 high and sits 10 below the top edge, and the header bar below is
        // placed from this height.
        title.setPosition(0, getHeight() - title.getHeight() - 10);

        this.headerBar = new AvatarImage("bar_TX");
        this.addActor(this.headerBar);
        // The header bar sits 45 below the title band, centered horizontally and shifted 1 to the
        // right.
        this.headerBar.setPosition(getWidth() / 2f - this.headerBar.getWidth() / 2f + 1,
                getHeight() - this.headerBar.getHeight() - title.getHeight() - 45);

        Label lblDate = new Label("Ngày", Assets.getInstance().headerStyle);
        this.addActor(lblDate);
        // Each header is one seventh of the bar wide and as tall as it. Each next label starts at
        // the previous one's right edge, so the seven labels tile the bar in the same order in
        // which showHistory fills the cells.
        lblDate.setSize(this.headerBar.getWidth() / 7f, this.headerBar.getHeight());
        lblDate.setAlignment(Align.center);
        lblDate.setPosition(this.headerBar.getX(), this.headerBar.getY());

        Label lblTime = new Label("Giờ", Assets.getInstance().headerStyle);
        this.addActor(lblTime);
        lblTime.setSize(lblDate.getWidth(), lblDate.getHeight());
        lblTime.setAlignment(Align.center);
        lblTime.setPosition(lblDate.getX(Align.right), lblDate.getY());

        Label lblSession = new Label("Cửa đặt", Assets.getInstance().headerStyle);
        this.addActor(lblSession);
        lblSession.setSize(lblDate.getWidth(), lblDate.getHeight());
        lblSession.setAlignment(Align.center);
        lblSession.setPosition(lblTime.getX(Align.right), lblDate.getY());

        Label lblResult = new Label("Kết quả", Assets.getInstance().headerStyle);
        this.addActor(lblResult);
        lblResult.setSize(lblDate.getWidth(), lblDate.getHeight());
        lblResult.setAlignment(Align.center);
        lblResult.setPosition(lblSession.getX(Align.right), lblDate.getY());

        Label lblDat = new Label("Đặt", Assets.getInstance().headerStyle);
        this.addActor(lblDat);
        lblDat.setSize(lblDate.getWidth(), lblDate.getHeight());
        lblDat.setAlignment(Align.center);
        lblDat.setPosition(lblResult.getX(Align.right), lblDate.getY());

        Label lblRefund = new Label("Trả lại", Assets.getInstance().headerStyle);
        this.addActor(lblRefund);
        lblRefund.setSize(lblDate.getWidth(), lblDate.getHeight());
        lblRefund.setAlignment(Align.center);
        lblRefund.setPosition(lblDat.getX(Align.right), lblDate.getY());

        Label lblReceive = new Label("Nhận", Assets.getInstance().headerStyle);
        this.addActor(lblReceive);
        lblReceive.setSize(lblDate.getWidth(), lblDate.getHeight());
        lblReceive.setAlignment(Align.center);
        lblReceive.setPosition(lblRefund.getX(Align.right), lblDate.getY());

        this.historyTable = new Table();
        // Top-left alignment keeps rows starting at the top of the pane when there are fewer of
        // them than fit.
        this.historyTable.align(Align.topLeft);

        float scrollPaneHeight = 720f;
        this.historyPane = new ScrollPane(this.historyTable);
        this.historyPane.setSize(this.headerBar.getWidth(), scrollPaneHeight);
        // The pane has the header's width, is centered on it and hangs directly below it, so table
        // columns line up with the header labels.
        this.historyPane.setPosition(this.headerBar.getX(Align.center) - this.historyPane.getWidth() / 2,
                this.headerBar.getY() - this.historyPane.getHeight());
        // Only vertical scrolling is allowed, because rows are exactly the header's width.
        this.historyPane.setScrollingDisabled(true, false);

        this.addActor(this.historyPane);
    }

    /**
     * The player's bets, newest first: int count, then per bet UTF date, UTF time, byte side and byte
     * result (1 Tai, 2 Xiu), long bet, long refund, long received. Fills the table and opens the window.
     */
    public final void showHistory(DataInputStream in) throws IOException {
        // Clearing first makes each call replace the previous listing instead of appending to it.
        this.historyTable.clear();
        float width = this.headerBar.getWidth() / 7f;
        // A count of zero or less adds no rows but still opens the window.
        for (int i = in.readInt(); i > 0; i--) {
            // Java evaluates array initializers left to right, so the reads happen in the
            // documented stream order. A side or result byte of 1 shows Tài and any other value
            // shows Xỉu. If a read fails, the IOException leaves the rows already added and the
            // window stays closed.
            String[] cells = {in.readUTF(), in.readUTF(), in.readByte() == 1 ? "Tài" : "Xỉu", in.readByte() == 1 ? "Tài" : "Xỉu",
                    TaiXiuScreen.formatMoney(in.readLong()), TaiXiuScreen.formatMoney(in.readLong()), TaiXiuScreen.formatMoney(in.readLong())};
            for (String cell : cells) {
                Label label = new Label(cell, Assets.getInstance().contentStyle);
                label.setAlignment(Align.center);
                // Cells are a fixed 60 high, so 12 bets fill exactly the pane's 720 height and a
                // thirteenth row starts vertical scrolling.
                this.historyTable.add(label).width(width).height(60f);
            }
            // Ends the seven-cell line so the next bet starts a new row.
            this.historyTable.row();
        }
        this.host.open();
    }
}
