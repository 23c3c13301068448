/*
 * One no-argument method, so callers can pass a lambda or a method reference.
 */
package auto.atm.core;

/** What a dialog, key or button runs when its action is confirmed. */
public interface Callback {
    void execute();
}
