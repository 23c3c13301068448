/*
 * Builds and fills a popup describing one finished Tài Xỉu round: the three dice, their sum, the
 * winning side and every bet placed on each side. build lays out a header group with three rotated
 * dice faces, the Tài and Xỉu images and the sum, session and date labels. Below it are two
 * columns, each with a four-label header over a table, sharing one vertically scrolling group, and
 * then footer totals. showSession reads one round, swaps the dice faces, dims the losing side,
 * fills the tables through fillSide, resizes the scroll content and opens the host. build must run
 * first because showSession uses the widgets it creates.
 */
package auto.atm.taixiu;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.image.AvatarImage;
import auto.atm.popup.AccountPopupBase;
import auto.atm.popup.BasePopup;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import java.io.DataInputStream;
import java.io.IOException;

public final class SessionHistoryScreen extends BasePopup {
    public Table rightTable;
    public Table leftTable;

    public AvatarImage leftBar;
    public AvatarImage rightBar;
    Group sessionGroup;
    public Group historyGroup;
    public Label totalLabel;
    Label sessionIdLabel;
    public Label dateLabel;
    Label totalBetLabel;
    Label totalReturnLabel;
    public Label leftBetValue;
    public Label leftReturnValue;
    public Label rightBetValue;
    public Label rightReturnValue;
    public Image chipLeft;
    public Image chipMiddle;
    public Image chipRight;
    public Image leftBg;
    Image rightBg;
    public ScrollPane scrollPane;
    public Image taiImage;
    public Image xiuImage;

    /**
     * Holds six faces loaded as skin drawables mat1 to mat6, indexed by die value minus 1, so
     * showSession maps a die of 4 to chipDrawables[3].
     */
    public Drawable[] chipDrawables;
    public com.badlogic.gdx.graphics.g2d.TextureRegion smallBarA = Assets.getInstance().atlas.findRegion("bar_nho2");
    public com.badlogic.gdx.graphics.g2d.TextureRegion smallBarB = Assets.getInstance().atlas.findRegion("bar_nho2");
    public com.badlogic.gdx.graphics.g2d.TextureRegion smallBarC = Assets.getInstance().atlas.findRegion("bar_nho2");
    public com.badlogic.gdx.graphics.g2d.TextureRegion smallBarD = Assets.getInstance().atlas.findRegion("bar_nho2");

    public SessionHistoryScreen(MainGame game, AccountPopupBase accountPopup) {
        super(game, accountPopup);
    }

