/*
 * Checks registration, login, password recovery and social sign-in through the real client against
 * a test server. start points a fresh game at the server's port and waits for the menu to settle.
 * The helpers find buttons by simple class name and set field text directly; one test uses the
 * on-screen keyboard instead. Several tests check that a check made on the client leaves the
 * network client unconnected and creates no account on the server.
 */
package auto.atm.net;

import auto.atm.ServerTest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.MainGame;
import auto.atm.TestGame;
import auto.atm.menu.LoginPanel;
import auto.atm.menu.RegisterPanel;
import auto.atm.game.GameState;
import auto.atm.widget.InputField;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import org.junit.jupiter.api.Test;
import stubs.DesktopPlatform;

/** Accounts through the real client and the stand-in server. */
class AccountTest extends ServerTest {

    /** Starts the game on the menu, pointed at the stand-in server, once the buttons have slid in. */
    void start(String prefsDir) {
        // A null directory uses the default preferences; a given one lets a second start read what
        // the first saved.
        t = prefsDir == null ? new TestGame(new DesktopPlatform()) : new TestGame(new DesktopPlatform(), prefsDir);
        t.run(() -> {
            // GameState is a singleton that outlives each game, so a login from an earlier test is
            // cleared here.
            GameState.getInstance().loggedIn = false;
            t.game.settings.prefs.putInteger("port", server.getPort());
            // Resizing to the design size gives the headless screen a real layout so taps land on
            // the buttons.
            t.game.resize(MainGame.width, MainGame.height);
        });
        // The register button has no actions left once it has slid in, so taps made after this
        // reach it.
        t.waitFor(() -> !find(t.game.menuScreen.getRoot(), "RegisterButtonAction").hasActions());
    }

    /**
     * Matches by simple class name, depth-first, so the first match in tree order wins; returns
     * null when nothing matches.
     */
    static Actor find(Group group, String className) {
        for (Actor child : group.getChildren()) {
            if (child.getClass().getSimpleName().equals(className)) return child;
            if (child instanceof Group sub) {
                Actor found = find(sub, className);
                if (found != null) return found;
            }
        }
        return null;
    }

    void tap(String className) {
        t.tap(t.call(() -> find(t.game.currentScreen.getRoot(), className)));
    }

    void type(InputField field, String text) {
        // Sets the text directly, without the on-screen keyboard.
        t.run(() -> field.setText(text));
    }

    void waitMessage(String text) {
        // The message text must appear under the current screen's root while the message dialog is
        // showing.
        t.waitFor(() -> t.game.messageDialog.showing && TestGame.findLabel(t.game.currentScreen.getRoot(), text) != null);
    }

    void register(String name, String password, String confirm) {
        tap("RegisterButtonAction");
        RegisterPanel panel = (RegisterPanel) t.game.registerScreen.content;
        type(panel.nameField, name);
        type(panel.passwordField, password);
        type(panel.confirmField, confirm);
        tap("RegisterSubmitButton");
    }

    LoginPanel openLogin() {
        tap("LoginButtonAction");
        LoginPanel panel = (LoginPanel) t.game.loginScreen.content;
        t.waitFor(() -> !panel.hasActions());
        return panel;
    }

    void login(String name, String password) {
        LoginPanel panel = openLogin();
        type(panel.nameField, name);
        type(panel.passwordField, password);
        tap("LoginSubmitButton");
    }

    boolean hasAccount(String name) {
        // Reads the server's accounts map while holding the server's monitor.
        synchronized (server) {
            return server.accounts.containsKey(name);
        }
    }

    @Test
    void registerThenLogIn() {
        start(null);
        register("anh_tuan", "secret", "secret");
        waitMessage("Đăng ký thành công");
        t.run(() -> t.game.messageDialog.close());
        login("anh_tuan", "secret");
        t.waitFor(() -> GameState.getInstance().loggedIn);
        assertTrue(t.game.currentScreen == t.game.lobbyPanel);
        assertTrue(t.label("anh_tuan") != null && t.label(GameState.formatCoins(50000)) != null);
    }

