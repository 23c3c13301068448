/*
 * Its single method switches the implementer to the network with the given index.
 */
package auto.atm.popup;

/** A panel with a row of card network buttons: CardTopUpPanel (top-up) and CardTopUpGroup (exchange). */
interface NetworkSelector {
    void selectNetwork(int network);
}
