/*
 * Checks the settings dialog, the support window and the device services behind them, using a
 * DesktopPlatform that records vibrations and dialled numbers. find matches an actor's class name
 * or any of its listeners' class names. Sound is checked by putting a Mockito mock in as the start
 * clip. Gdx.net and Gdx.app are swapped for mocks around single taps and put back right after.
 * Preferences kept in a directory show which settings survive a restart.
 */
package auto.atm.settings;

import auto.atm.ServerTest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import auto.atm.MainGame;
import auto.atm.TestGame;
import auto.atm.config.Constants;
import auto.atm.game.GameState;
import auto.atm.util.ResourceUtil;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Clipboard;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.jupiter.api.Test;
import stubs.DesktopPlatform;
import stubs.SupportRequests;

/** Settings, support and the platform services. */
class SettingsTest extends ServerTest {
    /**
     * Counts support accounts so each test run gets a new name.
     */
    static int users;
    /**
     * Kept across restarts within a test, so its recorded vibrations and calls add up.
     */
    final DesktopPlatform platform = new DesktopPlatform();

    void start(String prefsDir) {
        t = prefsDir == null ? new TestGame(platform) : new TestGame(platform, prefsDir);
        t.run(() -> {
            t.game.settings.prefs.putInteger("port", server.getPort());
            t.game.resize(MainGame.width, MainGame.height);
        });
    }

    /** The first actor under group of the given class name, or holding a listener of that class name. */
    static Actor find(Group group, String name) {
        // A button counts as found when either the actor's class or one of its listeners' classes
        // has the name, so buttons that are plain actors with a named listener are found too.
        for (Actor child : group.getChildren()) {
            if (child.getClass().getSimpleName().equals(name)) return child;
            for (EventListener l : child.getListeners()) if (l.getClass().getSimpleName().equals(name)) return child;
            if (child instanceof Group sub) {
                Actor found = find(sub, name);
                if (found != null) return found;
            }
        }
        return null;
    }

    void tap(Group group, String name) {
        t.tap(t.call(() -> find(group, name)));
    }

    /** Plays the start clip through a recording Sound; true when it played. */
    boolean clipPlays() {
        // Any call on the mock, whatever the method, counts as the clip having played.
        Sound clip = mock(Sound.class);
        t.run(() -> {
            GameState.getInstance().sfxStart = clip;
            GameState.getInstance().playStartSound();
        });
        return !org.mockito.Mockito.mockingDetails(clip).getInvocations().isEmpty();
    }

    @Test
    void soundAndVibrationSettingsSurviveARestart() {
        String prefs = "target/test-prefs-settings-" + ProcessHandle.current().pid() + "/";
        start(prefs);
        tap(t.game.menuScreen.getRoot(), "SettingsButtonAction");
        t.waitFor(() -> t.game.settingsDialog.showing);
        Group panel = t.game.settingsDialog.content;
        // Sound is off at first start, so this tap turns it on.
        tap(panel, "SoundToggle"); // off at first start: turn it on
        assertTrue(clipPlays());
        tap(panel, "VibrateToggle");
        tap(panel, "SoundToggle"); // and off again
        assertFalse(clipPlays());
        tap(panel, "SettingsCloseButton");
        assertFalse(t.game.settingsDialog.showing);
        t.exit();

        // The singleton is set opposite to the saved values, so the checks below prove the values
        // come from preferences and not from state left in memory.
        GameState.getInstance().soundOn = true;
        GameState.getInstance().vibrateOn = false;
        start(prefs);
        assertFalse(t.call(() -> GameState.getInstance().soundOn));
        assertTrue(t.call(() -> GameState.getInstance().vibrateOn));
        assertFalse(clipPlays());
        tap(t.game.menuScreen.getRoot(), "SettingsButtonAction");
        tap(t.game.settingsDialog.content, "SoundToggle");
        assertTrue(clipPlays());
    }

