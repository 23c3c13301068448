/*
 * Keeps one lazily created TCP connection to the game server. connect opens the socket and starts
 * a daemon reader thread, which turns each frame into a Packet and posts it to the render thread
 * for PacketDispatcher. send writes frames under the same lock and connects on demand. A read or
 * write failure drops the socket, so the next send reconnects.
 */
package auto.atm.net;

import auto.atm.storage.Settings;
import com.badlogic.gdx.Gdx;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The one TCP connection to the game server (host and port from Settings). A reader thread hands
 * each incoming packet to PacketDispatcher on the render thread.
 */
public final class NetworkClient {
    private static NetworkClient instance;
    private Socket socket;
    private DataOutputStream output;

    /**
     * Synchronized, so two threads asking at once get the same instance.
     */
    public static synchronized NetworkClient getInstance() {
        if (instance == null) instance = new NetworkClient();
        return instance;
    }

    public synchronized boolean isConnected() {
        // True from a successful connect until disconnect or a failed read clears the socket.
        return socket != null;
    }

    public synchronized void connect() throws IOException {
        // Closing the old socket makes any earlier reader thread fail out of its loop.
        disconnect();
        Settings settings = PacketDispatcher.game.settings;
        Socket s = new Socket();
        // A server that does not accept within 5000 ms makes connect throw instead of blocking.
        s.connect(new InetSocketAddress(settings.getHost(), settings.getPort()), 5000);
        socket = s;
        output = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
        DataInputStream input = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        Thread reader = new Thread(() -> read(s, input), "network-reader");
        // Daemon, so the reader never keeps the process alive.
        reader.setDaemon(true);
        reader.start();
    }

    private void read(Socket s, DataInputStream input) {
        try {
            while (true) {
                byte type = input.readByte();
                // Each frame is one type byte, an int length, then exactly that many bytes.
                // readFully blocks until all of them arrive, so a frame is never passed on half
                // read.
                byte[] body = new byte[input.readInt()];
                input.readFully(body);
                Packet packet = new Packet(type, body);
                // Packets are handled on the render thread in arrival order, never on this thread.
                Gdx.app.postRunnable(() -> PacketDispatcher.dispatch(packet));
            }
        } catch (IOException ex) {
            synchronized (this) {
                // The field is cleared only if it still holds this thread's socket, so an old
                // reader failing after a reconnect leaves the new connection alone.
                if (socket == s) socket = null;
            }
        }
    }

    /** Sends the packet, connecting first when there is no connection. */
    public synchronized void send(Packet packet) {
        try {
            if (socket == null) connect();
            byte[] body = packet.getBody();
            output.writeByte(packet.type);
            output.writeInt(body.length);
            output.write(body);
            output.flush();
        } catch (IOException ex) {
            // On failure the socket is closed and the error text is shown on the render thread;
            // the packet is not resent.
            disconnect();
            Gdx.app.postRunnable(() -> PacketDispatcher.game.messageDialog.setMessage("Không thể kết nối tới máy chủ!"));
        }
    }

    public synchronized void disconnect() {
        if (socket == null) return;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        socket = null;
    }
}
