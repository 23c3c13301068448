/*
 * Keeps a reference to the GameState that it updates.
 */
package auto.atm.game;

/** Holds the GameState that the server's answers update. */
public final class StateUpdater {
    final GameState state;

    StateUpdater(GameState state) {
        this.state = state;
    }
}
