package stubs;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in game server (not the real one): in-memory accounts and sessions. Each request goes to
 * the handler objects in turn (one file per area); the first that knows the type answers it.
 * Wire format both ways: type byte, int body length, body. Handlers run one at a time (locked on
 * the server), so they share the state without further locking.
 * Start: mvn -q exec:java -Dexec.mainClass=stubs.GameServer [-Dexec.args=PORT], default port 7777.
 */
public final class GameServer {
    /** A request handler for one area; returns false for a type it does not know. */
    public interface Handler {
        boolean handle(Session session, byte type, DataInputStream in) throws IOException;

        /** The session's connection has closed. */
        default void closed(Session session) {
        }
    }

    /** Writes the body of a packet. */
    public interface Body {
        void write(java.io.DataOutputStream out) throws IOException;
    }

    public final Map<String, Account> accounts = new HashMap<>();
    public final List<Session> sessions = new ArrayList<>();
    public final List<Handler> handlers = new ArrayList<>();
    /** Run after each login answer, with the session just logged in (pushes that follow a login). */
    public final List<java.util.function.Consumer<Session>> loginListeners = new ArrayList<>();
    private final ServerSocket serverSocket;
    private long nextId = 100001;

    private GameServer(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
        handlers.add(new AccountRequests(this));
        handlers.add(new ProfileRequests(this));
        handlers.add(new SupportRequests(this));
        handlers.add(new XocDiaRequests(this));
        handlers.add(new ThreeCardRequests(this));
        handlers.add(new CardTableRequests(this));
        handlers.add(new LobbyRequests(this));
        handlers.add(new MailRequests(this));
        handlers.add(new MoneyRequests(this));
        handlers.add(new ExchangeRequests(this));
        handlers.add(new TaiXiuRequests(this));
    }

    /** Starts a server on loopback (port 0: a free port); getPort() tells the bound port. */
    public static GameServer start(int port) throws IOException {
        GameServer server = new GameServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        Thread accept = new Thread(server::accept, "stub-accept");
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 7777);
        MailRequests.addSampleNotices(server);
        System.out.println("Stand-in game server on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
        synchronized (this) {
            for (Session s : new ArrayList<>(sessions)) s.close();
        }
    }

    /** Creates an account with the starting gold and a fresh id. */
    public synchronized Account createAccount(String name, String password, String displayName) {
        Account account = new Account(nextId++, name, password, displayName);
        accounts.put(name, account);
        return account;
    }

    /** Sends (or pushes) a packet to one session. */
    public void send(Session session, byte type, Body body) {
        session.send(type, body);
    }

    private void accept() {
        try {
            while (true) {
                Socket socket = serverSocket.accept();
                Session session = new Session(socket);
                synchronized (this) {
                    sessions.add(session);
                }
                Thread t = new Thread(() -> serve(session), "stub-session");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    private void serve(Session session) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(session.socket.getInputStream()));
            while (true) {
                byte type = in.readByte();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                DataInputStream bodyIn = new DataInputStream(new java.io.ByteArrayInputStream(body));
                synchronized (this) {
                    boolean handled = false;
                    for (Handler h : handlers) {
                        if (h.handle(session, type, bodyIn)) {
                            handled = true;
                            break;
                        }
                    }
                    if (!handled) System.out.println("stand-in: no handler for type " + type);
                }
            }
        } catch (IOException ended) {
            // connection closed
        } finally {
            synchronized (this) {
                sessions.remove(session);
                for (Handler handler : handlers) handler.closed(session);
            }
            session.close();
        }
    }
}
