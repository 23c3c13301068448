/*
 * Opens an LWJGL3 window titled auto.atm at half the design size, 1920 by 1080 giving 960 by 540,
 * and runs MainGame with desktop platform services.
 */
package auto.atm.desktop;

import auto.atm.MainGame;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import stubs.DesktopPlatform;

/** Starts the game in a desktop window. */
public final class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("auto.atm");
        config.setWindowedMode(MainGame.width / 2, MainGame.height / 2);
        new Lwjgl3Application(new MainGame(new DesktopPlatform()), config);
    }
}
