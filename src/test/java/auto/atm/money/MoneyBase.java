/*
 * Shared base for the money tests. start builds a new TestGame on the Device, creates and signs in
 * a new server account, and sizes the viewport. The helpers then work through it: find and tap
 * locate visible actors by class name, keys types on the on-screen keyboard, and message, shows
 * and confirm wait on dialogs. Every scene read goes through t.call or t.run so it runs on the
 * render thread.
 */
package auto.atm.money;

import auto.atm.ServerTest;
import auto.atm.MainGame;
import auto.atm.TestGame;
import auto.atm.game.GameState;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import java.util.List;
import stubs.Account;
import stubs.DesktopPlatform;

/** Starts the stand-in server once, and per test a game signed in to a fresh account. */
abstract class MoneyBase extends ServerTest {
    /**
     * Counts accounts created by this class so each name is unique; account() increments it under
     * the class lock.
     */
    static int accounts;
    Account me;
    /** The device stand-in; copied text is recorded (the headless backend has no clipboard). */
    final Device device = new Device();

    /**
     * Records the last copied text instead of using a clipboard; other recording, such as
     * purchases and SMS, comes from DesktopPlatform.
     */
    static final class Device extends DesktopPlatform {
        String copied;

        @Override
        public void copyText(String text) {
            copied = text;
        }
    }

    /** A new game signed in to a new account (50,000 gold); partner is the partner id setting. */
    void start(int partner) {
        // JUnit creates a new instance per test, so each test gets its own Device and the recorded
        // purchases never carry over between tests.
        t = new TestGame(device);
        me = account();
        // The partner id is set before login so the screens shown after login see it.
        t.run(() -> t.game.settings.prefs.putInteger("partnerid", partner));
        t.login(server.getPort(), me.name, "pw");
        // Headless has a 0x0 screen: give the viewport the design size so windows draw (clip) and lay out.
        t.run(() -> t.game.currentScreen.getViewport().update(MainGame.width, MainGame.height, true));
    }

    static synchronized Account account() {
        accounts++;
        // The name joins the counter with nanoTime modulo 100000, so it stays distinct even when
        // the counter starts again at 1 in another class.
        return server.createAccount("money" + accounts + "_" + System.nanoTime() % 100000, "pw", "Người " + accounts);
    }

    long gold() {
        return t.call(() -> GameState.getInstance().player.gold);
    }

    /** The actors of that class under the group, in tree order (visible ones only). */
    Actor find(Group group, String className) {
        // Throws instead of returning null, so a missing button fails the test with the class
        // name.
        List<Actor> found = t.call(() -> TestGame.all(group, className));
        if (found.isEmpty()) throw new AssertionError("no visible " + className);
        return found.get(0);
    }

    void tap(Group group, String className) {
        t.tap(find(group, className));
    }

    /** Asserts that a tap at the centre of the first hh:mm:ss label under the group reaches it (it is on its bar). */
    void timeReached(Group group) {
        t.run(() -> {
            Actor time = TestGame.all(group, "Label").stream().filter(a -> ((Label) a).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d")).findFirst().orElseThrow();
            Vector2 p = time.localToStageCoordinates(new Vector2(time.getWidth() / 2, time.getHeight() / 2));
            // Hit-tests with touchability on, so the check passes only when the label itself is
            // the topmost touchable actor at its centre.
            if (time.getStage().hit(p.x, p.y, true) != time) throw new AssertionError("time off its bar");
        });
    }

    /** Taps the on-screen keyboard's keys, one per character ("Next" for the action key). */
    void keys(String... keys) {
        for (String key : keys) {
            // "Next" becomes one action-key tap, an empty string taps nothing, and any other
            // string taps once per character, so "12" taps 1 then 2. The empty case is needed
            // because "".split("") yields one empty string, which has no key.
            for (String k : key.equals("Next") ? new String[] {key} : key.isEmpty() ? new String[0] : key.split("")) {
                TextButton button = t.call(() -> {
                    for (Actor a : t.game.keyboard.getChildren()) {
                        // Only visible keys count, and the first whose text matches is used.
                        if (a instanceof TextButton b && b.isVisible() && b.getText().toString().equals(k)) return b;
                    }
                    throw new AssertionError("no key " + k);
                });
                t.tap(button);
            }
        }
    }

    /** Waits for the message dialog to show the text. */
    void message(String text) {
        t.waitFor(() -> t.game.messageDialog.showing && shows(t.game.messageDialog, text));
    }

    /** On the render thread: whether a visible label under the group contains the text. */
    static boolean shows(Group group, String text) {
        return TestGame.all(group, "Label").stream().anyMatch(a -> ((Label) a).getText().toString().contains(text));
    }

    /** Confirms the confirm dialog. */
    void confirm() {
        t.waitFor(() -> t.game.confirmDialog.showing);
        // The confirm dialog's accept button is the actor of class ConfirmLogoutButton.
        tap(t.game.confirmDialog, "ConfirmLogoutButton");
    }
}