    @Override
    public final void build() {
        Image img = new Image(Assets.getInstance().atlas.findRegion("bg_LSCT"));

        this.leftBg = new Image(Assets.getInstance().atlas.findRegion("bg_nho"));
        this.rightBg = new Image(Assets.getInstance().atlas.findRegion("bg_nho"));
        this.addActor(img);
        this.addActor(this.leftBg);
        this.addActor(this.rightBg);

        setSize(img.getWidth(), img.getHeight());
        setOrigin(getWidth() / 2f, getHeight() / 2f);

        SelectableItem close = new SessionHistoryCloseButton(this, "ic_x");
        this.addActor(close);
        close.setPosition(getWidth() - close.getWidth() / 2f, getHeight() - close.getHeight() / 2f);

        Label title = new Label("LỊCH SỬ PHIÊN", Assets.getInstance().titleStyle);
        title.setTouchable(Touchable.disabled);
        title.setColor(Color.valueOf("feffb5"));
        this.addActor(title);
        title.setSize(img.getWidth(), 100f);
        title.setAlignment(Align.center);
        title.setPosition(0, getHeight() - title.getHeight() - 10);

        // Session header
        this.chipDrawables = new Drawable[6];
        // Disabling touch covers the group and all its children, so the header is display only.
        this.sessionGroup = new Group();
        this.sessionGroup.setTouchable(Touchable.disabled);

        for (int i = 0; i < this.chipDrawables.length; i++) {
            this.chipDrawables[i] = Assets.getInstance().skin.getDrawable("mat" + (i + 1));
        }

        // Faces 1, 3 and 6 are placeholders until showSession sets the real dice.
        this.chipLeft = new Image(this.chipDrawables[0]);
        this.chipMiddle = new Image(this.chipDrawables[2]);
        this.chipRight = new Image(this.chipDrawables[5]);

        this.chipLeft.setSize(40, 40);
        this.chipMiddle.setSize(40, 40);
        this.chipRight.setSize(40, 40);

        this.sessionGroup.addActor(this.chipLeft);
        this.sessionGroup.addActor(this.chipMiddle);
        this.sessionGroup.addActor(this.chipRight);

        // Center origins make the −45 degree rotation below turn each die in place rather than
        // around its corner.
        this.chipLeft.setOrigin(Align.center);
        this.chipMiddle.setOrigin(Align.center);
        this.chipRight.setOrigin(Align.center);
        // The middle die is centered on the popup's width, 10 above the group's origin; the others
        // sit 15 to its left and 14 to its right.
        this.chipMiddle.setPosition(getWidth() / 2f - this.chipMiddle.getWidth() / 2f, 10);
        this.chipLeft.setPosition(this.chipMiddle.getX(Align.left) - this.chipLeft.getWidth() - 15, this.chipMiddle.getY());
        this.chipRight.setPosition(this.chipMiddle.getX(Align.right) + 14, this.chipLeft.getY());

        this.chipLeft.setRotation(-45);
        this.chipMiddle.setRotation(-45);
        this.chipRight.setRotation(-45);

        this.taiImage = new Image(Assets.getInstance().atlas.findRegion("tai"));
        // Tài is drawn at half its atlas size, and Xỉu is given the same size so the two match at
        // opposite ends of the header.
        this.taiImage.setSize(this.taiImage.getWidth() * 0.5f, this.taiImage.getHeight() * 0.5f);
        this.taiImage.setOrigin(Align.center);
        this.taiImage.setPosition(30, 5);
        this.sessionGroup.addActor(this.taiImage);

        this.xiuImage = new Image(Assets.getInstance().atlas.findRegion("xiu"));
        this.xiuImage.setSize(this.taiImage.getWidth(), this.taiImage.getHeight());
        this.xiuImage.setOrigin(Align.center);
        // Mirrors the Tài image: Xỉu sits 30 from the right edge where Tài sits 30 from the left,
        // at the same height.
        this.xiuImage.setPosition(getWidth() - this.xiuImage.getWidth() - 30, this.taiImage.getY());

        this.sessionGroup.addActor(this.xiuImage);

        // Shows the dice sum. A fixed 100 width with right alignment keeps the number's right edge
        // 5 left of the Xỉu image whatever its digit count.
        this.totalLabel = new Label("0", Assets.getInstance().infoStyle);
        this.totalLabel.setWidth(100);
        this.totalLabel.setAlignment(Align.right);
        // These starting texts are placeholders; showSession overwrites the session, date and sum.
        this.sessionIdLabel = new Label("Phiên 123", Assets.getInstance().infoStyle);

        this.dateLabel = new Label("Ngày 9 -05-2016", Assets.getInstance().infoStyle);

        this.sessionGroup.addActor(this.totalLabel);
        this.sessionGroup.addActor(this.sessionIdLabel);
        this.sessionGroup.addActor(this.dateLabel);
        this.totalLabel.setPosition(this.xiuImage.getX() - this.totalLabel.getWidth() - 5, 15);
        // Centered using the width of its placeholder text, 35 below the group origin so it
        // appears under the dice.
        this.sessionIdLabel.setPosition(getWidth() / 2f - this.sessionIdLabel.getWidth() / 2, -35);

        // The date starts 5 right of the Tài image, level with the sum label.
        this.dateLabel.setPosition(this.taiImage.getX(Align.right) + 5, 15);

        this.addActor(this.sessionGroup);

        // The group's origin is placed 240 below the popup's top, so every child position above is
        // relative to that line.
        this.sessionGroup.setPosition(img.getX(), img.getY() + img.getHeight() - 240f);

        // Two equal bg_nho panels: the left one sits 50 from the popup's left and 200 up, and the
        // right one 20 past its right edge.
        this.leftBg.setPosition(img.getX() + 50, 200);
        this.rightBg.setPosition(this.leftBg.getX(Align.right) + 20, this.leftBg.getY());

        // Header
        Image leftHeader = new Image(Assets.getInstance().atlas.findRegion("bar_TX_nho"));
        // Each column header is 1 left of its panel and flush with the panel's top edge.
        leftHeader.setPosition(this.leftBg.getX() - 1, this.leftBg.getY(Align.top) - leftHeader.getHeight());
        this.addActor(leftHeader);

        Image rightHeader = new Image(Assets.getInstance().atlas.findRegion("bar_TX_nho"));
        rightHeader.setPosition(this.rightBg.getX() - 1, this.rightBg.getY(Align.top) - rightHeader.getHeight());
        this.addActor(rightHeader);

        // The left column runs TG, Tên, Hoàn, Đặt, each a quarter of the header width, matching
        // the unmirrored cell order in fillSide.
        Label lblLeftTime = new Label("TG", Assets.getInstance().headerStyle);
        this.addActor(lblLeftTime);
        lblLeftTime.setSize(leftHeader.getWidth() / 4f, leftHeader.getHeight());
        lblLeftTime.setAlignment(Align.center);
        lblLeftTime.setPosition(leftHeader.getX(), leftHeader.getY());

        Label lblLeftName = new Label("Tên", Assets.getInstance().headerStyle);
        this.addActor(lblLeftName);
        lblLeftName.setSize(lblLeftTime.getWidth(), lblLeftTime.getHeight());
        lblLeftName.setAlignment(Align.center);
        lblLeftName.setPosition(lblLeftTime.getX(Align.right), lblLeftTime.getY());

        Label lblLeftReturn = new Label("Hoàn", Assets.getInstance().headerStyle);
        this.addActor(lblLeftReturn);
        lblLeftReturn.setSize(lblLeftTime.getWidth(), lblLeftTime.getHeight());
        lblLeftReturn.setAlignment(Align.center);
        lblLeftReturn.setPosition(lblLeftName.getX(Align.right), lblLeftTime.getY());

        Label lblLeftBet = new Label("Đặt", Assets.getInstance().headerStyle);
        this.addActor(lblLeftBet);
        lblLeftBet.setSize(lblLeftTime.getWidth(), lblLeftTime.getHeight());
        lblLeftBet.setAlignment(Align.center);
        lblLeftBet.setPosition(lblLeftReturn.getX(Align.right), lblLeftTime.getY());

        // The right column runs the other way, Đặt, Hoàn, Tên, TG, which is why fillSide reverses
        // the cells for the right table.
        Label lblRightBet = new Label("Đặt", Assets.getInstance().headerStyle);
        this.addActor(lblRightBet);
        lblRightBet.setSize(rightHeader.getWidth() / 4f, rightHeader.getHeight());
        lblRightBet.setAlignment(Align.center);
        lblRightBet.setPosition(rightHeader.getX(), rightHeader.getY());

        Label lblRightReturn = new Label("Hoàn", Assets.getInstance().headerStyle);
        this.addActor(lblRightReturn);
        // Uses the left quarter width; both headers come from the same atlas region, so the widths
        // agree.
        lblRightReturn.setSize(lblLeftTime.getWidth(), lblLeftTime.getHeight());
        lblRightReturn.setAlignment(Align.center);
        lblRightReturn.setPosition(lblRightBet.getX(Align.right), lblRightBet.getY());

        Label lblRightName = new Label("Tên", Assets.getInstance().headerStyle);
        this.addActor(lblRightName);
        lblRightName.setSize(lblLeftTime.getWidth(), lblLeftTime.getHeight());
        lblRightName.setAlignment(Align.center);
        lblRightName.setPosition(lblRightReturn.getX(Align.right), lblLeftTime.getY());

        Label lblRightTime = new Label("TG", Assets.getInstance().headerStyle);
        this.addActor(lblRightTime);
        lblRightTime.setSize(lblLeftTime.getWidth(), lblLeftTime.getHeight());
        lblRightTime.setAlignment(Align.center);
        lblRightTime.setPosition(lblRightName.getX(Align.right), lblLeftTime.getY());

        /*** HISTORY **/
        this.leftTable = new Table();
        // Top-left alignment keeps rows at the top after showSession stretches the table to the
        // shared height.
        this.leftTable.align(Align.topLeft);

        this.rightTable = new Table();
        this.rightTable.align(Align.topLeft);

        this.historyGroup = new Group();
        // The width is two panel widths plus the 20 gap, and the height is the panel height less
        // 45, the space left under the column header.
        this.historyGroup.setSize(this.leftBg.getWidth() * 2f + 20, this.leftBg.getHeight() - 45);

        this.historyGroup.addActor(this.leftTable);
        this.historyGroup.addActor(this.rightTable);

        // Both tables start at the panel size so fillSide's quarter-width cells match the header
        // labels. The right table is shifted 20 past the left one's right edge, the same gap as
        // between the panels.
        this.leftTable.setSize(this.leftBg.getWidth(), this.leftBg.getHeight() - 45);
        this.rightTable.setSize(this.rightBg.getWidth(), this.leftBg.getHeight() - 45);
        this.rightTable.setX(this.leftTable.getX(Align.right) + 20);

        // One pane scrolls both tables together, so the Tài and Xỉu rows stay level while
        // scrolling.
        this.scrollPane = new ScrollPane(this.historyGroup);
        this.scrollPane.setScrollingDisabled(true, false);
        this.scrollPane.setSize(this.historyGroup.getWidth(), this.historyGroup.getHeight());
        // Anchored at the panel's bottom-left, so the pane's top meets the bottom of the column
        // headers.
        this.scrollPane.setPosition(this.leftBg.getX(), this.leftBg.getY());
        this.addActor(this.scrollPane);

        /**** FOOTER **/
        Image btnLeftSession1 = new Image(Assets.getInstance().atlas.findRegion("btn_TX_lsp"));
        this.addActor(btnLeftSession1);
        // Three footer slots per column, 80 up and 28 apart. They are plain images, and the labels
        // below are laid on top of them.
        btnLeftSession1.setPosition(this.leftBg.getX(), 80);

        Image btnLeftSession2 = new Image(Assets.getInstance().atlas.findRegion("btn_TX_lsp"));
        this.addActor(btnLeftSession2);
        btnLeftSession2.setPosition(btnLeftSession1.getX(Align.right) + 28, btnLeftSession1.getY());

        Image btnLeftSession3 = new Image(Assets.getInstance().atlas.findRegion("btn_TX_lsp"));
        this.addActor(btnLeftSession3);
        btnLeftSession3.setPosition(btnLeftSession2.getX(Align.right) + 28, btnLeftSession1.getY());

        Image btnRightSession1 = new Image(Assets.getInstance().atlas.findRegion("btn_TX_lsp"));
        this.addActor(btnRightSession1);
        btnRightSession1.setPosition(this.rightBg.getX(), 80);

        Image btnRightSession2 = new Image(Assets.getInstance().atlas.findRegion("btn_TX_lsp"));
        this.addActor(btnRightSession2);
        btnRightSession2.setPosition(btnRightSession1.getX(Align.right) + 28, btnRightSession1.getY());

        Image btnRightSession3 = new Image(Assets.getInstance().atlas.findRegion("btn_TX_lsp"));
        this.addActor(btnRightSession3);
        btnRightSession3.setPosition(btnRightSession2.getX(Align.right) + 28, btnRightSession1.getY());

        // Footer labels
        this.totalBetLabel = new Label("Tổng Đặt/Hoàn", Assets.getInstance().headerStyle);
        // Both captions share the same text: one sits over the first left slot, the other over the
        // first right slot.
        this.totalReturnLabel = new Label("Tổng Đặt/Hoàn", Assets.getInstance().headerStyle);
        // Placeholder amounts; showSession replaces all four with formatted totals.
        this.leftBetValue = new Label("10000K", Assets.getInstance().valueStyle);
        this.leftReturnValue = new Label("10000K", Assets.getInstance().valueStyle);
        this.rightBetValue = new Label("10000K", Assets.getInstance().valueStyle);
        this.rightReturnValue = new Label("10000K", Assets.getInstance().valueStyle);

        this.leftReturnValue.setColor(Color.YELLOW);
        this.leftBetValue.setColor(Color.YELLOW);
        this.rightReturnValue.setColor(Color.YELLOW);
        this.rightBetValue.setColor(Color.YELLOW);

        this.totalBetLabel.setSize(btnLeftSession1.getWidth(), btnLeftSession1.getHeight());
        this.totalBetLabel.setAlignment(Align.center);
        this.totalBetLabel.setPosition(btnLeftSession1.getX(), btnLeftSession1.getY());

        // The left row of slots shows the caption, then the left and right bet totals. The right
        // row shows the caption, then the left and right refund totals.
        this.leftBetValue.setSize(btnLeftSession1.getWidth(), btnLeftSession1.getHeight());
        this.leftBetValue.setAlignment(Align.center);
        this.leftBetValue.setPosition(btnLeftSession2.getX(), btnLeftSession2.getY());

        this.rightBetValue.setSize(btnLeftSession1.getWidth(), btnLeftSession1.getHeight());
        this.rightBetValue.setAlignment(Align.center);
        this.rightBetValue.setPosition(btnLeftSession3.getX(), btnLeftSession3.getY());

        this.totalReturnLabel.setSize(btnLeftSession1.getWidth(), btnLeftSession1.getHeight());
        this.totalReturnLabel.setAlignment(Align.center);
        this.totalReturnLabel.setPosition(btnRightSession1.getX(), btnRightSession1.getY());

        this.leftReturnValue.setSize(btnLeftSession1.getWidth(), btnLeftSession1.getHeight());
        this.leftReturnValue.setAlignment(Align.center);
        this.leftReturnValue.setPosition(btnRightSession2.getX(), btnRightSession2.getY());

        this.rightReturnValue.setSize(btnLeftSession1.getWidth(), btnLeftSession1.getHeight());
        this.rightReturnValue.setAlignment(Align.center);
        this.rightReturnValue.setPosition(btnRightSession3.getX(), btnRightSession3.getY());

        this.addActor(this.totalBetLabel);
        this.addActor(this.totalReturnLabel);
        this.addActor(this.leftBetValue);
        this.addActor(this.leftReturnValue);
        this.addActor(this.rightBetValue);
        this.addActor(this.rightReturnValue);
    }

