/*
 * Builds the login popup: title, close button, username and password fields, a remember checkbox,
 * a login button and a forgot-password link. It fills the fields from stored settings. The
 * username is prefilled whenever one is stored; the password is prefilled only when it is stored
 * and remembering is on. onOpen clears the password when remembering is off, then slides the popup
 * down from above the stage to its centre.
 */
package auto.atm.menu;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.popup.AccountPopupBase;
import auto.atm.popup.BasePopup;
import auto.atm.widget.InputField;
import auto.atm.widget.SelectableItem;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.graphics.Color;

public final class LoginPanel extends BasePopup {
    public InputField nameField;
    public InputField passwordField;
    private SelectableItem loginButton;
    private SelectableItem forgotButton;
    private SelectableItem rememberCheckbox;

    public LoginPanel(MainGame game, AccountPopupBase clickListener) {
        super(game, clickListener);
    }

    @Override
    public final void build() {
        Image bg = new Image(Assets.getInstance().atlas.findRegion("popup_dangnhap_dangky"));
        addActor(bg);
        setSize(bg.getWidth(), bg.getHeight());
        // 1 = centre alignment, 16 = right edge
        setOrigin(1);
        Label titleLabel = new Label("ĐĂNG NHẬP", Assets.getInstance().titleFont);
        titleLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        titleLabel.setColor(Color.valueOf("feffb5"));
        addActor(titleLabel);
        titleLabel.setSize(bg.getWidth(), 80);
        titleLabel.setAlignment(1);
        titleLabel.setPosition(0, getHeight() - titleLabel.getHeight() - 10);
        SelectableItem closeBtn = new LoginCloseButton(this, "ic_x");
        addActor(closeBtn);
        // Placing the button at width minus half its width, and height minus half its height, puts
        // its centre on the popup's top-right corner.
        closeBtn.setPosition(getWidth() - closeBtn.getWidth() / 2, getHeight() - closeBtn.getHeight() / 2);
        nameField = new InputField("", Assets.getInstance().inputFont);
        nameField.setFinalField(false);
        nameField.placeholder = "  Tên đăng nhập";
        if (game.settings.getUsername().length() > 0) {
            nameField.setText(game.settings.getUsername());
        }
        nameField.addListener(new LoginNameListener(this));
        passwordField = new InputField("", Assets.getInstance().inputFont);
        // Chains focus from the username field to the password field.
        nameField.nextField = passwordField;
        passwordField.maskInput();
        passwordField.setPasswordMode(true);
        passwordField.placeholder = "  Mật khẩu";
        if (game.settings.getPassword().length() > 0 && game.settings.isRemembered()) {
            passwordField.setText(game.settings.getPassword());
        }
        passwordField.addListener(new LoginPasswordListener(this));
        nameField.setSize(870, 100);
        passwordField.setSize(nameField.getWidth(), nameField.getHeight());
        // Fields are 870 by 100. The name field sits 115 above the middle, and the password field
        // sits 30 below it. For example, with a popup height of 700, the name field is at y 465
        // and the password field at y 335.
        nameField.setPosition(getWidth() / 2 - nameField.getWidth() / 2,getHeight() / 2 + nameField.getHeight() + 15);
        passwordField.setPosition(nameField.getX(), nameField.getY() - passwordField.getHeight() - 30);
        addActor(nameField);
        addActor(passwordField);
        Image tick = new Image(Assets.getInstance().atlas.findRegion("tick"));
        rememberCheckbox = new RememberCheckbox(this, "btn_trongsuot", tick);
        // The checkbox is a transparent button 10 smaller than a field. Its box, tick and label
        // have touch disabled, so touches reach the checkbox itself.
        rememberCheckbox.setSize(passwordField.getWidth() - 10, passwordField.getHeight() - 10);
        Image otick2 = new Image(Assets.getInstance().atlas.findRegion("otick2"));
        otick2.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        rememberCheckbox.addActor(otick2);
        otick2.setPosition(5, rememberCheckbox.getHeight() / 2 - otick2.getHeight() / 2);
        tick.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // The tick starts in the state of the stored remember flag.
        if (game.settings.isRemembered()) {
            tick.setVisible(true);
        } else {
            tick.setVisible(false);
        }
        rememberCheckbox.addActor(tick);
        // Centres the tick on the empty box.
        tick.setPosition(otick2.getX(1) - tick.getWidth() / 2, otick2.getY(1) - tick.getHeight() / 2);
        Label remLabel = new Label("Ghi nhớ mật khẩu", Assets.getInstance().smallFont);
        remLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        remLabel.setPosition(otick2.getX(16) + 5, 20);
        rememberCheckbox.addActor(remLabel);
        rememberCheckbox.setPosition(nameField.getX(), passwordField.getY() - rememberCheckbox.getHeight() - 25);
        addActor(rememberCheckbox);
        loginButton = new LoginSubmitButton(this, "btn_trongsuot");
        Image btn_dangnhap = new Image(Assets.getInstance().atlas.findRegion("btn_dangnhap"));
        btn_dangnhap.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // The button matches the scaled size of its image, so the whole image area takes touches.
        loginButton.setSize(btn_dangnhap.getWidth()*btn_dangnhap.getScaleX(), btn_dangnhap.getHeight() * btn_dangnhap.getScaleY());
        loginButton.addActor(btn_dangnhap);
        loginButton.setPosition(getWidth()/2 - loginButton.getWidth()/2, 80);
        addActor(loginButton);
        forgotButton = new ForgotButton(this, "Quên mật khẩu?", 
                Assets.getInstance().atlas.findRegion("btn_trongsuot"), 
                Assets.getInstance().linkFont, 
                Color.WHITE);
        forgotButton.setSize(loginButton.getWidth() , loginButton.getHeight() / 2);
        // The forgot link is half the login button's height, centred along the bottom edge.
        forgotButton.setPosition(getWidth()/2 - forgotButton.getWidth()/2, 0);
        addActor(forgotButton);
    }

    @Override
    public final void onOpen() {
        if (!game.settings.isRemembered()) {
            passwordField.setText("");
        }
        // Clearing actions first stops an unfinished slide from an earlier open from fighting the
        // new one.
        this.clearActions();
        this.setScale(1);
        // Starting at y equal to the stage height puts the popup just above the visible area.
        this.setPosition(stage.getWidth()/2 - this.getWidth()/2,
                    stage.getHeight());
        // Moves to the centre over 0.5 seconds. The swingOut curve overshoots slightly before
        // settling.
        this.addAction(Actions.moveTo(stage.getWidth()/2 - this.getWidth()/2, stage.getHeight()/2 - this.getHeight()/2,
                    0.5f, com.badlogic.gdx.math.Interpolation.swingOut));
    }
}
