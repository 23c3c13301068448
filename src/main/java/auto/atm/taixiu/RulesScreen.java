/*
 * Builds a static help popup with the same background, title and corner close button as the other
 * Tài Xỉu popups. A fixed Vietnamese rules text sits in a vertically scrolling pane below them.
 * Nothing comes from the server; everything is set once in build.
 */
package auto.atm.taixiu;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.popup.AccountPopupBase;
import auto.atm.popup.BasePopup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public final class RulesScreen extends BasePopup {
    public RulesScreen(MainGame game, AccountPopupBase accountPopup) {
        super(game, accountPopup);
    }

    @Override
    public final void build() {
        Image img = new Image(Assets.getInstance().atlas.findRegion("bg_LSCT"));
        this.addActor(img);

        setSize(img.getWidth(), img.getHeight());
        setOrigin(getWidth() / 2f, getHeight() / 2f);

        Label title = new Label("HƯỚNG DẪN TÀI XỈU", Assets.getInstance().titleStyle);
        title.setColor(Color.valueOf("feffb5"));
        title.setTouchable(Touchable.disabled);
        this.addActor(title);
        title.setSize(img.getWidth(), 100f);
        title.setAlignment(Align.center);
        title.setPosition(0, getHeight() - title.getHeight() - 10);

        SelectableItem close = new RulesCloseButton(this, "ic_x");
        this.addActor(close);
        close.setPosition(getWidth() - close.getWidth() / 2f, getHeight() - close.getHeight() / 2f);

        // The text sets Tài at 11 points or more and Xỉu at 10 or less, the same cut
        // SessionHistoryScreen uses to pick the winning side. In its worked example, A keeps 100
        // Gold on Xỉu after the refund and on a Xỉu win gets 100×2 minus 5% of 100, which is 200 −
        // 5 = 195.
        String content = "Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu*\n" +
                "Bước 2: Nhập số Gold muốn dự đoán\n" +
                "Bước 3: Chọn nút Đồng ý để xác nhận**\n" +
                "Bước 4: Theo dõi kết quả để biết Thắng hay Thua***\n\n" +
                "(*)Tài  =>11 điểm, Xỉu=<10 điểm\n" +
                "(**)Cách chơi game:\n" +
                "+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n" +
                "+ Khi kết thúc thời gian lựa chọn, nếu số Gold hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n" +
                "+Người chơi dự đoán tối thiểu là 50Gold và tối đa là số dư tài khoản\n" +
                "(***)Trả thưởng khi có kết quả \n" +
                "+ Hệ thống tính phí 5% số Gold dựa trên tiền thắng\n" +
                "+ Có thể chọn nút (!) để xem lịch sử giao dịch\n" +
                "VD: Khi game có 1000 Gold bên Tài  - 900 Gold bên Xỉu A chọn 200 Gold bên Xỉu, sau đó B chọn 200 Gold bên Xỉu -> hết giờ chọn cược hệ thống trả lại 200 Gold cho bên B, 100 Gold cho bên A (để tổng Gold hai bên đạt 1000 Gold ). Kết quả bên Xỉu -> A thắng nhận được (100x2) - (100x5%) = 195Gold)\n";

        final Label rules = new Label(content, Assets.getInstance().contentStyle);

        ScrollPane scrollPane = new ScrollPane(rules);
        // The box is a fixed 1690×770, centered horizontally and 55 above the popup's bottom edge.
        scrollPane.setSize(1690, 770);
        scrollPane.setPosition(getWidth() / 2f - scrollPane.getWidth() / 2f, 55);
        scrollPane.setScrollingDisabled(true, false);

        this.addActor(scrollPane);
        // With wrap on, the label's preferred height follows its width, so text taller than 770
        // becomes scrollable content inside the pane.
        rules.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        // The first argument places the text block top-left, and the second left-aligns each
        // wrapped line.
        rules.setAlignment(Align.topLeft, Align.topLeft);
        rules.setColor(Color.WHITE);
        rules.setWrap(true);
    }
}
