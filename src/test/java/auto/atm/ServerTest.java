/*
 * Shares one server across a test class: it starts before the first test and stops after the last.
 * Each test builds its own TestGame in t, which quit then exits.
 */
package auto.atm;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import stubs.GameServer;

/** Tests against the stand-in game server on a free loopback port; the game of each test is quit after it. */
public abstract class ServerTest {
    protected static GameServer server;
    protected TestGame t;

    @BeforeAll
    protected static void startServer() throws Exception {
        // Given 0, tests read the port actually in use back through server.getPort().
        server = GameServer.start(0);
    }

    @AfterAll
    protected static void stopServer() throws Exception {
        server.stop();
    }

    @AfterEach
    protected void quit() throws Exception {
        if (t != null) t.exit();
    }
}
