/*
 * Builds the password recovery dialog: a background image that sets the dialog's size, a title, a
 * username label and input field, and confirm and cancel buttons. A UsernameChangeListener holding
 * this dialog is attached to the field. usernameField is package-visible.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.widget.InputField;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class RecoverPasswordDialog extends BasePopup {
 private Label usernameLabel;
 InputField usernameField;
 private SelectableItem confirmButton;
 private SelectableItem cancelButton;

 public RecoverPasswordDialog(MainGame maingame, AccountPopupBase accountpopupbase) {
  super(maingame, accountpopupbase);
 }

 @Override
 public final void build() {
  Image image = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
  addActor(image);
  // The dialog takes the background image's size before anything else is placed, so all later
  // positions are relative to that image.
  setSize(image.getWidth(), image.getHeight());
  // The origin is placed at the center of the dialog so scaling or rotation pivots around its
  // middle.
  setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);
  Label label = new Label("LẤY LẠI MẬT KHẨU", Assets.getInstance().headerStyle);
  label.setTouchable(Touchable.disabled);
  label.setColor(Color.valueOf("feffb5"));
  addActor(label);
  label.setSize(image.getWidth(), 80F);
  label.setAlignment(1);
  label.setPosition(0.0F, (getHeight() - label.getHeight()) - 10F);
  usernameLabel = new Label("Tên đăng nhập:", Assets.getInstance().labelStyle);
  // The username label starts at x = 100, 50 px above the vertical middle. The input field below
  // it shares that left edge and sits 35 px under the label.
  usernameLabel.setPosition(100F, image.getHeight() / 2.0F + 50F);
  addActor(usernameLabel);
  usernameField = new InputField("", Assets.getInstance().inputStyle);
  usernameField.setSize(675F, 78F);
  usernameField.setPosition(usernameLabel.getX(), (usernameLabel.getY() - usernameField.getHeight()) - 35F);
  usernameField.addListener(new UsernameChangeListener(this));
  addActor(usernameField);
  confirmButton = new ConfirmDialogButton(this, "btn_dongy");
  addActor(confirmButton);
  cancelButton = new CancelDialogButton(this, "btn_huybo");
  addActor(cancelButton);
  // The image sits at x = 0, so getX(1) is the dialog's horizontal center. Cancel's right edge
  // ends 20 px left of that center, and confirm starts 30 px to the right of cancel's right edge,
  // which is 10 px right of center.
  cancelButton.setPosition((image.getX(1) - cancelButton.getWidth()) - 20F, 25F);
  confirmButton.setPosition((cancelButton.getX() + cancelButton.getWidth()) + 30F, cancelButton.getY());
 }
}
