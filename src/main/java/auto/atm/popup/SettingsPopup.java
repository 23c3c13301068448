/*
 * Builds the settings panel: a title, a close button and four rows, each a white label on the left
 * and an on/off ToggleOption on the right, for sound, vibration, play invitations and auto-ready.
 * The toggle fields are package-private because each toggle subclass reads its own field's on flag
 * in onToggled and writes it into GameState. build seeds all four toggles from GameState, while
 * refresh, run on each open, re-reads only the invite and auto-ready flags.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

/**
 * Popup for managing settings.
 */
public final class SettingsPopup extends BasePopup {

	public SettingsPopup(MainGame game, AccountPopupBase back) {
		super(game, back);
	}

    private Label soundLabel, vibrateLabel, inviteLabel, autoReadyLabel;
    ToggleOption soundToggle, vibrateToggle, inviteToggle, autoReadyToggle;
    private Image background;

    @Override
    public final void build() {
    	background = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
		addActor(background);
		setSize(background.getWidth(), background.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		Label label = new Label("CÀI ĐẶT", Assets.getInstance().titleFont);
		label.setColor(Color.valueOf("feffb5"));
        // Not touchable, so the title never intercepts taps over the top of the panel.
        label.setTouchable(Touchable.disabled);
		addActor(label);
		label.setSize(background.getWidth(), 80);
		label.setAlignment(Align.center);
		label.setPosition(0, getHeight() - label.getHeight() - 10);
		
		SelectableItem closeButton = new SettingsCloseButton(this, "ic_x");
		addActor(closeButton);
		closeButton.setPosition(getWidth()-closeButton.getWidth()/2, getHeight() - closeButton.getHeight()/2);
		
		soundLabel = new Label("Âm thanh", Assets.getInstance().labelFont);
		soundLabel.setColor(Color.WHITE);
		vibrateLabel = new Label("Chế độ rung", Assets.getInstance().labelFont);
		vibrateLabel.setColor(Color.WHITE);
		inviteLabel = new Label("Nhận lời mời chơi", Assets.getInstance().labelFont);
		inviteLabel.setColor(Color.WHITE);
        autoReadyLabel = new Label("Tự động sẵn sàng", Assets.getInstance().labelFont);
        autoReadyLabel.setColor(Color.WHITE);

		soundToggle = new SoundToggle(this, Assets.getInstance().atlas.findRegion("ic_on"), Assets.getInstance().atlas.findRegion("ic_off"));
		addActor(soundToggle);
        // getX(16) is the background's right edge: the toggle ends 60 px inside it, with its
        // bottom 20 px above the panel's vertical middle. The other toggles reuse this x.
        soundToggle.setPosition(background.getX(16) - soundToggle.getWidth() - 60, background.getY() + background.getHeight()/2 + 20);

		vibrateToggle = new VibrateToggle(this, Assets.getInstance().atlas.findRegion("ic_on"), Assets.getInstance().atlas.findRegion("ic_off"));
		addActor(vibrateToggle);
        // getY(4) is the bottom edge, so the vibrate toggle sits 32 px below the sound toggle.
        vibrateToggle.setPosition(soundToggle.getX(), soundToggle.getY(4) - vibrateToggle.getHeight() - 32);
        
        inviteToggle = new InviteToggle(this, Assets.getInstance().atlas.findRegion("ic_on"), Assets.getInstance().atlas.findRegion("ic_off"));
        addActor(inviteToggle);
        // The invite toggle is placed 38 px under the vibrate toggle, and the auto-ready toggle 38
        // px under the invite toggle.
        inviteToggle.setPosition(soundToggle.getX(), vibrateToggle.getY() - inviteToggle.getHeight() - 38);

        autoReadyToggle = new AutoReadyToggle(this, Assets.getInstance().atlas.findRegion("ic_on"), Assets.getInstance().atlas.findRegion("ic_off"));
        addActor(autoReadyToggle);
        autoReadyToggle.setPosition(inviteToggle.getX(), inviteToggle.getY() - autoReadyToggle.getHeight() - 38);
        
        // Each label starts 60 px in from the left and is centred vertically on its toggle's
        // middle, using its preferred height.
        soundLabel.setPosition(background.getX() + 60, soundToggle.getY(1) - soundLabel.getPrefHeight()/2);
        vibrateLabel.setPosition(soundLabel.getX(), vibrateToggle.getY(1) - vibrateLabel.getPrefHeight()/2);
        inviteLabel.setPosition(soundLabel.getX(), inviteToggle.getY(1) - inviteLabel.getPrefHeight()/2);
        autoReadyLabel.setPosition(soundLabel.getX(), autoReadyToggle.getY(1) - autoReadyLabel.getPrefHeight()/2);

        // setOn only updates the flag and the images, so seeding here neither calls onToggled nor
        // writes preferences.
        soundToggle.setOn(GameState.getInstance().soundOn);
        vibrateToggle.setOn(GameState.getInstance().vibrateOn);
        inviteToggle.setOn(GameState.getInstance().inviteOn);
        autoReadyToggle.setOn(GameState.getInstance().autoReadyOn);
        
		addActor(soundLabel);
		addActor(vibrateLabel);
		addActor(inviteLabel);
        addActor(autoReadyLabel);
        
    }
    
    /**
     * build must have run first, since the toggles are created there; sound and vibrate keep
     * whatever build or the user last set.
     */
    @Override
    public void refresh() {
    	super.refresh();
        inviteToggle.setOn(GameState.getInstance().inviteOn);
        autoReadyToggle.setOn(GameState.getInstance().autoReadyOn);
    }

    /** Each open shows the current flags. */
    @Override
    public void onOpen() {
        refresh();
    }

}