    @Test
    void secondRegisterWithSameNameIsRefused() {
        start(null);
        register("binh", "pw1", "pw1");
        // Waits for the account on the server rather than for the message before the second
        // attempt.
        t.waitFor(() -> hasAccount("binh"));
        t.run(() -> t.game.messageDialog.close());
        register("binh", "pw2", "pw2");
        waitMessage("đã có người dùng");
    }

    @Test
    void mismatchedPasswordsAreRefusedBeforeSending() {
        start(null);
        // The passwords differ, so the refusal below comes with no connection made and no account
        // created.
        register("chi", "abc", "abd");
        waitMessage("không khớp");
        assertFalse(NetworkClient.getInstance().isConnected());
        assertFalse(hasAccount("chi"));
    }

    @Test
    void wrongPasswordShowsMessageAndMenuStays() {
        server.createAccount("dung", "right", "Dung");
        start(null);
        login("dung", "wrong");
        waitMessage("Sai mật khẩu");
        assertFalse(GameState.getInstance().loggedIn);
        assertTrue(t.game.currentScreen == t.game.menuScreen);
    }

    @Test
    void emptyPasswordIsCheckedBeforeSending() {
        start(null);
        login("dung", "");
        waitMessage("Vui lòng nhập");
        assertFalse(NetworkClient.getInstance().isConnected());
    }

    @Test
    void rememberedLoginIsRestoredOnNextStart() {
        server.createAccount("giang", "pw", "");
        // Kept under target with the process id so the remembered login belongs to this run only.
        String prefs = "target/test-prefs-remember-" + ProcessHandle.current().pid() + "/";
        start(prefs);
        LoginPanel panel = openLogin();
        // The remember box is ticked before submitting, so the second start below restores both
        // name and password.
        tap("RememberCheckbox");
        type(panel.nameField, "giang");
        type(panel.passwordField, "pw");
        tap("LoginSubmitButton");
        t.waitFor(() -> GameState.getInstance().loggedIn);
        t.exit();
        start(prefs);
        panel = openLogin();
        assertEquals("giang", t.call(panel.nameField::getText));
        assertEquals("pw", t.call(panel.passwordField::getText));
    }

    @Test
    void recoverPasswordShowsTheAnswer() {
        server.createAccount("hoa", "old", "");
        start(null);
        openLogin();
        tap("ForgotButton");
        // The first InputField in the recover dialog takes the account name.
        type((InputField) t.call(() -> find(t.game.recoverDialog.content, "InputField")), "hoa");
        tap("ConfirmDialogButton");
        waitMessage("Mật khẩu mới của tài khoản hoa");
    }

    @Test
    void fieldsAreTypedOnTheOnScreenKeyboard() {
        server.createAccount("khanh", "pw1", "");
        start(null);
        tap("RegisterButtonAction");
        RegisterPanel reg = (RegisterPanel) t.game.registerScreen.content;
        t.tap(reg.nameField);
        // "#" acts as Next: x goes into the name, y into the password, z into the confirmation,
        // giving "x y z".
        t.keys("x#y#z"); // Next moves on to the password, then to its confirmation
        assertEquals("x y z", t.call(() -> reg.nameField.getText() + " " + reg.passwordField.getText() + " " + reg.confirmField.getText()));
        assertTrue(t.label(": *") != null); // masked
        // Next on the last field closes the keyboard before the panel is closed.
        t.keys("#");
        tap("RegisterCloseButton");

        LoginPanel panel = openLogin();
        t.tap(panel.passwordField);
        t.keys("pw1");
        assertTrue(t.label("Mật khẩu: ***") != null);
        t.keys("#");
        t.tap(panel.nameField);
        // The password field already holds pw1, so after the name the first # moves to it and the
        // second moves past the last field.
        t.keys("khanh##"); // Next to the password, then past the last field: the keyboard closes
        tap("LoginSubmitButton");
        t.waitFor(() -> GameState.getInstance().loggedIn);
    }

    @Test
    void socialSignInLogsIn() {
        start(null);
        tap("FacebookButtonAction");
        t.waitFor(() -> GameState.getInstance().loggedIn);
        // The social sign-in uses the system user name prefixed with "fb_" as the account name.
        assertEquals("fb_" + System.getProperty("user.name"), GameState.getInstance().player.userName);
        assertTrue(t.game.currentScreen == t.game.lobbyPanel);
        assertFalse(t.game.waitingDialog.showing);
    }
}
