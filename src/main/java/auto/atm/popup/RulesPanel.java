/*
 * Builds the rules page of the support popup: a fixed block of Vietnamese game rules in a white,
 * wrapped label inside a scroll pane that scrolls only vertically. Everything is set up once in
 * the constructor, and nothing in the class changes the text afterwards.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;

final class RulesPanel extends Group {
    private Label contentLabel;
    private String rulesText;
    private ScrollPane scroll;
    final SupportPopup popup;

    public RulesPanel(SupportPopup parent) {
        super();
        this.popup = parent;
        // Same 1384 x 808 as SupportInfoPanel. SupportPopup places both at one spot.
        setSize(1384.0F, 808.0F);
        // Origin at the centre, 692 x 404, so any scale or rotation applied to the panel pivots
        // about its middle.
        setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);

        contentLabel = new Label("", Assets.getInstance().idFont);

        scroll = new ScrollPane(contentLabel);
        // The pane is 1364 x 728 at (40, 10), so its top edge is at 738, leaving 70 units above it
        // inside the 808-high panel.
        scroll.setSize(getWidth() - 20.0F, getHeight() - 80);
        scroll.setPosition(40.0F, 10.0F);
        // Horizontal scrolling is off and vertical is on; with wrapping turned on below, long text
        // breaks into lines and the pane scrolls down rather than sideways.
        scroll.setScrollingDisabled(true, false);
        contentLabel.setSize(scroll.getWidth(), scroll.getHeight());

        // 10 is top plus left in libGDX Align, used for both the label and its lines, so the text
        // starts in the top-left corner.
        contentLabel.setAlignment(10, 10);

        contentLabel.setColor(Color.WHITE);
        contentLabel.setWrap(true);
        addActor(scroll);
        rulesText = " Luật chơi xóc đĩa:\n" +
                "1. Hệ thống làm nhà cái:\n" +
                "Người chơi vào bàn, nhà cái sẽ xóc đĩa, trong khoảng thời gian 20s người chơi có thể đặt cược vào các cửa:\n" +
                "+ Chẵn (1x1)\n" +
                "+ Lẻ (1x1)\n" +
                "+ Tứ chẵn (1x10)\n" +
                "+ Tứ lẻ (1x10)\n" +
                "+ 3 trắng 1 đỏ (1x3)\n" +
                "+ 3 đỏ 1 trắng (1x3).\n" +
                "- Thế nào là chẵn: Kết quả có 2 vị (xúc xắc) úp và 2 vị ngửa hoặc 4 vị úp hoặc 4 vị ngửa. Có thể phân biệt úp, ngửa bằng màu sắc của con xúc xắc.\n" +
                "- Thế nào là lẻ: Kết quả có 1 con úp, 3 con ngửa hoặc 1 con ngửa, 3 con úp.\n" +
                "2. Người chơi làm nhà cái:\n" +
                "- 20s đầu tiên: hệ thống sẽ xóc dĩa, để cho người chơi đặt cược, hủy cược, đặt gấp đôi, chọn mức cược.\n" +
                "- 10s tiếp theo là thời gian dành cho người chơi là nhà cái có thể chọn 1 trong các lựa chọn sau: bán cửa chẵn, bán cửa lẻ, cân hết.\n" +
                "Như nào gọi là bán cửa chẵn, bán cửa lẻ, cân hết???\n" +
                "+ Bán cửa chẵn/lẻ là: nhà cái bán hết cửa lẻ để trả lại tiền cho người chơi, không ôm cửa đó nữa. Trong trường hợp về cửa đó cũng không được ăn.\n" +
                "+ Cân hết: nhà cái cân hết nghĩa là: số tiền cược của người chơi cùng đặt vào cửa nào không về nhà cái sẽ được thu hết, số tiền ở cửa thắng thì trả cho người chơi.\n" +
                "- Trường hợp tổng số tiền thắng/thua trong ván vượt quá số tiền của nhà cái đang có thì nhà cái chỉ được nhận/mất đi số tiền mà nhà cái đang có. Số tiền còn lại hệ thống sẽ tự cân.\n" +
                "- Khi số tiền của người chơi làm nhà cái nhỏ hơn số tiền min để làm nhà cái, thì người chơi đó sẽ không được làm nhà cái nữa và nhận được alert thông báo: “bạn không đủ tiền để làm nhà cái, cần ít nhất xxx tiền để làm nhà cái của bàn cược xxx Gold";


        // The constructor sets the text only once, here.
        contentLabel.setText(rulesText);
    }
}
