/*
 * Builds the start menu: background, logo with a loading animation, hotline icon and label, a
 * settings button, and a column of Facebook, login and register buttons. Construction sets the
 * sound and vibration flags from stored preferences. Each onShow reapplies the hotline visibility,
 * slides the three buttons in from the right and disconnects the network client. The Android back
 * key asks for confirmation before exiting.
 */
package auto.atm.menu;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.MainGame;
import auto.atm.ui.lobby.widget.BaseScreen;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.game.GameState;
import auto.atm.image.AvatarImage;
import auto.atm.net.NetworkClient;
import auto.atm.config.Constants;
import auto.atm.widget.SelectableItem;

public final class MenuScreen extends BaseScreen {

    private SelectableItem hotlineIcon;
    public Label hotlineLabel;
    private SelectableItem settingsButton;
    private SelectableItem facebookButton;
    private SelectableItem loginButton;
    private SelectableItem registerButton;
    private AvatarImage background;
    private float loginStartX; // init when create menu screen
    private float buttonY; // init when create menu screen
    private float loginX;
    private float registerX;
    private float loginY;
    private float registerY;
    /**
     * Written by FacebookButtonAction, which sets it to 2 when a Facebook login starts.
     */
    public int state = 0;
    /**
     * Set to true by FacebookButtonAction when a Facebook login starts.
     */
    public boolean started = false;

    public MenuScreen(final MainGame game) {
        super(game);
        background = new AvatarImage(Assets.getInstance().backgroundTexture);
        background.setSize(MainGame.width, MainGame.height);
        this.addActor(background);
        com.badlogic.gdx.graphics.Texture logo_texture = new com.badlogic.gdx.graphics.Texture(
                com.badlogic.gdx.Gdx.files.internal("data/loading/logo.png"));
        logo_texture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
        Image logo = new Image(logo_texture);
        logo.setPosition(20,MainGame.height / 2 - logo.getHeight() / 2);
        this.addActor(logo);
        LoadingAnimation loading = new LoadingAnimation();
        this.addActor(loading);
        // Places the animation centred under the logo's centre, shifted 30 left and 120 down.
        loading.setPosition(logo.getX(1) - loading.getWidth() / 2 - 30,
                logo.getY(1) - loading.getHeight()/2 - 120);
       
        
        // Music is always off here, while sound follows the stored "amthanh" preference,
        // defaulting to off. Vibration follows "rung" the same way.
        GameState.getInstance().musicEnabled = false;
        GameState.getInstance().soundOn = game.settings.prefs.getBoolean("amthanh", false);
        GameState.getInstance().vibrateOn = game.settings.prefs.getBoolean("rung", false);
        
        hotlineIcon = new HotlineIconAction(this, 
                Assets.getInstance().atlas.findRegion("ic_hotro"), game);
        // The label shows the same hotline that its click listener dials.
        hotlineLabel = new Label("Hotline: " + (game.settings.getHotline().equals("")
                    ? Constants.hotlineNumber : game.settings.getHotline()), Assets.getInstance().smallFont);
        hotlineLabel.addListener(new HotlineClickListener(this, game));
        // Partner id 10 hides both the hotline label and icon. onShow repeats this check each time
        // the menu appears.
        if (game.settings.getPartnerId() == 10) {
            hotlineLabel.setVisible(false);
            hotlineIcon.setVisible(false);
        } else {
            hotlineLabel.setVisible(true);
            hotlineIcon.setVisible(true);
        }
        hotlineIcon.setPosition(10, MainGame.height - hotlineIcon.getHeight() - 10);
        addActor(hotlineIcon);
        addActor(hotlineLabel);
        hotlineLabel.setPosition(hotlineIcon.getX(16) + 8, hotlineIcon.getY() + 20);
        settingsButton = new SettingsButtonAction(this, "ic_caidat", game);
        addActor(settingsButton);
        settingsButton.setPosition(MainGame.width - settingsButton.getWidth() - 5, MainGame.height - settingsButton.getHeight() - 5);
        facebookButton = new FacebookButtonAction(this, "btn_facebook", game);
        addActor(facebookButton);
        loginButton = new LoginButtonAction(this, "btn_dangnhap", game);
        addActor(loginButton);
        registerButton = new RegisterButtonAction(this,"btn_dangky", game);
        addActor(registerButton);

        loginStartX = 1100;
        // For example, with extraHeight 0 and buttons 100 high, the Facebook button sits at y 640,
        // login at 490 and register at 340.
        buttonY = MainGame.extraHeight / 2 + 640;

        loginX = loginStartX;
        registerX = loginX;
        loginY = buttonY - loginButton.getHeight() - 50;
        registerY = loginY - registerButton.getHeight() - 50;

        facebookButton.setPosition(loginStartX, buttonY);
        loginButton.setPosition(loginX, loginY);
        registerButton.setPosition(registerX, registerY);

    }

    @Override
    public final void onShow() {
        super.onShow();
        if (game.settings.getPartnerId() == 10) {
            hotlineLabel.setVisible(false);
            hotlineIcon.setVisible(false);
        } else {
            hotlineLabel.setVisible(true);
            hotlineIcon.setVisible(true);
        }

        // Clearing actions stops slides from an earlier show from stacking with the new ones.
        this.facebookButton.clearActions();
        this.loginButton.clearActions();
        this.registerButton.clearActions();

        // start off screen on the right and slide in
        this.facebookButton.setPosition(2562, buttonY);
        this.loginButton.setPosition(2480, loginY);
        this.registerButton.setPosition(2510, registerY);

        // Delays of 0.2, 0.4 and 0.6 seconds stagger the buttons. Each overshoots left by 50, 110
        // or 140 and then settles on its resting x.
        this.facebookButton.addAction(Actions.sequence(
                Actions.delay(0.2f),
                Actions.moveTo(this.loginStartX - 50, buttonY, 1.f),
                Actions.moveTo(this.loginStartX, buttonY, 0.5f)));
        this.loginButton.addAction(Actions.sequence(
                Actions.delay(0.4f),
                Actions.moveTo(this.loginX - 110, loginY, 1.1f),
                Actions.moveTo(this.loginX, loginY, 0.4f)));
        this.registerButton.addAction(Actions.sequence(
                Actions.delay(0.6f),
                Actions.moveTo(this.registerX - 140, registerY, 1.2f),
                Actions.moveTo(this.registerX, registerY, 0.35f)));
        // Showing the menu always closes any open connection.
        NetworkClient.getInstance().disconnect();
    }

    @Override
    public final boolean keyDown(int keycode) {
        // 4 = Android back key
        if (keycode == 4) {
            game.confirmDialog.show("Bạn có muốn thoát game?",
                    new ExitConfirmCallback(this));
        }
        // Always returns false, so the key is not reported as handled, even after the dialog
        // opens.
        return false;
    }

}
