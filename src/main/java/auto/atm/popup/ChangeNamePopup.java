/*
 * Builds a rename dialog that shows the player's current display name, takes a new name in an
 * InputField, and offers confirm and cancel buttons; validateName is a static check that maps a
 * candidate name to a status code. build lays out the widgets once. refresh must run after build
 * because it writes to currentNameLabel and nameField, reloading the name from GameState and
 * clearing the input. The field listener and both buttons receive this popup, which gives them
 * access to the package-private nameField.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.widget.InputField;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

public final class ChangeNamePopup extends BasePopup {
    private Label currentNameLabel;
    InputField nameField;
    private SelectableItem confirmButton;
    private SelectableItem cancelButton;

    public ChangeNamePopup(MainGame mainGame, AccountPopupBase accountPopupBase) {
        super(mainGame, accountPopupBase);
    }

    /**
     * Returns 1 for a valid name, -3 for a bad length, -1 for a non-alphanumeric
     * character and -4 for a repeated character or an ascending digit run from 0 or 1.
     */
    static int validateName(String name) {
        // Length is checked first, so a short name with symbols, such as "a!", returns -3 rather
        // than -1.
        if (name.length() > 20) {
            return -3;
        }
        if (name.length() < 4) {
            return -3;
        }
        for (int i = 0; i < name.length(); ++i) {
            char ch = name.charAt(i);
            // Only ASCII letters and digits pass, so letters with diacritics, spaces and
            // underscores all return -1.
            if (('0' <= ch && ch <= '9') || ('A' <= ch && ch <= 'Z') || ('a' <= ch && ch <= 'z'))
                continue;
            return -1;
        }

        boolean allSame = true;
        // Compares each neighbouring pair: "aaaa" never clears allSame and returns -4, while
        // "aaab" breaks at the last pair.
        for (int i = 0; i < name.length() - 1; ++i) {
            if (name.charAt(i) == name.charAt(i + 1)) continue;
            allSame = false;
            break;
        }
        if (allSame) {
            return -4;
        }
        // The ascending-run check applies only to names that start with '0' or '1', so "2345"
        // returns 1 here.
        if (!(name.charAt(0) == '0' || name.charAt(0) == '1')) return 1;
        boolean reject = true;
        for (int i = 0; i < name.length() - 1; ++i) {
            char c1 = name.charAt(i);
            char c2 = name.charAt(i + 1);
            // The run must cover the whole name: "01234" returns -4, while "0124" stops at the
            // pair '2','4' and "12ab" stops at '2','a', and both of those return 1.
            if ('0' <= c1 && c1 <= '9' && '0' <= c2 && c2 <= '9' && Integer.parseInt(String.valueOf(c1)) == Integer.parseInt(String.valueOf(c2)) - 1)
                continue;
            reject = false;
            break;
        }
        if (reject) return -4;
        return 1;
    }

    @Override
    public final void build() {
        var background = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
        this.addActor(background);
        this.setSize(background.getWidth(), background.getHeight());
        this.setOrigin(this.getWidth() / 2f, this.getHeight() / 2f);

        var header = new Label("ĐỔI TÊN HIỂN THỊ", Assets.getInstance().titleStyle);
        header.setColor(Color.valueOf("feffb5"));
        header.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.addActor(header);
        header.setSize(background.getWidth(), 80f);
        header.setAlignment(1);
        header.setPosition(0f, this.getHeight() - header.getHeight() - 10f);

        var closeButton = new ChangeNameCloseButton(this, "ic_x");
        this.addActor(closeButton);
        // Width minus half the button's size centres it on the popup's top-right corner, so half
        // of it overhangs the background.
        closeButton.setPosition(this.getWidth() - closeButton.getWidth() / 2f,
            this.getHeight() - closeButton.getHeight() / 2f);

        var currentName = new Label("Tên hiện tại: ", Assets.getInstance().mediumStyle);
        currentName.setColor(Color.WHITE);
        currentName.setPosition(20f, this.getHeight() - 270f);
        this.addActor(currentName);


        this.currentNameLabel = new Label("", Assets.getInstance().mediumStyle);
        this.currentNameLabel.setColor(Color.WHITE);
        // getX(16) is the right edge of the caption (Align.right), so the name value starts 10
        // units after it and is vertically centred on it.
        this.currentNameLabel.setPosition(
            currentName.getX(16) + 10
            , currentName.getY() + currentName.getHeight() / 2f - this.currentNameLabel.getHeight() / 2);

        this.addActor(currentNameLabel);

        var newName = new Label("Tên mới:", Assets.getInstance().mediumStyle);
        newName.setColor(Color.WHITE);
        this.addActor(newName);


        this.nameField = new InputField("", Assets.getInstance().inputStyle);
        this.nameField.setSize(675f, 78f);
        // The field is placed relative to currentNameLabel, so that label must be positioned
        // first; the field's top sits 100 units below the label's bottom.
        this.nameField.setPosition(
            currentNameLabel.getX(),
            currentNameLabel.getY() - 100 - this.nameField.getHeight()
        );
        // The caption is placed after the field because it is centred on the field's vertical
        // middle (getY(1)).
        newName.setPosition(currentName.getX(), this.nameField.getY(1) - newName.getHeight() / 2f);
        this.nameField.addListener(new NameFieldListener(this));
        this.addActor(nameField);


        this.confirmButton = new ConfirmNameButton(this, "btn_dongy");
        this.addActor(confirmButton);
        this.cancelButton = new CancelNameButton(this, "btn_huybo");
        this.addActor(cancelButton);

        this.confirmButton.setPosition(background.getX(1) - confirmButton.getWidth() - 20f, 30f);
        this.cancelButton.setPosition(background.getX(1) + 20f, confirmButton.getY());
    }

    @Override
    public final void refresh() {
        // Base refresh runs first; after that, each refresh shows the current display name and
        // leaves the input empty.
        super.refresh();
        this.currentNameLabel.setText(GameState.getInstance().player.displayName);
        this.nameField.setText("");
    }
}