    @Test
    void vibrationAsksTheDeviceOnlyWithSoundOn() {
        start(null);
        tap(t.game.menuScreen.getRoot(), "SettingsButtonAction");
        Group panel = t.game.settingsDialog.content;
        // With vibration on but sound off nothing is recorded; once sound is on, one 50 ms
        // vibration is.
        tap(panel, "VibrateToggle");
        t.run(() -> GameState.getInstance().vibrate());
        assertEquals(List.of(), platform.vibrations);
        tap(panel, "SoundToggle");
        t.run(() -> GameState.getInstance().vibrate());
        assertEquals(List.of(50), platform.vibrations);
    }

    @Test
    void settingsShowTheInviteFlagEachTimeTheyOpen() {
        // inviteOn starts true; cancelling all invitations turns it off, and the settings read the
        // flag each time they open, so the toggle shows off and the tap turns it back on.
        GameState.getInstance().inviteOn = true;
        start(null);
        t.run(() -> t.game.inviteDialog.open()); // an invitation came
        tap(t.game.inviteDialog.content, "InviteCancelAllButton");
        tap(t.game.menuScreen.getRoot(), "SettingsButtonAction");
        tap(t.game.settingsDialog.content, "InviteToggle"); // shown off, so the tap turns invitations on
        assertTrue(t.call(() -> GameState.getInstance().inviteOn));
    }

    @Test
    void supportShowsTheServersContactsOpensTheFanpageAndCopiesTheHotline() {
        start(null);
        String name = "support" + (++users);
        server.createAccount(name, "123456", "");
        // Logs in straight through ResourceUtil rather than through the menu panels.
        t.run(() -> ResourceUtil.login(name, "123456"));
        t.waitFor(() -> t.game.currentScreen == t.game.lobbyPanel);
        tap(t.game.lobbyPanel.getRoot(), "WindowButton");
        // The support contacts are read from the server's SupportRequests handler, so the labels
        // are compared with what the server sends.
        SupportRequests info = (SupportRequests) server.handlers.stream().filter(h -> h instanceof SupportRequests).findFirst().get();
        // Polls up to 500 frames of 0.02 s, about 10 s, for the mail label.
        for (int i = 0; i < 500 && t.label(info.mail) == null; i++) t.idle(0.02f);
        Actor care = t.label("Chăm sóc khách hàng: " + info.hotline);
        Actor fanpage = t.label("Fanpage: " + info.fanpage);

        Net net = Gdx.net;
        // Gdx.net is replaced only for the fanpage tap and put back after the call is verified.
        Gdx.net = mock(Net.class);
        t.tap(fanpage);
        verify(Gdx.net).openURI(info.fanpage);
        Gdx.net = net;

        Application app = Gdx.app; // the headless backend has no clipboard: lend it one
        Clipboard clipboard = mock(Clipboard.class);
        // The proxy forwards every Application method to the real app except getClipboard, which
        // returns the mock.
        Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Application.class},
                (proxy, method, args) -> method.getName().equals("getClipboard") ? clipboard : method.invoke(app, args));
        t.tap(care);
        Gdx.app = app;
        verify(clipboard, times(1)).setContents(info.hotline);

        // the support line is now the saved hotline that the menu dials
        t.key(com.badlogic.gdx.Input.Keys.BACK); // back to the menu closes support
        assertFalse(t.call(() -> t.game.supportDialog.showing));
        tap(t.game.menuScreen.getRoot(), "HotlineIconAction");
        assertEquals(List.of(info.hotline), platform.calls);
    }

    @Test
    void menuHotlineDialsTheDefaultNumber() {
        start(null);
        // With no support data loaded, tapping the menu's hotline label dials
        // Constants.hotlineNumber.
        t.tap(t.game.menuScreen.hotlineLabel);
        assertEquals(List.of(Constants.hotlineNumber), platform.calls);
    }
}
