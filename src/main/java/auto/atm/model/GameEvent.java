package auto.atm.model;

/** Declared in GameState; the server sends none yet. */
public final class GameEvent {
}
