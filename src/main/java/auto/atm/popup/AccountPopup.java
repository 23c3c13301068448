/*
 * Builds the account confirmation form on one background: a framed avatar, phone and name input
 * fields with their icons, a confirm button and a refresh button. The helper listeners and buttons
 * in this package hold the popup and use its package-private fields directly. The field and icon
 * listeners attach the on-screen keyboard, AvatarClickListener opens the avatar picker, whose
 * choice comes back through setAvatar, and ConfirmButton3 checks phoneField and nameField before
 * sending accountType and avatarIndex. build must run before setAvatar or any listener fires,
 * since it creates every widget they touch.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.widget.InputBoxStyle;
import auto.atm.widget.InputField;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public final class AccountPopup extends BasePopup {

	public AccountPopup(MainGame game, AccountPopupBase back) {
		super(game, back);
	}

	private SelectableItem confirmButton, refreshButton;
	private Image phoneIcon, nameIcon, avatarFrame;
    InputField phoneField, nameField;
    Image avatar;
    byte accountType = 0;
    /**
     * Index into Assets.avatars of the avatar on show, sent as the avatar id on confirm; 0 matches
     * the avatars[0] image that build sets.
     */
    int avatarIndex = 0;

    /**
     * Returns -3 when the length is outside 10..11, -1 when any character is not an ASCII digit,
     * else 1. Length is tested first, so "12ab" gives -3, "091234567a" gives -1 and "0912345678"
     * gives 1; a null argument throws NullPointerException.
     */
    static int validatePhone(String phone) {
        if (phone.length() > 11 || phone.length() < 10)
            return -3; // chiều dài số điện thoại
        for (int i = 0; i < phone.length(); i++) {
            char at = phone.charAt(i);
            if ('0' <= at && at <= '9') {
                continue;
            } else {
                return -1; //đầu vào chứa ký tự;
            }
        }
        return 1;
    }
	
	@Override
	public final void build() {
		final Image mainImg = new Image(Assets.getInstance().atlas.findRegion("popup_dangnhap_dangky"));
		addActor(mainImg);
		setSize(mainImg.getWidth(), mainImg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		Label label = new Label("XÁC NHẬN", Assets.getInstance().titleFont);
		label.setColor(Color.valueOf("feffb5"));
		addActor(label);
		label.setSize(mainImg.getWidth(), 80);
		label.setAlignment(Align.center);
		label.setPosition(0, getHeight() - label.getHeight() - 10);
		
		SelectableItem closeButton = new CloseButton3(this, "ic_x");
		addActor(closeButton);
		// Centred on the top-right corner, so half the button hangs outside the background.
		closeButton.setPosition(getWidth()- closeButton.getWidth()/2, getHeight() - closeButton.getHeight()/2);
		
		/**
		 * choose Gender
		 */
		
        Label female = new Label("Nữ", Assets.getInstance().whiteFont);
        female.setColor(Color.WHITE);
        female.setAlignment(Align.center);
		
		phoneIcon = new Image(Assets.getInstance().atlas.findRegion("bgdt"));
		phoneIcon.setSize(phoneIcon.getWidth() * 2, phoneIcon.getHeight() * 2);
		
		nameIcon = new Image(Assets.getInstance().atlas.findRegion("bgTen"));
		nameIcon.setSize(nameIcon.getWidth() * 2, nameIcon.getHeight() * 2);
		
		avatarFrame = new Image(Assets.getInstance().atlas.findRegion("khungAvatarMenu"));
		avatar = new Image(Assets.getInstance().avatars[0]);
		avatar.setSize(120, 120);
		avatar.addListener(new AvatarClickListener(this));
		
		// The frame is centred horizontally 130 px below the top and ignores touches, so it never
		// takes a tap meant for the avatar; the avatar is added after it, so it draws on top, and
		// it is centred in the frame (alignment 1 is Align.center).
		avatarFrame.setPosition(getWidth()/2 - avatarFrame.getWidth()/2, getHeight() - avatarFrame.getHeight() - 130);
		avatarFrame.setTouchable(Touchable.disabled);
		avatar.setPosition(avatarFrame.getX(1), avatarFrame.getY(1), 1);
		
		addActor(avatarFrame);
		addActor(avatar);
		
		// phoneField and nameField share this one style object, so a change to it affects both
		// fields.
		InputBoxStyle inputStyle = new InputBoxStyle(Assets.getInstance().inputFont.font, Color.WHITE, new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("focus")), new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("textbox")),new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("textbox")));
		inputStyle.layout.setWidth(100);
		
		inputStyle.layout.setPadding(10);
		
		phoneField = new InputField("", inputStyle);
		phoneField.placeholder = "SĐT";
		phoneField.setSize(870, 100);
		phoneField.setColor(Color.WHITE);
		phoneField.setPosition(getWidth()/2 - phoneField.getWidth()/2, avatar.getY() - phoneField.getHeight() - 60);
        phoneField.addListener(new PhoneFieldListener(this));
		addActor(phoneField);
		
		phoneIcon.setPosition(phoneField.getX() + 20, phoneField.getY(1) - phoneIcon.getHeight()/2 + 7);
		phoneIcon.addListener(new PhoneIconListener(this));
		addActor(phoneIcon);
		
		nameField = new InputField("", inputStyle);
		nameField.placeholder = "Nhập tên";
		nameField.setColor(Color.WHITE);
		nameField.setSize(870, 100);
		nameField.setPosition(phoneField.getX(), phoneField.getY() - nameField.getHeight() - 60);
        // NameFieldListener copies p.nameField in its constructor, so it has to be created after
        // nameField is assigned.
        nameField.addListener(new NameFieldListener(this));
		addActor(nameField);
		
		nameIcon.setPosition(nameField.getX() + 20, nameField.getY(1) - nameIcon.getHeight()/2 + 7);
		nameIcon.addListener(new NameIconListener(this));
		addActor(nameIcon);
		
		confirmButton = new ConfirmButton3(this, "btn_dongy");
		addActor(confirmButton);
		
		refreshButton = new RefreshButton(this, Assets.getInstance().atlas.findRegion("refesh"));
		addActor(refreshButton);
		refreshButton.setSize(refreshButton.getWidth() * 2, refreshButton.getHeight() * 2);
		
		confirmButton.setPosition(mainImg.getX(1) - confirmButton.getWidth()/2, 40);
        // getX(16) is the avatar's right edge and getY(2) the frame's top edge, so the button sits
        // 10 px right of the avatar with its top 5 px below the frame's top.
        refreshButton.setPosition(avatar.getX(16) + 10, avatarFrame.getY(2) - refreshButton.getHeight() - 5);
		
	}

	/**
	 * nextInt must be a valid index into Assets.avatars, and build must already have run; the
	 * index is kept for ConfirmButton3 and the image is swapped to match.
	 */
	public final void setAvatar(int nextInt) {
		this.avatarIndex = nextInt;
		avatar.setDrawable(new TextureRegionDrawable(Assets.getInstance().avatars[nextInt]));
	}

}