    /**
     * One session: int session, UTF date, three dice bytes, then the Tai bets and the Xiu bets, each as
     * int count and per bet UTF time, UTF name, long refund, long bet. Fills the popup and opens it.
     */
    public final void showSession(DataInputStream in) throws IOException {
        // Fields are read in strict stream order: session number, date, three dice, then the two
        // sides. Reordering any read shifts everything after it.
        this.sessionIdLabel.setText("Phiên " + in.readInt());
        this.dateLabel.setText("Ngày " + in.readUTF());
        int die1 = in.readByte(), die2 = in.readByte(), die3 = in.readByte();
        // Each die byte is a 1-based face, and a value outside 1 to 6 throws
        // ArrayIndexOutOfBoundsException before the popup opens.
        this.chipLeft.setDrawable(this.chipDrawables[die1 - 1]);
        this.chipMiddle.setDrawable(this.chipDrawables[die2 - 1]);
        this.chipRight.setDrawable(this.chipDrawables[die3 - 1]);
        // Dice 4, 5 and 2 give 11, which is shown in the sum label.
        this.totalLabel.setText(String.valueOf(die1 + die2 + die3));
        // A sum of 11 or more counts as Tài and 10 or less as Xỉu, so 4+5+2 lights Tài while the
        // placeholder 1+3+6 would light Xỉu.
        boolean tai = die1 + die2 + die3 >= 11;
        // Changing the alpha of each actor's own color dims the losing side to 0.4 while the
        // winner stays fully opaque.
        this.taiImage.getColor().a = tai ? 1f : 0.4f;
        this.xiuImage.getColor().a = tai ? 0.4f : 1f;
        // Tài bets come first in the stream and fill the left table unmirrored, and the Xỉu bets
        // follow into the right table in reverse column order. Each array holds the refund sum at
        // index 0 and the bet sum at index 1.
        long[] leftTotals = fillSide(in, this.leftTable, false);
        long[] rightTotals = fillSide(in, this.rightTable, true);
        // The pane scrolls its group by the group's own size: it and both tables grow to the longer side.
        float height = Math.max(this.scrollPane.getHeight(), Math.max(this.leftTable.getPrefHeight(), this.rightTable.getPrefHeight()));
        // With a 600 high pane, 15 Tài rows (750) and 4 Xỉu rows (200) give 750. With 3 rows on
        // each side the 600 pane height is kept, so the tables never shrink below the visible
        // area.
        this.historyGroup.setHeight(height);
        this.leftTable.setHeight(height);
        this.rightTable.setHeight(height);
        // invalidate makes the pane recompute its scroll range from the group's new height on the
        // next layout.
        this.scrollPane.invalidate();
        this.leftBetValue.setText(TaiXiuScreen.formatMoney(leftTotals[1]));
        this.rightBetValue.setText(TaiXiuScreen.formatMoney(rightTotals[1]));
        this.leftReturnValue.setText(TaiXiuScreen.formatMoney(leftTotals[0]));
        this.rightReturnValue.setText(TaiXiuScreen.formatMoney(rightTotals[0]));
        // Opens only after every read has succeeded; an IOException midway leaves the popup closed
        // with partly updated labels.
        this.host.open();
    }

