package auto.atm.model;

/** A queued packet record, declared in GameState. */
public final class Packet {
}
