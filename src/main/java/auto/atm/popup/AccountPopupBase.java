/*
 * Wraps one BasePopup in a full-screen, modal, immovable window and shows or hides it on the
 * game's current screen. The constructor asks the subclass for its content through createContent,
 * then builds it and centres it, so createContent must assign content before build is called. open
 * gives the current screen to the content as its stage before adding the window and calling
 * onOpen. close only removes the window, and showing keeps toggle in step with it.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A modal window over the whole screen that holds one BasePopup. A tap beside the content leaves it
 * (BasePopup.leaveTable, which closes it) unless persistent is false.
 */
public abstract class AccountPopupBase extends Window {
    public final MainGame game;
    public final WindowStyle style;
    public BasePopup content;
    public boolean showing;
    public boolean persistent = true;

    public AccountPopupBase(WindowStyle style, MainGame game) {
        super("", style);
        this.style = style;
        this.game = game;
        setModal(true);
        setMovable(false);
        setSize(MainGame.width, MainGame.height);
        createContent();
        content.build();
        content.setPosition(getWidth() / 2 - content.getWidth() / 2, getHeight() / 2 - content.getHeight() / 2);
        addActor(content);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The target check lets only taps on the window itself, outside the content, leave
                // it; a tap on an actor inside the content has that actor as its target.
                if (persistent && event.getTarget() == AccountPopupBase.this) content.leaveTable();
            }
        });
    }

    public abstract void createContent();

    public void open() {
        content.stage = game.currentScreen;
        game.currentScreen.addActor(this);
        toFront();
        showing = true;
        content.onOpen();
    }

    public void close() {
        showing = false;
        remove();
    }

    public void toggle() {
        if (showing) close();
        else open();
    }

    public void refresh() {
        content.refresh();
    }
}