    /** One side's rows (TG, Tên, Hoàn, Đặt; the right side mirrored); returns its refund and bet totals. */
    private long[] fillSide(DataInputStream in, Table table, boolean mirrored) throws IOException {
        // Clearing removes the previous session's rows, so each call shows only this stream's
        // bets.
        table.clear();
        long[] totals = new long[2];
        // A quarter of the width set in build, matching the four header labels above the table.
        float width = table.getWidth() / 4f;
        // A count of zero or less leaves the table empty and both totals at 0.
        for (int i = in.readInt(); i > 0; i--) {
            String time = in.readUTF(), name = in.readUTF();
            // Refund comes before bet in the stream, and both are summed as longs for the footer.
            long refund = in.readLong(), bet = in.readLong();
            totals[0] += refund;
            totals[1] += bet;
            String[] cells = {time, name, TaiXiuScreen.formatMoney(refund), TaiXiuScreen.formatMoney(bet)};
            for (int c = 0; c < cells.length; c++) {
                // Mirroring reverses the index: c = 0 picks cells[3], the bet, so the right table
                // reads Đặt, Hoàn, Tên, TG like its header.
                Label label = new Label(cells[mirrored ? cells.length - 1 - c : c], Assets.getInstance().contentStyle);
                label.setAlignment(Align.center);
                // Cells are a fixed 50 high, so each row adds 50 to the table's preferred height
                // that showSession uses to size the scroll content.
                table.add(label).width(width).height(50f);
            }
            table.row();
        }
        return totals;
    }
}
