/*
 * WaitingRow variant built with a WaitingTablePanel. It adds no behaviour of its own.
 */
package auto.atm.popup;

/** A five-card row of WaitingTablePanel. */
final class WaitingTableRow extends WaitingRow {
    WaitingTableRow(WaitingTablePanel panel) {
        super(panel);
    }
}
