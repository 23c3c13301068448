/*
 * Shows the exchange rules tab as one long wrapped text label inside a pane that scrolls only
 * vertically.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;

final class ExchangeRulesGroup extends Group {
 final RewardExchangePopup screen;

 public ExchangeRulesGroup(RewardExchangePopup rewardexchangescreen) {
  super();
  screen = rewardexchangescreen;
  setSize(1384F, 808F);
  Label label = new Label("1. Quy định tham gia đổi thưởng: \n  * Khi bạn tham gia Đổi thưởng thì hệ thông sẽ ngay lập tức trừ số Gold tương ứng trong tài khoản theo các mức đổi.  Bạn cần có số dư tài khoản còn lại tối thiểu là 300,000 Gold để tiếp tục chơi game.\n  * Đối với Phần thưởng là Thẻ điện thoại:  Hệ thống sẽ gửi thông tin Serial và Mã thẻ vào Hộp thư  Trúng thưởng từ 9h đến 18h các ngày từ thứ 2 đến thứ 6 sẽ được duyệt liên tục trong ngày  Trúng thường sau 18h sẽ được duyệt trước 23h cùng ngày  Trúng thường sau 23h sẽ đươc duyệt trước 9h sáng ngày hôm sau\n  * Ngày nghỉ cuối tuần và các ngày Lễ sẽ được duyệt trong ngày, chậm nhất trước 23h cùng ngày \n2. Đối Với Phần thưởng là Vật phẩm khác:\n  * Trong vòng 72h, hệ thống sẽ thông báo tình trạng của giao dịch thông qua hộp thư trong game.  Nhân viên chăm sóc khách hàng sẽ liên lạc với bạn và xác nhận thông tin để trao thưởng.\n  * Quy định về giao hàng, bảo hành:  Sẻ áp dụng quy định giao nhận của của nhà cung cấp dịch vụ giao hàng qua đường bưu điện. Mọi chi phí giao hàng sẽ do Xóc Đĩa đảm nhận.\n3. Từ chối trao thưởng:\n  * Ban quản trị Xóc Đĩa sẽ từ chối trao thưởng đối với các khách hàng vi phạm Điều khoản sử dụng của Xóc Đĩa (xem trên ... )  Mọi hành vi gian lận, lừa đảo, lợi dụng lối game sẽ bị phát hiện và khóa tài khoản vĩnh viễn.  Mọi thắc mắc xin vui lòng liên hệ số điện thoại hỗ trợ.", Assets.getInstance().textStyle);
  ScrollPane scrollpane = new ScrollPane(label);
  // The label is sized from the scroll pane's size at this moment, before the pane's own setSize
  // call further down.
  label.setSize(scrollpane.getWidth(), scrollpane.getHeight());
  // Value 10 is top plus left. It applies both to where the text block sits and to how each line
  // is aligned.
  label.setAlignment(10, 10);
  label.setColor(Color.WHITE);
  label.setWrap(true);
  scrollpane.setScrollingDisabled(true, false);
  // The pane is 20 px smaller than the group in each direction. Its x works out to 1384 - 1364 + 5
  // = 25, and it sits 10 px above the bottom.
  scrollpane.setSize(getWidth() - 20F, getHeight() - 20F);
  scrollpane.setPosition((getWidth() - scrollpane.getWidth()) + 5F, 10F);
  addActor(scrollpane);
 }
}
