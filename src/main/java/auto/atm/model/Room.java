package auto.atm.model;

/** Declared in GameState; the server sends none yet. */
public final class Room {
    /** The game of the table list shown and the table joined: LobbyPanel's game ids (0 phom, 1 TLMN, 3 mau binh, ...). */
    public int gameType;
}
