package stubs;

import java.io.DataInputStream;
import java.io.IOException;

/** Stand-in server: the support contacts (customer care hotline, fanpage, mail) the operator sets. */
public final class SupportRequests implements GameServer.Handler {
    static final byte SUPPORT_INFO = 110;

    public String hotline = "19001009";
    public String fanpage = "http://127.0.0.1/fanpage";
    public String mail = "hotro@127.0.0.1";
    private final GameServer server;

    SupportRequests(GameServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Session session, byte type, DataInputStream in) {
        if (type != SUPPORT_INFO) return false;
        server.send(session, SUPPORT_INFO, out -> {
            out.writeUTF(hotline);
            out.writeUTF(fanpage);
            out.writeUTF(mail);
        });
        return true;
    }
}
