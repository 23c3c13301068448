/*
 * Builds the change-password form. It has three password-mode input fields for the old password,
 * the new one and the repeat, each with its own listener that holds this popup. The fields are
 * chained through nextField, and each has a label centred on it vertically. The form also has a
 * close button and confirm and cancel buttons. The fields are package-visible so that other
 * classes in this package can read the typed text. refresh blanks them for the next showing.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.widget.InputField;
import auto.atm.widget.SelectableItem;
import auto.atm.MainGame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public final class ChangePasswordPopup extends BasePopup {

    private SelectableItem confirmButton;
    private SelectableItem cancelButton;
    InputField oldPasswordField;
    InputField newPasswordField;
    InputField confirmPasswordField;

    public ChangePasswordPopup(MainGame mainGame, AccountPopupBase window) {
        super(mainGame, window);
    }

    @Override
    public final void build() {
        Image frame = new Image(Assets.getInstance().atlas.findRegion("popup_dangnhap_dangky"));
        addActor(frame);
        setSize(frame.getWidth(), frame.getHeight());
        // A centred origin makes any scale or rotation of the popup pivot about its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label lb = new Label("ĐỔI MẬT KHẨU", Assets.getInstance().titleStyle);
        lb.setColor(Color.valueOf("feffb5"));
        lb.setTouchable(Touchable.disabled);
        addActor(lb);
        lb.setSize(frame.getWidth(), 80);
        lb.setAlignment(Align.center);
        // The 80-px title band sits 10 px below the top edge.
        lb.setPosition(0, getHeight() - lb.getHeight() - 10);

        SelectableItem select = new PasswordCloseButton(this, "ic_x");
        addActor(select);
        // Subtracting only half the button's size puts its centre on the top-right corner; with a
        // 1000-px width and an 80-px button, it spans x 960–1040 and overhangs the edge.
        select.setPosition(getWidth() - select.getWidth() / 2, getHeight() - select.getHeight() / 2);
        // mat khau cu
        Label oldPasswordLabel = new Label("Mật khẩu cũ:", Assets.getInstance().labelStyle);
        addActor(oldPasswordLabel);
        // mat khau moi
        Label newPasswordLabel = new Label("Mật khẩu mới:", Assets.getInstance().labelStyle);
        addActor(newPasswordLabel);
        // nhap lai
        Label confirmPasswordLabel = new Label("Nhập lại:", Assets.getInstance().labelStyle);
        addActor(confirmPasswordLabel);

        oldPasswordField = new InputField("", Assets.getInstance().textFieldStyle);
        newPasswordField = new InputField("", Assets.getInstance().textFieldStyle);
        confirmPasswordField = new InputField("", Assets.getInstance().textFieldStyle);

        // nextField links old → new → repeat; the repeat field has no successor.
        oldPasswordField.nextField = newPasswordField;
        newPasswordField.nextField = confirmPasswordField;

        oldPasswordField.setSize(675, 78);
        // The other two fields stack below this one with 50-px gaps: the new field's Y is
        // 550−78−50 = 422, and the repeat field's Y is 422−78−50 = 294.
        oldPasswordField.setPosition(340, 550);
        oldPasswordField.placeholder = "  Mật khẩu cũ";
        oldPasswordField.setPasswordMode(true);
        // The placeholder is shown as message text while the field is empty.
        oldPasswordField.setMessageText(oldPasswordField.placeholder);
        oldPasswordField.addListener(new OldPasswordListener(this));
        addActor(oldPasswordField);
        newPasswordField.setSize(oldPasswordField.getWidth(), oldPasswordField.getHeight());
        newPasswordField.setPosition(oldPasswordField.getX(), oldPasswordField.getY() - newPasswordField.getHeight() - 50);
        newPasswordField.placeholder = "  Mật khẩu mới";
        newPasswordField.setPasswordMode(true);
        newPasswordField.setMessageText(newPasswordField.placeholder);
        newPasswordField.addListener(new NewPasswordListener(this));
        addActor(newPasswordField);
        // Positioning before sizing is harmless here because the position depends only on
        // newPasswordField.
        confirmPasswordField.setPosition(newPasswordField.getX(), newPasswordField.getY() - newPasswordField.getHeight() - 50);
        confirmPasswordField.setSize(oldPasswordField.getWidth(), oldPasswordField.getHeight());
        confirmPasswordField.placeholder = "  Nhập lại";
        confirmPasswordField.setPasswordMode(true);
        confirmPasswordField.setMessageText(confirmPasswordField.placeholder);
        confirmPasswordField.addListener(new ConfirmPasswordListener(this));


        // Each label sits at x 30, centred vertically on its field; for the old field, that centre
        // is 550+39 = 589.
        oldPasswordLabel.setPosition(30, oldPasswordField.getY(Align.center) - oldPasswordLabel.getHeight() / 2);
        newPasswordLabel.setPosition(oldPasswordLabel.getX(), newPasswordField.getY(Align.center) - newPasswordLabel.getHeight() / 2);
        confirmPasswordLabel.setPosition(oldPasswordLabel.getX(), confirmPasswordField.getY(Align.center) - confirmPasswordLabel.getHeight() / 2);


        addActor(confirmPasswordField);

        confirmButton = new PasswordConfirmButton(this, "btn_dongy");
        addActor(confirmButton);
        cancelButton = new PasswordCancelButton(this, "btn_huybo");
        addActor(cancelButton);

        // The frame sits at the popup origin, so its centre x is the popup's centre; the two
        // buttons stand 20 px to each side of it, 30 px above the bottom.
        confirmButton.setPosition(frame.getX(Align.center) - confirmButton.getWidth() - 20, 30);
        cancelButton.setPosition(frame.getX(Align.center) + 20, confirmButton.getY());
    }

    /** Empties the three fields before the window opens again. */
    @Override
    public void refresh() {
        // Emptying the text brings the placeholder back in each field.
        oldPasswordField.setText("");
        newPasswordField.setText("");
        confirmPasswordField.setText("");
    }
}
