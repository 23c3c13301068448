/*
 * Builds an on-screen numeric keypad for the total bet. A full-screen group holds a 600-tall
 * background at the bottom, an input field and a Done key along its top, and a 3×3 digit grid
 * above a bottom row of hide, 0 and delete. All listeners share inputField: digit keys insert at
 * the cursor, delete removes the character before it, hide only hides the keypad, and Done hides
 * it and copies the text into the screen's bet.
 */
package auto.atm.taixiu;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import auto.atm.widget.InputBoxStyle;
import auto.atm.widget.InputField;

import com.badlogic.gdx.graphics.Color;

final class NumericKeypad extends Group
{
    /**
     * Parallel to digitButtons, so button i shows digitLabels[i] and the last button is 0.
     */
    private String[] digitLabels = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
    TextButton[]     digitButtons = new TextButton[10];
    private float    buttonWidth;
    private float    buttonHeight;
    private TextButton hideButton;
    private TextButton deleteButton;
    public InputField  inputField;
    private TextButton doneButton;
    final TaiXiuScreen screen;
    /**
     * The delete listener sets this while its key is down. Only then does deleteCharAtCursor
     * refill an emptied field with "0".
     */
    boolean   holdingDelete;

    public NumericKeypad(TaiXiuScreen screen) {
        super();
        // Integer division happens before the cast: a width of 720 gives 240 − 13 = 227.
        this.buttonWidth = (float)(MainGame.width / 3 - 13);
        this.buttonHeight = 110.0F;
        this.screen = screen;
        // Full-screen size makes the group itself the hit target for touches outside its keys, so
        // while it is visible those touches do not reach actors behind it.
        this.setSize((float)MainGame.width, (float)MainGame.height);
        Image background = new Image(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().keyboardAtlas.findRegion("background")));
        background.setSize((float)MainGame.width, 600.0F);
        this.addActor(background);
        com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable pressedKey = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().keyboardAtlas.findRegion("default_btn_keyboard_key_pressed"), 5, 5, 5, 5));
        com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable normalKey = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().keyboardAtlas.findRegion("default_btn_keyboard_key_normal1"), 5, 5, 5, 5));
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.fontColor = Color.BLACK;
        textButtonStyle.font = Assets.getInstance().font.font;
        textButtonStyle.downFontColor = Color.BLACK;
        textButtonStyle.down = pressedKey;
        textButtonStyle.up = normalKey;
        Image arrowIcon = new Image(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().keyboardAtlas.findRegion("default_icon_arrow_down")));
        this.hideButton = new TextButton("", textButtonStyle);
        this.hideButton.setSize(this.buttonWidth, this.buttonHeight);
        arrowIcon.setPosition(this.hideButton.getWidth() / 2.0F, this.hideButton.getHeight() / 2.0F, 1);
        this.hideButton.addActor(arrowIcon);
        this.hideButton.addListener(new HideKeypadListener(this, screen));
        // Hide takes the bottom-left cell.
        this.hideButton.setPosition(10.0F, 0.0F);
        this.addActor(this.hideButton);
        this.deleteButton = new TextButton("", Assets.getInstance().deleteButtonStyle);
        this.deleteButton.setSize(this.buttonWidth, this.buttonHeight);
        // Delete is right-aligned in the bottom row, at 720 − 227 − 10 = 483 on a 720-wide screen.
        this.deleteButton.setPosition(this.getWidth() - this.deleteButton.getWidth() - 10.0F, 0.0F);
        Image deleteIcon = new Image(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().keyboardAtlas.findRegion("default_icon_delete")));
        deleteIcon.setPosition(this.deleteButton.getWidth() / 2.0F, this.deleteButton.getHeight() / 2.0F, 1);
        this.deleteButton.addListener(new DeleteKeyListener(this, screen));
        this.deleteButton.addActor(deleteIcon);
        this.addActor(this.deleteButton);
        com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable focusedBox = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().gameAtlas.findRegion("textbox2"), 20, 20, 5, 5));
        com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable box = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().gameAtlas.findRegion("textbox"), 5, 5, 5, 5));
        InputBoxStyle inputBoxStyle = new InputBoxStyle(Assets.getInstance().font.font, Color.WHITE, new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().gameAtlas.findRegion("focus")), box, focusedBox);
        this.inputField = new InputField("1111", inputBoxStyle);
        this.inputField.setSize(this.getWidth() - 200.0F, this.buttonHeight);
        this.addActor(this.inputField);
        // getY(2) is the background's top edge. With the background at y 0, this puts the field at
        // 600 − 110 − 10 = 480.
        this.inputField.setPosition(10.0F, background.getY(2) - this.inputField.getHeight() - 10.0F);
        this.doneButton = new TextButton("Done", textButtonStyle);
        this.doneButton.setSize(140.0F, this.buttonHeight);
        this.doneButton.addListener(new DoneKeyListener(this, screen));
        // Done shares the field's row, and the field is 200 narrower than the group. On a 720-wide
        // screen the field spans 10 to 530 and Done spans 570 to 710.
        this.doneButton.setPosition(this.getWidth() - this.doneButton.getWidth() - 10.0F, background.getY(2) - this.doneButton.getHeight() - 10.0F);
        this.addActor(this.doneButton);
        // Digit keys use their own style, whose normal region differs from that of the hide and
        // Done keys.
        com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable digitPressed = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().keyboardAtlas.findRegion("default_btn_keyboard_key_pressed"), 5, 5, 5, 5));
        com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable digitNormal = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().keyboardAtlas.findRegion("default_btn_keyboard_key_normal"), 5, 5, 5, 5));
        TextButton.TextButtonStyle digitButtonStyle = new TextButton.TextButtonStyle();
        digitButtonStyle.fontColor = Color.BLACK;
        digitButtonStyle.font = Assets.getInstance().font.font;
        digitButtonStyle.downFontColor = Color.BLACK;
        digitButtonStyle.down = digitPressed;
        digitButtonStyle.up = digitNormal;

        // Digits 1-9 in three rows, 0 centered on the bottom row
        for(int i = 0; i < this.digitButtons.length; ++i) {
            this.digitButtons[i] = new TextButton(this.digitLabels[i], digitButtonStyle);
            this.digitButtons[i].setSize(this.buttonWidth, this.buttonHeight);
            float x;
            float y;
            if(i < 3) {
                // Columns step by buttonWidth + 10 from a 10 margin. With 227-wide keys they start
                // at 10, 247 and 484, and the last ends at 711.
                x = (float)i * (this.buttonWidth + 10.0F) + 10.0F;
                // Rows are 110 tall with a 5 gap, at y 345, 230 and 115, with 0 for the bottom
                // row.
                y = this.buttonHeight * 3.0F + 15.0F;
            } else if(i < 6) {
                x = (float)(i - 3) * (this.buttonWidth + 10.0F) + 10.0F;
                y = this.buttonHeight * 2.0F + 10.0F;
            } else if(i < 9) {
                x = (float)(i - 6) * (this.buttonWidth + 10.0F) + 10.0F;
                y = this.buttonHeight + 5.0F;
            } else {
                // 0 is centered, shifted by 1. On a 720-wide screen x = 1 + 360 − 113.5 = 247.5,
                // which places it between hide and delete.
                x = 1.0F + (this.getWidth() / 2.0F - this.buttonWidth / 2.0F);
                y = 0.0F;
            }

            this.digitButtons[i].setPosition(x, y);
            this.digitButtons[i].addListener(new DigitKeyListener(this, screen, i));
            this.addActor(this.digitButtons[i]);
        }

    }

    /**
     * Removes the character just before the cursor and moves the cursor back one. At position 0
     * the text stays the same, because the cut is substring(0, 0) plus the whole text. For
     * example, "152" with the cursor at 2 becomes "12" with the cursor at 1.
     */
    public final void deleteCharAtCursor() {
        int cursor = this.inputField.getCursorPosition();
        if(cursor != 0) {
            --cursor;
        }

        // The second getCursorPosition still returns the old cursor, because the field has not
        // changed yet.
        this.inputField.setText(this.inputField.getText().toString().substring(0, cursor) + this.inputField.getText().toString().substring(this.inputField.getCursorPosition(), this.inputField.getText().length()));
        this.inputField.setCursorPosition(cursor);
        // Refilling with "0" keeps the field from staying empty, and the digit listener replaces a
        // lone "0" on the next key press.
        if(this.inputField.getText().length() == 0 && this.holdingDelete) {
            this.inputField.setText("0");
            this.inputField.setCursorPosition(1);
        }

    }
}
