/*
 * Wraps a libGDX Preferences store: the getters read login, contact and server values and fall
 * back to a default when a key is absent, and saveLogin writes the three login keys and flushes
 * them.
 */
package auto.atm.storage;

import com.badlogic.gdx.Preferences;

/** The saved settings: account, support line, partner, sound and the server to connect to. */
public final class Settings {
    public final Preferences prefs;

    public Settings(Preferences prefs) {
        this.prefs = prefs;
    }

    public String getUsername() {
        return prefs.getString("username", "");
    }

    public String getPassword() {
        return prefs.getString("password", "");
    }

    public boolean isRemembered() {
        return prefs.getBoolean("remember", false);
    }

    public void saveLogin(String username, String password, boolean remember) {
        prefs.putString("username", username);
        // The password is kept only when remember is true; otherwise the stored password is
        // cleared.
        prefs.putString("password", remember ? password : "");
        prefs.putBoolean("remember", remember);
        // One flush writes all three puts to storage together; without it they stay in memory
        // only.
        prefs.flush();
    }

    public String getHotline() {
        return prefs.getString("hotline", "");
    }

    public int getPartnerId() {
        return prefs.getInteger("partnerid", 0);
    }

    public String getHost() {
        // Host and port fall back to fixed defaults when they were never saved.
        return prefs.getString("host", "127.0.0.1");
    }

    public int getPort() {
        return prefs.getInteger("port", 7777);
    }
}
