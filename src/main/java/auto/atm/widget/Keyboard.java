/*
 * A fixed grid of TextButtons that edits the attached InputField's text directly, not through key
 * events. open shows it and may lift a popup, attach picks the field, press edits or acts, act
 * mirrors the text into the title row, and hide undoes the lift and resets. press ignores taps
 * until a field is attached, and the action key is the last child the constructor adds.
 */
package auto.atm.widget;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import auto.atm.core.Callback;
import auto.atm.popup.BasePopup;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * The game's on-screen keyboard (game.keyboard), shown along the bottom of the current screen. It
 * types into one attached InputField at a time; the field also keeps the keyboard focus, so a
 * physical keyboard types into it too.
 */
public class Keyboard extends com.badlogic.gdx.scenes.scene2d.Group {
    private static final String[] ROWS = {"1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm"};
    /**
     * Keys are 170 wide on a 180 pitch, leaving a 10 gap, and rows sit 90 apart, so the group is
     * 4×90 + 90 + 70 = 520 tall.
     */
    private static final float KEY_WIDTH = 170, KEY_HEIGHT = 80, STEP = 90;
    private final MainGame game;
    private final Label titleLabel;
    private final TextButton actionKey;
    /** Every key but the digits, backspace and the action key; hidden in numeric mode. */
    private final Array<Actor> letterKeys = new Array<>();
    private InputField field;
    private boolean password;
    private String title = "";
    private BasePopup owner;
    private float lift;
    private Callback done;

    public Keyboard(MainGame game) {
        this.game = game;
        setSize(MainGame.width, ROWS.length * STEP + STEP + 70);
        Image background = new Image(Assets.getInstance().atlas.findRegion("bg_popup"));
        background.setSize(getWidth(), getHeight());
        addActor(background);
        titleLabel = new Label("", Assets.getInstance().labelFont);
        titleLabel.setPosition(40, getHeight() - 50);
        addActor(titleLabel);
        for (int r = 0; r < ROWS.length; r++) {
            for (int i = 0; i < ROWS[r].length(); i++) {
                // Row r is shifted right by 50·r. The digit row sits at y 520 − 70 − 90 = 360 and
                // row 3 at 90. Only rows 1–3 go into letterKeys, so the digits stay in numeric
                // mode.
                Actor key = key(ROWS[r].substring(i, i + 1), 60 + r * 50 + i * (KEY_WIDTH + 10), getHeight() - 70 - (r + 1) * STEP, KEY_WIDTH);
                if (r > 0) letterKeys.add(key);
            }
        }
        // Backspace follows the seventh letter of the bottom row: x = 60 + 150 + 7·180 = 1470,
        // double width, same y 90.
        key("<", 60 + 3 * 50 + 7 * (KEY_WIDTH + 10), getHeight() - 70 - 4 * STEP, KEY_WIDTH * 2);
        letterKeys.add(key(" ", 60 + 2 * (KEY_WIDTH + 10), 10, KEY_WIDTH * 5));
        actionKey = key("", 60 + 8 * (KEY_WIDTH + 10), 10, KEY_WIDTH * 2);
    }

    private TextButton key(final String text, float x, float y, float width) {
        final TextButton key = new TextButton(text, Assets.getInstance().deleteButtonStyle);
        key.setBounds(x, y, width, KEY_HEIGHT);
        key.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                press(key);
            }
        });
        addActor(key);
        return key;
    }

    private void press(TextButton key) {
        if (field == null) return;
        String text = field.getText();
        if (key == actionKey) {
            // Taken before hide, which clears done; the callback still runs after the field has
            // moved on or the keyboard has closed.
            Callback callback = done;
            // Only a key labelled exactly "Next" moves on, and with no nextField it closes like
            // "OK". The next field keeps the current title but uses its own password mode.
            InputField next = "Next".equals(actionKey.getText().toString()) ? field.nextField : null;
            if (next != null) attach(next, next.isPasswordMode(), title);
            else hide();
            if (callback != null) callback.execute();
            return;
        }
        String typed = key.getText().toString();
        // Backspace on empty text leaves it empty. Other keys append only while under the field's
        // limit, where 0 or less means no limit. With a limit of 6, "12345" becomes "123456" and a
        // further tap is dropped.
        if (typed.equals("<")) text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        else if (field.getMaxLength() <= 0 || text.length() < field.getMaxLength()) text += typed;
        field.setText(text);
        field.setCursorPosition(text.length());
    }

    /** Closes the keyboard and lets go of its field; the next open starts with all keys. */
    public void hide() {
        if (owner != null) owner.moveBy(0, -lift);
        owner = null;
        lift = 0;
        field = null;
        done = null;
        setNumeric(false);
        remove();
    }

    /** Types into field from now on; title names it above the keys, masked when password is set. */
    public void attach(InputField field, boolean password, String title) {
        this.field = field;
        this.password = password;
        this.title = title;
        if (field.getStage() != null) field.getStage().setKeyboardFocus(field);
    }

    /**
     * Shows the keyboard. action labels the action key ("OK" when empty; "Next" moves on to the
     * field's nextField); raise lifts owner clear of the keyboard while it is open; done runs when
     * the action key is tapped.
     */
    public void open(String action, boolean raise, BasePopup owner, Callback done) {
        this.done = done;
        actionKey.setText(action.isEmpty() ? "OK" : action);
        // Lift is computed only when nothing is lifted yet, so a second open does not raise owner
        // twice. With the keyboard 520 tall and owner at y 200, lift is 320; an owner at 520 or
        // higher gets 0.
        if (raise && this.owner == null) {
            lift = Math.max(0, getHeight() - owner.getY());
            owner.moveBy(0, lift);
            this.owner = owner;
        }
        game.currentScreen.addActor(this);
        toFront();
    }

    /** Numeric mode shows only the digits, backspace and the action key. */
    public void setNumeric(boolean numeric) {
        for (Actor key : letterKeys) key.setVisible(!numeric);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (field == null) return;
        String text = field.getText();
        // This is rebuilt every frame from the field, so physical typing shows too. In password
        // mode each character becomes one star: title "PIN" and text "1234" give "PIN: ****".
        titleLabel.setText(title + ": " + (password ? "*".repeat(text.length()) : text));
    }
}
