/*
 * showScreen maps TABLE, and any id without a case, to the current board.
 */
package auto.atm.core;

/** The screens MainGame.showScreen switches between. */
public enum ScreenId {
    LOGIN, HOME, LOBBY, TABLE
}
