/*
 * Builds the registration popup. It uses the same background, title style and close button as the
 * login popup, plus three input fields and a submit button. Focus chains from name to password to
 * confirmation. Both password fields mask their input. Each field has its own listener, which is
 * given this panel.
 */
package auto.atm.menu;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.popup.AccountPopupBase;
import auto.atm.popup.BasePopup;
import auto.atm.widget.InputField;
import auto.atm.widget.SelectableItem;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.graphics.Color;

public final class RegisterPanel extends BasePopup {
    public InputField nameField;
    public InputField passwordField;
    public InputField confirmField;
    private SelectableItem submitButton;
    public RegisterPanel(MainGame game, AccountPopupBase clickListener) {
        super(game, clickListener);
    }
    @Override
    public final void build() {
        Image bg = new Image(Assets.getInstance().atlas.findRegion("popup_dangnhap_dangky"));
        addActor(bg);
        setSize(bg.getWidth(), bg.getHeight());
        // 1 = centre alignment
        setOrigin(1);
        Label titleLabel = new Label("ĐĂNG KÝ", Assets.getInstance().titleFont);
        titleLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        titleLabel.setColor(Color.valueOf("feffb5"));
        addActor(titleLabel);
        titleLabel.setSize(bg.getWidth(), 80);
        titleLabel.setAlignment(1);
        titleLabel.setPosition(0, getHeight() - titleLabel.getHeight() - 10);
        SelectableItem closeBtn = new RegisterCloseButton(this, "ic_x");
        addActor(closeBtn);
        // The close button's centre sits on the popup's top-right corner.
        closeBtn.setPosition(getWidth() - closeBtn.getWidth() / 2, getHeight() - closeBtn.getHeight() / 2);
        nameField = new InputField("", Assets.getInstance().inputFont);
        passwordField = new InputField("", Assets.getInstance().inputFont);
        confirmField = new InputField("", Assets.getInstance().inputFont);
        nameField.setFinalField(false);
        nameField.placeholder = "  Tên đăng nhập";
        nameField.nextField = passwordField;
        nameField.addListener(new RegisterNameListener(this));
        // The password field is marked as not last and hands focus on to the confirmation field.
        passwordField.setFinalField(false);
        passwordField.maskInput();
        passwordField.setPasswordMode(true);
        passwordField.placeholder = "  Mật khẩu";
        passwordField.nextField = confirmField;
        passwordField.addListener(new RegisterPasswordListener(this));
        confirmField.maskInput();
        confirmField.setPasswordMode(true);
        confirmField.placeholder = "  Mật khẩu";
        confirmField.addListener(new RegisterConfirmListener(this));
        nameField.setSize(870, 100);
        passwordField.setSize(nameField.getWidth(), nameField.getHeight());
        confirmField.setSize(nameField.getWidth(), nameField.getHeight());
        // Fields are 870 by 100 and stacked 60 apart, starting 200 below the top. For example, a
        // popup height of 700 puts them at y 400, 240 and 80.
        nameField.setPosition(getWidth()/2 - nameField.getWidth()/2,getHeight() - nameField.getHeight() - 200);
        passwordField.setPosition(nameField.getX(), nameField.getY() - passwordField.getHeight() - 60);
        confirmField.setPosition(passwordField.getX(), passwordField.getY() - confirmField.getHeight() - 60);
        addActor(nameField);
        addActor(passwordField);
        addActor(confirmField);
        submitButton = new RegisterSubmitButton(this, "btn_dangky");
        // The submit button is centred 45 above the popup's bottom edge.
        submitButton.setPosition(getWidth() /2 - submitButton.getWidth()/2, 45);
        addActor(submitButton);
    }
    
}
