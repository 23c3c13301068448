package auto.atm.net;

/** A message held in GameState.messages. */
public class Message {
}
