/*
 * Fixed 1384 by 808 panel for RewardExchangePopup's guide tab; it shows a static list of exchange
 * steps and notes in a pane that scrolls only vertically.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;

final class RewardGuidePanel extends Group {
    final RewardExchangePopup owner;

    public RewardGuidePanel(RewardExchangePopup owner) {
        this.owner = owner;
        this.setSize(1384f, 808f);
        var label = new Label(
            "* Bước 1: Chọn loại Thẻ theo Nhà mạng mà bạn muốn\n" +
            "* Bước 2: Xác nhận giá trị đổi thưởng\n" +
            "* Bưởc 3: Chờ Hệ thống game duyệt giao dịch ( xem thêm Quy định đổi thưởng )\n" +
            "* Bước 4: Kiểm tra thông tin Thẻ đổi thành công trong Hòm thư  \n" +
            "\n" +
            "Lưu ý: \n" +
            "* Duyệt thưởng Nhanh, Uy tín, Tỷ giả đổi tốt nhất  \n" +
            "* Mọi thắc mắc các bạn liên hệ với BQT qua Hotline hoặc Góp ý.", Assets.getInstance().normalStyle);
        var scrollPane = new ScrollPane(label);
        label.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        // Align value 10 is top plus left, so the text starts at the top-left, and it wraps at the
        // pane width because horizontal scrolling is off.
        label.setAlignment(10, 10);
        label.setColor(Color.WHITE);
        label.setWrap(true);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(this.getWidth() - 20f, this.getHeight() - 20f);
        // The pane is 20 units smaller each way and sits at x = 1384 - 1364 + 5 = 25, y = 10.
        scrollPane.setPosition(this.getWidth() - scrollPane.getWidth() + 5f, 10f);
        this.addActor(scrollPane);
    }
}
