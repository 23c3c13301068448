/*
 * Builds the transaction history popup: a background image that decides the popup's size, a close
 * button on its corner, a title, a header bar with five column labels, and a scrolling table
 * placed under the bar. Each column label is placed against the right edge of the one before it,
 * so the order of placement matters. The table is aligned top-left, so rows added to it stack down
 * from the top.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;

public final class TransactionHistoryPopup
extends BasePopup {
    Table table;
    private ScrollPane scrollPane;

    public TransactionHistoryPopup(MainGame mainGame, AccountPopupBase accountPopupBase) {
        super(mainGame, accountPopupBase);
    }

    @Override
    public final void build() {
        Image image = new Image(Assets.getInstance().atlas.findRegion("bg_LSCT"));
        this.setSize(image.getWidth(), image.getHeight());
        this.setOrigin(1);
        this.addActor(image);
        HistoryCloseButton historyCloseButton = new HistoryCloseButton(this, "ic_x");
        this.addActor(historyCloseButton);
        // Moving the button left and down by half its own size centres it on the popup's top-right
        // corner.
        historyCloseButton.setPosition(this.getWidth() - historyCloseButton.getWidth() / 2.0f, this.getHeight() - historyCloseButton.getHeight() / 2.0f);
        Label label = new Label("L\u1ecaCH S\u1eec CHUY\u1ec2N TI\u1ec0N", Assets.getInstance().titleFont);
        label.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        label.setColor(Color.valueOf("feffb5"));
        this.addActor(label);
        label.setSize(image.getWidth(), 100.0f);
        label.setAlignment(1);
        // The title is 100 pixels high and sits 10 pixels below the top.
        label.setPosition(0.0f, this.getHeight() - label.getHeight() - 10f);
        Image image2 = new Image(Assets.getInstance().atlas.findRegion("bar_LSCT"));
        this.addActor(image2);
        // The bar is centred horizontally with a 1-pixel nudge to the right, and its top lies the
        // title's height plus 45 below the top edge: 100 + 45 = 145 pixels down.
        image2.setPosition(this.getWidth() / 2.0f - image2.getWidth() / 2.0f + 1.0f, this.getHeight() - image2.getHeight() - label.getHeight() - 45f);
        Label label2 = new Label("STT", Assets.getInstance().headerFont);
        label2.setColor(Color.valueOf("1dd2ff"));
        this.addActor(label2);
        // The first column is 109 wide and as tall as the bar, starting at the bar's left edge.
        label2.setSize(109.0f, image2.getHeight());
        label2.setAlignment(1);
        label2.setPosition(image2.getX(), image2.getY());
        Label label3 = new Label("ID", Assets.getInstance().headerFont);
        label3.setColor(Color.valueOf("1dd2ff"));
        this.addActor(label3);
        label3.setSize(399.0f, label2.getHeight());
        label3.setAlignment(1);
        // getX(16) returns the right edge of the previous label, so the columns sit edge to edge
        // with no gaps.
        label3.setPosition(label2.getX(16), label2.getY());
        Label label4 = new Label("S\u1ed1 Ti\u1ec1n", Assets.getInstance().headerFont);
        label4.setColor(Color.valueOf("1dd2ff"));
        this.addActor(label4);
        label4.setSize(393.0f, label2.getHeight());
        label4.setAlignment(1);
        label4.setPosition(label3.getX(16), label2.getY());
        Label label5 = new Label("Ng\u00e0y", Assets.getInstance().headerFont);
        label5.setColor(Color.valueOf("1dd2ff"));
        this.addActor(label5);
        label5.setSize(425.0f, label2.getHeight());
        label5.setAlignment(1);
        label5.setPosition(label4.getX(16), label2.getY());
        Label label6 = new Label("Gi\u1edd", Assets.getInstance().headerFont);
        label6.setColor(Color.valueOf("1dd2ff"));
        this.addActor(label6);
        label6.setSize(396.0f, label2.getHeight());
        label6.setAlignment(1);
        // The five column widths add up to 109 + 399 + 393 + 425 + 396 = 1722 pixels across.
        label6.setPosition(label5.getX(16), label2.getY());
        this.table = new Table();
        this.table.align(10);
        this.scrollPane = new ScrollPane(this.table);
        // The pane is as wide as the bar and 720 pixels high.
        this.scrollPane.setSize(image2.getWidth(), 720.0f);
        this.scrollPane.setScrollingDisabled(true, false);
        // getX(1) returns the bar's horizontal centre, so the pane is centred under the bar and
        // its top meets the bar's bottom.
        this.scrollPane.setPosition(image2.getX(1) - this.scrollPane.getWidth() / 2.0f, image2.getY() - this.scrollPane.getHeight());
        this.addActor(this.scrollPane);
    }
}
