/*
 * Builds the withdrawal dialog: a title, a close button, an amount row (a caption plus a text box
 * holding a centred label), a 0 to 1000 slider, an auto-withdraw checkbox with its caption, and a
 * confirm button. AmountSliderListener keeps amount and the amount label in step with the slider,
 * and AutoWithdrawToggle flips autoWithdraw. WithdrawConfirmButton reads these together with mode,
 * subMode, bankId and channel, none of which build sets.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.widget.CheckBoxItem;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public final class WithdrawPopup extends BasePopup {

	public WithdrawPopup(MainGame game, AccountPopupBase back) {
		super(game, back);
	}

    SelectableItem confirmButton;
    Slider amountSlider;
    Label amountLabel;
    Image amountBox;
    Label autoWithdrawLabel;
    Label amountTitle;
    int bankId;
    int channel;
    /**
     * Selects the request sent on confirm: 0, 1 or 2.
     */
    int mode; 
    int subMode;
    long pendingAmount;
    /**
     * Starts at 0, which matches the slider, whose value starts at its minimum.
     */
    long amount;
    boolean autoWithdraw;
    long balance = 0;
    long maxAmount = 0;
	
	@Override
	public final void build() {
		final Image mainImg = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
		addActor(mainImg);
		setSize(mainImg.getWidth(), mainImg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		Label label = new Label("RÚT TIỀN", Assets.getInstance().titleFont);
		label.setColor(Color.valueOf("feffb5"));
        label.setTouchable(Touchable.disabled);
		addActor(label);
		label.setSize(mainImg.getWidth(), 80);
		label.setAlignment(Align.center);
		label.setPosition(0, getHeight() - label.getHeight() - 10);
		
		SelectableItem closeButton = new WithdrawCloseButton(this, "ic_x");
		addActor(closeButton);
		closeButton.setPosition(getWidth()-closeButton.getWidth()/2, getHeight() - closeButton.getHeight()/2);
		
        amountBox = new Image(Assets.getInstance().atlas.findRegion("textbox"));
        amountBox.setSize(500, amountBox.getHeight());
        addActor(amountBox);
		
		// Shows "$" plus the formatted balance until the first slider change, when
		// AmountSliderListener replaces the whole text with the formatted slider value.
		amountLabel = new Label("$" + GameState.formatCoins(balance), Assets.getInstance().labelFont);
		amountLabel.setSize(amountBox.getWidth(), amountBox.getHeight());
		amountLabel.setAlignment(Align.center);
		addActor(amountLabel);
		
		autoWithdraw = false;
        CheckBoxItem autoLabel = new AutoWithdrawToggle(this, "");
        addActor(autoLabel);
        autoWithdrawLabel = new Label("Tự động rút tiền khi hết", Assets.getInstance().labelFont);
        autoWithdrawLabel.setColor(Color.WHITE);
        addActor(autoWithdrawLabel);
        // Created here but positioned and added last, so it draws above the other widgets.
        confirmButton = new WithdrawConfirmButton(this, "btn_dongy");
		
		amountTitle = new Label("Số tiền: ", Assets.getInstance().labelFont);
        amountTitle.setColor(Color.WHITE);
        // Offsets by half the box and half the title so the pair is centred. With a 1000 px
        // background and a 120 px title, x = 500 - 250 - 60 = 190 and the box spans 310 to 810. y
        // is 230 px under the top edge, getY(2).
        amountTitle.setPosition(mainImg.getX(1) - amountBox.getWidth()/2 - amountTitle.getWidth()/2, mainImg.getY(2) - 230);
        amountBox.setPosition(amountTitle.getX(16), amountTitle.getY(1) - amountBox.getHeight()/2 - 2);
        amountLabel.setPosition(amountBox.getX(), amountBox.getY());
		addActor(amountTitle);
		
        amountSlider = new Slider(0, 1000, 1, false, Assets.getInstance().skin, "taoban-horizontal");
        // As wide as the title plus the 500 px box, so the slider lines up under the whole amount
        // row.
        amountSlider.setWidth(500 + amountTitle.getWidth());
        amountSlider.setPosition(amountTitle.getX(), mainImg.getY() + mainImg.getHeight()/2 - 50);
        amountSlider.addListener(new AmountSliderListener(this));
        addActor(amountSlider);
        
        // The checkbox starts 30 px in from the slider's left and 30 px below it, and its caption
        // sits 10 px to its right and 5 px up.
        autoLabel.setPosition(amountSlider.getX() + 30, amountSlider.getY() - autoLabel.getHeight() - 30);
        autoWithdrawLabel.setPosition(autoLabel.getX() + autoLabel.getWidth() + 10, autoLabel.getY() + 5);
        
        confirmButton.setPosition(getWidth()/2 - confirmButton.getWidth()/2, 25);
        addActor(confirmButton);
		
	}

}
