/*
 * A Runnable that copies GameState's table list and bet levels into the lobby screen. It reads the
 * singleton when it runs, not when it is created.
 */
package auto.atm.lobby;

import auto.atm.game.GameState;

/** Rebuilds the lobby's table list and bet levels from GameState on the render thread. */
final class RefreshTask implements Runnable {
    final LobbyScreen screen;

    RefreshTask(LobbyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.setPlayers(GameState.getInstance().tableList);
        screen.setLevels(GameState.getInstance().tableLevels);
    }
}
