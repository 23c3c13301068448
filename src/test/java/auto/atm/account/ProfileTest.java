/*
 * Runs end-to-end profile tests. Each test creates a fresh server account and logs a new game into
 * it. It then drives the profile, avatar, rename, password and account-detail dialogs by taps and
 * the on-screen keyboard, checking the game's labels and state and the server's copy of the
 * account. Dialog parts are found by the simple class name of the actor or of a listener it holds.
 */
package auto.atm.account;

import auto.atm.ServerTest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.TestGame;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.net.NetworkClient;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.InputField;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.Account;
import stubs.DesktopPlatform;

/** Profile, avatar, display name, password and account details. */
class ProfileTest extends ServerTest {
    /**
     * Static because the server is shared by the class's tests, so account names profile1,
     * profile2, … never repeat within a run.
     */
    static int users;
    Account account;

    @BeforeEach
    void login() {
        account = server.createAccount("profile" + (++users), "123456", "Player " + users);
        t = new TestGame(new DesktopPlatform()).login(server.getPort(), account.name, "123456");
    }

    /** Actors under group of the class name (or holding a listener of it), in drawing order. */
    static List<Actor> findAll(Group group, String name, List<Actor> found) {
        for (Actor child : group.getChildren()) {
            // An actor matched by its class is not checked again through its listeners, so it is
            // added at most once. Unlike TestGame.all, hidden actors count too.
            if (child.getClass().getSimpleName().equals(name)) found.add(child);
            else for (EventListener l : child.getListeners()) if (l.getClass().getSimpleName().equals(name)) found.add(child);
            if (child instanceof Group sub) findAll(sub, name, found);
        }
        return found;
    }

    Actor find(Group group, String name) {
        // getFirst throws when nothing matches, which call turns into an AssertionError.
        return t.call(() -> findAll(group, name, new ArrayList<>()).getFirst());
    }

    InputField field(Group group, int index) {
        // index counts InputFields in drawing order, hidden ones included.
        return t.call(() -> (InputField) findAll(group, "InputField", new ArrayList<>()).get(index));
    }

    /** Taps the field, types the text on the on-screen keyboard and taps its action key. */
    void type(InputField field, String text) {
        t.tap(field);
        t.keys(text + "#");
    }

    void waitMessage(String text) {
        // Polls for up to 500 × 0.02 s = 10 s, then closes the message dialog before the next
        // step.
        for (int i = 0; i < 500 && t.label(text) == null; i++) t.idle(0.02f);
        assertNotNull(t.label(text), text);
        t.run(() -> t.game.messageDialog.close());
    }

    void openProfile() {
        t.tap(find(t.game.lobbyPanel.getRoot(), "ProfileClickListener"));
        assertTrue(t.game.profileDialog.showing);
    }

    /** Another player's profile, opened from their seat, is in cards/CardTablesTest. */
    @Test
    void ownProfileOpensAndCloses() {
        openProfile();
        assertNotNull(t.label("Player " + users));
        assertNotNull(t.label("ID: " + account.id));
        assertNotNull(t.label("50,000 Gold"));
        assertNotNull(t.label("SĐT"));
        t.tap(find(t.game.profileDialog, "ProfileCloseButton"));
        assertFalse(t.game.profileDialog.showing);
    }

    @Test
    void changeAvatarShowsInTheLobby() {
        openProfile();
        t.tap(find(t.game.profileDialog, "ConfirmAndHideAction"));
        assertTrue(t.game.avatarDialog.showing);
        // The fourth avatar item, index 3, is picked. The wait holds until the server has stored
        // it and the dialog has closed.
        t.tap(t.call(() -> findAll(t.game.avatarDialog, "AvatarItemListener", new ArrayList<>()).get(3)));
        t.waitFor(() -> account.avatarIndex == 3 && !t.game.avatarDialog.showing);
        t.idle(0.2f);
        // Matched by region identity, so only an image drawing exactly avatars[3] counts.
        Image lobbyAvatar = t.call(() -> (Image) findAll(t.game.lobbyPanel.getRoot(), "AvatarImage", new ArrayList<>()).stream()
                .filter(a -> ((Image) a).getDrawable() instanceof TextureRegionDrawable d && d.getRegion() == Assets.getInstance().avatars[3])
                .findFirst().orElse(null));
        assertNotNull(lobbyAvatar);
    }

    @Test
    void changeDisplayName() {
        openProfile();
        t.tap(find(t.game.profileDialog, "ReloadPanelAction"));
        assertTrue(t.game.renameDialog.showing);
        type(field(t.game.renameDialog, 0), "tenmoi9");
        t.tap(find(t.game.renameDialog, "ConfirmNameButton"));
        waitMessage("Đổi tên hiển thị thành tenmoi9!");
        assertEquals("tenmoi9", t.call(() -> GameState.getInstance().player.displayName));
        assertFalse(t.game.renameDialog.showing);
    }

