/*
 * Sets the board's status line on the render thread to the statusTexts entry at index, or blanks
 * it.
 */
package auto.atm.lobby.widget;

/**
 * Status text shows only in mode 0; any other mode blanks the label. index must be within
 * statusTexts.
 */
final class SetStatusTask implements Runnable {
    final Board board;
    final byte index;

    SetStatusTask(Board board, byte index) {
        this.board = board;
        this.index = index;
    }

    @Override
    public final void run() {
        // The check is the room's game type, which MeldBoard documents as 0, not any seat's mode;
        // an index outside statusTexts throws ArrayIndexOutOfBoundsException here.
        if (board.game.currentRoom.gameType == 0)
            board.statusLabel.setText(board.statusTexts[index]);
        else
            board.statusLabel.setText("");
    }
}
