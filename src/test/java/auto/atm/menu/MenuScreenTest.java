/*
 * Drives the menu screen through a TestGame on the desktop platform, touching scene state only
 * inside t.call and t.run and using t.waitFor to let slide animations finish before asserting. The
 * tests cover the buttons sliding in and the hotline label, the back-key quit prompt with its
 * cancel and confirm choices, and the login and register panels. The last test shares a
 * preferences directory between two game runs, so a login saved by the first is read back by the
 * second.
 */
package auto.atm.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.TestGame;
import auto.atm.popup.LogoutPopup;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import org.junit.jupiter.api.Test;
import stubs.DesktopPlatform;

class MenuScreenTest {

    /**
     * Depth-first search that returns the first actor of the type in tree order, going into each
     * child Group before moving to the next sibling, and returns null when nothing matches. It
     * reads the scene graph, so callers run it inside t.call.
     */
    static <T extends Actor> T find(Group group, Class<T> type) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof Group sub) {
                T found = find(sub, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    void startShowsTheMenuAndSlidesItsButtonsIn() {
        TestGame t = new TestGame(new DesktopPlatform());
        MenuScreen menu = t.game.menuScreen;
        assertSame(menu, t.game.currentScreen);
        LoginButtonAction login = t.call(() -> find(menu.getRoot(), LoginButtonAction.class));
        // Right after start the login button sits beyond x = 1920; its slide action has not yet
        // moved it in.
        assertTrue(t.call(login::getX) > 1920, "starts off screen on the right");
        assertTrue(t.call(() -> find(menu.getRoot(), LoadingAnimation.class) != null));
        assertTrue(t.call(() -> menu.hotlineLabel.isVisible()));
        assertEquals("Hotline: 1900000000", t.call(() -> menu.hotlineLabel.getText().toString()));
        // All three buttons must come to rest at exactly x = 1100, so this waits until every slide
        // has ended.
        t.waitFor(() -> login.getX() == 1100 && find(menu.getRoot(), RegisterButtonAction.class).getX() == 1100
                && find(menu.getRoot(), FacebookButtonAction.class).getX() == 1100);

        // Setting partnerid to 10 and calling onShow again hides the hotline label. Visibility
        // therefore depends on the partner id at the time the screen is shown.
        t.run(() -> {
            t.game.settings.prefs.putInteger("partnerid", 10);
            menu.onShow();
        });
        assertFalse(t.call(() -> menu.hotlineLabel.isVisible()));
        t.exit();
    }

    @Test
    void backKeyAsksToQuitAndCancelKeepsTheMenu() {
        TestGame t = new TestGame(new DesktopPlatform());
        t.key(Keys.BACK);
        LogoutPopup ask = (LogoutPopup) t.game.confirmDialog.content;
        t.waitFor(() -> t.game.confirmDialog.showing && TestGame.findLabel(ask, "Bạn có muốn thoát game?") != null);
        // The popup's last child acts as cancel: afterwards the dialog is closed and the menu is
        // still the current screen.
        t.tap(t.call(() -> ask.getChildren().peek()));
        assertFalse(t.call(() -> t.game.confirmDialog.showing));
        assertSame(t.game.menuScreen, t.game.currentScreen);

        t.key(Keys.BACK);
        // The second-to-last child confirms quitting, and waitStopped waits for the game loop to
        // end, so this test calls no exit.
        t.tap(t.call(() -> ask.getChildren().get(ask.getChildren().size - 2)));
        t.waitStopped();
    }

    @Test
    void loginAndRegisterPanelsOpenWithTheSavedNameAndClose() {
        // The directory is unique per process so parallel JVMs never share saved logins, and both
        // games below use it so the second reads what the first saved.
        String prefs = ".atm-test-prefs/menu-" + ProcessHandle.current().pid() + "/";
        TestGame first = new TestGame(new DesktopPlatform(), prefs);
        // Only the name comes back in the next run; the password field stays empty, which matches
        // the false flag passed here.
        first.run(() -> first.game.settings.saveLogin("saved_user", "secret", false));
        first.exit();

        TestGame t = new TestGame(new DesktopPlatform(), prefs);
        t.waitFor(() -> find(t.game.menuScreen.getRoot(), RegisterButtonAction.class).getX() == 1100);
        t.tap(t.call(() -> find(t.game.menuScreen.getRoot(), LoginButtonAction.class)));
        LoginPanel login = (LoginPanel) t.game.loginScreen.content;
        assertTrue(t.call(() -> t.game.loginScreen.showing));
        assertEquals("saved_user", t.call(() -> login.nameField.getText()));
        assertEquals("", t.call(() -> login.passwordField.getText()));
        // The panel animates in, so taps are held back until its actions are done.
        t.waitFor(() -> !login.hasActions());
        t.tap(t.call(() -> find(login, LoginCloseButton.class)));
        assertFalse(t.call(() -> t.game.loginScreen.showing));

        t.tap(t.call(() -> find(t.game.menuScreen.getRoot(), RegisterButtonAction.class)));
        assertTrue(t.call(() -> t.game.registerScreen.showing));
        t.tap(t.call(() -> find(t.game.registerScreen.content, RegisterCloseButton.class)));
        assertFalse(t.call(() -> t.game.registerScreen.showing));
        t.exit();
    }
}