    @Test
    void changePasswordThenLogInWithTheNewOne() {
        openProfile();
        t.tap(find(t.game.profileDialog, "ShowWhenReadyAction"));
        Group panel = t.game.passwordDialog;
        type(field(panel, 0), "111111"); // "Next" goes on to the new password, then to the repeat
        t.keys("654321#654321#");
        // Off every stage means hide ran: the repeat field's action key closed the keyboard
        // instead of moving on.
        assertNull(t.game.keyboard.getStage());
        t.tap(find(panel, "PasswordConfirmButton"));
        waitMessage("Mật khẩu cũ không đúng!");
        InputField old = field(panel, 0);
        // Emptied directly, since the keyboard only appends; the two new-password fields keep
        // their text.
        t.run(() -> old.setText(""));
        type(old, "123456");
        // Two action taps move past the two filled fields and close the keyboard without typing.
        t.keys("##");
        t.tap(find(panel, "PasswordConfirmButton"));
        waitMessage("Đổi mật khẩu thành công!");
        assertEquals("654321", account.password);
        t.tap(find(t.game.profileDialog, "ShowWhenReadyAction")); // reopened: three empty fields
        assertEquals(List.of("", "", ""), t.call(() -> findAll(panel, "InputField", new ArrayList<>()).stream().map(f -> ((InputField) f).getText()).toList()));

        t.run(() -> {
            // Logging in again with the old password must now fail.
            NetworkClient.getInstance().disconnect();
            ResourceUtil.login(account.name, "123456");
        });
        waitMessage("Sai mật khẩu!");
        t.run(() -> {
            // Cleared first so the wait below can pass only once the new-password login has set
            // the id again.
            GameState.getInstance().player.id = 0;
            ResourceUtil.login(account.name, "654321");
        });
        t.waitFor(() -> GameState.getInstance().player.id == account.id);
    }

    /** A social sign-in account without a phone is asked for its details when it logs in. */
    @Test
    void accountDetailsAreCheckedBeforeTheyAreSent() {
        t.run(() -> t.game.platform.loginWithFacebook());
        t.waitFor(() -> t.game.profileEditPopup.showing);
        // The account comes from this sign-in and is keyed by the OS user name, so it is looked up
        // after the popup shows.
        Account account = server.accounts.get("fb_" + System.getProperty("user.name"));
        Group popup = t.game.profileEditPopup;
        // Phone is the first InputField in drawing order and the name the second.
        InputField phone = field(popup, 0);
        InputField name = field(popup, 1);
        type(name, "abcde");
        t.tap(phone);
        // TestGame.find counts only visible buttons, so the hidden letter and space keys drop out
        // of the count.
        assertEquals(12, t.find(t.game.keyboard, "TextButton").size()); // digits only: ten digits, delete, OK
        t.keys("0912345678#");
        t.tap(find(popup, "ConfirmButton3"));
        // "abcde" has only 5 characters, so this name rule fails even though the phone is valid.
        waitMessage("Tên hiển thị phải lớn hơn 7 và nhỏ hơn 21 ký tự!");
        String[][] branches = {
            {"", "0912345678", "Tên hiển thị không được để trống!"},
            {"nguoichoi", "", "Số điện thoại không được để trống!"},
            {"nguoichoi", "09123abcde", "Sai định dạng số điện thoại!"},
            {"nguoichoi", "091234", "Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!"},
        };
        for (String[] b : branches) {
            // Texts are set directly, bypassing the keyboard, so each row checks one rule with the
            // field values it lists.
            t.run(() -> {
                name.setText(b[0]);
                phone.setText(b[1]);
            });
            t.tap(find(popup, "ConfirmButton3"));
            waitMessage(b[2]);
        }
        // Gives any request that was sent time to reach the server before checking that the phone
        // stayed empty.
        t.idle(0.3f);
        assertEquals("", account.phone); // nothing was sent

        t.tap(find(popup, "RefreshButton"));
        // RefreshButton emptied both fields.
        assertEquals("", t.call(() -> name.getText() + phone.getText()));
        t.run(() -> {
            name.setText("nguoichoi");
            phone.setText("0912345678");
        });
        t.tap(find(popup, "ConfirmButton3"));
        waitMessage("Cập nhật thông tin tài khoản thành công!");
        assertEquals("0912345678", account.phone);
        assertEquals("nguoichoi", t.call(() -> GameState.getInstance().player.displayName));
        assertFalse(t.game.profileEditPopup.showing);
    }
}
