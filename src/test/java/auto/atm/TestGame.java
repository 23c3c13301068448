/*
 * Drives the full game for tests. The constructor starts the headless loop thread with a mocked GL
 * and blocks until a screen exists. Other methods either post work to that thread through call and
 * wait for the result, or poll it from the test thread. Scene lookups run on the loop thread so no
 * frame changes the tree while it is read.
 */
package auto.atm;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import auto.atm.core.Platform;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.nio.IntBuffer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Runs the real MainGame on the headless backend with a mocked GL, and drives it as a user would. */
public final class TestGame {
    /**
     * Numbers the games made in this JVM so each gets its own prefs folder, e.g.
     * ".atm-test-prefs/4242-3/" for the third game of process 4242.
     */
    private static final AtomicInteger RUN = new AtomicInteger();
    public final MainGame game;
    public final HeadlessApplication app;

    public TestGame(Platform platform) {
        this(platform, ".atm-test-prefs/" + ProcessHandle.current().pid() + "-" + RUN.incrementAndGet() + "/");
    }

    /** A game whose saved settings live in the given folder, so a second start finds what the first saved. */
    public TestGame(Platform platform, String prefsDir) {
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        // Shaders and programs get non-zero handles, and shader queries always read 1. Link status
        // reads 1 and every other program query 0, so program builds succeed against the mock.
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, i.<Integer>getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = 60;
        config.preferencesDirectory = prefsDir;
        game = new MainGame(platform);
        app = new HeadlessApplication(game, config);
        // Set again after the backend is built, which starts the loop thread, so Gdx.gl holds this
        // mock from here on.
        Gdx.gl = Gdx.gl20 = gl;
        waitFor(() -> game.currentScreen != null);
    }

    /** Points the game at the stand-in server's port and logs in; returns once game select shows. */
    public TestGame login(int port, String name, String password) {
        run(() -> {
            game.settings.prefs.putInteger("port", port);
            auto.atm.util.ResourceUtil.login(name, password);
        });
        waitFor(() -> game.currentScreen == game.lobbyPanel);
        return this;
    }

    /** Runs the task on the render thread and returns its result. */
    public <T> T call(Supplier<T> task) {
        // Any Throwable from the task, including a failed assertion, is rethrown here as an
        // AssertionError, and so is a 10 s timeout. Calling this from the loop thread blocks that
        // thread until the timeout, since the posted task cannot run.
        CompletableFuture<T> result = new CompletableFuture<>();
        app.postRunnable(() -> {
            try {
                result.complete(task.get());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            return result.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public void run(Runnable task) {
        call(() -> {
            task.run();
            return null;
        });
    }

    /**
     * Waits (up to 10 s of game frames) until the condition, checked on the render thread, holds. The condition
     * runs on that thread: it must not call call/run/label/tap (use findLabel).
     */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Nothing is posted until the game is the listener and has a screen; each check is its
            // own round trip to the loop thread.
            if (app.getApplicationListener() == game && game.currentScreen != null && call(condition::getAsBoolean)) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Lets the game run for the given seconds (actions finish, network answers arrive). */
    public void idle(float seconds) {
        try {
            Thread.sleep((long) (seconds * 1000));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The empty task returns only after the loop has worked through everything queued before
        // it; it fails if the loop has stopped.
        run(() -> { });
    }

    /** Taps the centre of the actor through the stage it is on, as a finger would. */
    public void tap(Actor actor) {
        run(() -> {
            Stage stage = actor.getStage();
            if (stage == null) throw new AssertionError("not on a stage: " + actor);
            // A stage that was never resized has a 0-wide screen. Sizing it to the game size gives
            // the coordinate mapping below real values.
            if (stage.getViewport().getScreenWidth() == 0) stage.getViewport().update(MainGame.width, MainGame.height, true);
            // Maps the actor's centre to stage and then screen coordinates. A touch down and up at
            // one point counts as a ClickListener click on whichever visible actor is topmost
            // there.
            Vector2 p = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
            stage.touchDown((int) p.x, (int) p.y, 0, 0);
            stage.touchUp((int) p.x, (int) p.y, 0, 0);
        });
    }

    public void key(int keycode) {
        run(() -> game.currentScreen.keyDown(keycode));
    }

    /** Taps the on-screen keyboard's keys by their letters; # is the action key ("Next" moves on, "OK" closes). */
    public void keys(String text) {
        // Each character is looked up on the loop thread and tapped separately. Only visible keys
        // match, so letters fail with "no key" in numeric mode.
        for (String key : text.split("")) {
            tap(call(() -> {
                for (Actor a : game.keyboard.getChildren()) {
                    // The action key is the keyboard's last child, so peek finds it whatever its
                    // label says.
                    if (a instanceof com.badlogic.gdx.scenes.scene2d.ui.TextButton b && a.isVisible() && (key.equals("#") ? a == game.keyboard.getChildren().peek() : b.getText().toString().equals(key))) return a;
                }
                throw new AssertionError("no key " + key);
            }));
        }
    }

    /** The shown actors of the class (by simple name) under the group, in tree order; safe inside waitFor. */
    public static java.util.List<Actor> all(Group group, String className) {
        java.util.List<Actor> found = new java.util.ArrayList<>();
        for (Actor child : group.getChildren()) {
            // Hidden actors and everything under them are skipped; a match is listed before its
            // own matching descendants.
            if (!child.isVisible()) continue;
            if (child.getClass().getSimpleName().equals(className)) found.add(child);
            if (child instanceof Group sub) found.addAll(all(sub, className));
        }
        return found;
    }

    /** The same, read on the render thread. */
    public java.util.List<Actor> find(Group group, String className) {
        return call(() -> all(group, className));
    }

    /** The first label on the current screen whose text contains the given text, or null. */
    public Label label(String text) {
        return call(() -> findLabel(game.currentScreen.getRoot(), text));
    }

    public static Label findLabel(Group group, String text) {
        for (Actor child : group.getChildren()) {
            // Searches depth-first in child order, passing over hidden labels and hidden groups;
            // the first match at any depth wins.
            if (child instanceof Label label && label.isVisible() && label.getText().toString().contains(text)) return label;
            if (child instanceof Group sub && child.isVisible()) {
                Label found = findLabel(sub, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Drops the connection, quits the game and waits until its loop has stopped. */
    public void exit() {
        // Disconnecting runs on the loop thread before exit, while that thread still takes posted
        // tasks.
        run(() -> auto.atm.net.NetworkClient.getInstance().disconnect());
        app.exit();
        waitStopped();
    }

    /** Waits until the game's loop has stopped by itself; fails if it still runs after 5 s. */
    public void waitStopped() {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            CompletableFuture<Boolean> probe = new CompletableFuture<>();
            app.postRunnable(() -> probe.complete(true));
            try {
                // A stopped loop never runs the probe, so the 500 ms timeout, or any other
                // failure, is read as stopped. About ten probes fit in the 5 s.
                probe.get(500, TimeUnit.MILLISECONDS);
            } catch (Exception stopped) {
                return;
            }
        }
        throw new AssertionError("the game still runs");
    }
}
