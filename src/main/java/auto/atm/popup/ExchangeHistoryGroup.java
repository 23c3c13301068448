/*
 * Lays out the static frame of the exchange history tab. It has a centered title, the "bar_LSDT"
 * header bar, and five column headings placed side by side across that bar. Below the bar sits an
 * empty, vertically scrolling table. Nothing in this class adds rows; the table field is
 * package-visible.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;

final class ExchangeHistoryGroup extends Group {
 final RewardExchangePopup screen;
 Table table;
 private ScrollPane scrollPane;

 public ExchangeHistoryGroup(RewardExchangePopup rewardexchangescreen) {
  super();
  screen = rewardexchangescreen;
  setSize(1384F, 808F);
  Label label = new Label("Lịch sử đổi thưởng", Assets.getInstance().titleStyle);
  label.setColor(Color.valueOf("1dd2ff"));
  addActor(label);
  label.setSize(getWidth(), 40F);
  label.setAlignment(1);
  // The title spans the full group width with centered text, 30 px below the top edge.
  label.setPosition(0.0F, (getHeight() - label.getHeight()) - 30F);
  Image image = new Image(Assets.getInstance().atlas.findRegion("bar_LSDT"));
  addActor(image);
  // The header bar is centered horizontally. Its bottom edge is at 808 - 170 = 638.
  image.setPosition(getWidth() / 2.0F - image.getWidth() / 2.0F, getHeight() - 170F);
  Label label1 = new Label("STT", Assets.getInstance().smallStyle);
  label1.setColor(Color.valueOf("1dd2ff"));
  addActor(label1);
  label1.setSize(94F, image.getHeight());
  label1.setAlignment(1);
  label1.setPosition(image.getX(), image.getY());
  Label label2 = new Label("Tên vật phẩm", Assets.getInstance().smallStyle);
  label2.setColor(Color.valueOf("1dd2ff"));
  addActor(label2);
  label2.setSize(475F, label1.getHeight());
  label2.setAlignment(1);
  // Each heading after the first starts at the previous heading's right edge (getX(16)), so the
  // widths chain: 94, 475, 268, 286 and 268. All headings share the bar's y and height.
  label2.setPosition(label1.getX(16), label1.getY());
  Label label3 = new Label("Trạng thái", Assets.getInstance().smallStyle);
  label3.setColor(Color.valueOf("1dd2ff"));
  addActor(label3);
  label3.setSize(268F, label1.getHeight());
  label3.setAlignment(1);
  label3.setPosition(label2.getX(16), label1.getY());
  Label label4 = new Label("Ngày", Assets.getInstance().smallStyle);
  label4.setColor(Color.valueOf("1dd2ff"));
  addActor(label4);
  label4.setSize(286F, label1.getHeight());
  label4.setAlignment(1);
  label4.setPosition(label3.getX(16), label1.getY());
  Label label5 = new Label("Giờ", Assets.getInstance().smallStyle);
  label5.setColor(Color.valueOf("1dd2ff"));
  addActor(label5);
  label5.setSize(268F, label1.getHeight());
  label5.setAlignment(1);
  label5.setPosition(label4.getX(16), label1.getY());
  table = new Table();
  // Align value 10 (top plus left) keeps the rows at the top-left of the scroll area.
  table.align(10);
  scrollPane = new ScrollPane(table);
  scrollPane.setSize(image.getWidth(), 630F);
  scrollPane.setScrollingDisabled(true, false);
  // The pane is centered under the bar with its top touching the bar's bottom. Its y is 638 - 630
  // = 8.
  scrollPane.setPosition(image.getX(1) - scrollPane.getWidth() / 2.0F, image.getY() - scrollPane.getHeight());
  addActor(scrollPane);
 }
}
