package stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.concurrent.ThreadLocalRandom;

/** Stand-in server: login, register, password recovery and social sign-in. */
public final class AccountRequests implements GameServer.Handler {
    static final byte LOGIN = 1;
    static final byte REGISTER = 2;
    static final byte RECOVER_PASSWORD = 3;
    static final byte SOCIAL_LOGIN = 4;
    static final byte MESSAGE = 5;
    /** Tokens made by DesktopPlatform's sign-in stand-in. */
    static final String TOKEN_PREFIX = "desktop-signin:";

    private final GameServer server;

    AccountRequests(GameServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        switch (type) {
            case LOGIN -> {
                Account account = server.accounts.get(in.readUTF());
                String password = in.readUTF();
                if (account == null) message(session, "Tài khoản không tồn tại!");
                else if (!account.password.equals(password)) message(session, "Sai mật khẩu!");
                else login(session, account);
            }
            case REGISTER -> {
                String name = in.readUTF();
                String password = in.readUTF();
                if (server.accounts.containsKey(name)) {
                    message(session, "Tên đăng nhập \"" + name + "\" đã có người dùng!");
                } else {
                    server.createAccount(name, password, name);
                    server.send(session, REGISTER, out -> out.writeUTF("Đăng ký thành công tài khoản " + name + "!"));
                }
            }
            case RECOVER_PASSWORD -> {
                String name = in.readUTF();
                Account account = server.accounts.get(name);
                if (account == null) {
                    message(session, "Tài khoản " + name + " không tồn tại!");
                } else {
                    account.password = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
                    message(session, "Mật khẩu mới của tài khoản " + name + " là: " + account.password);
                }
            }
            case SOCIAL_LOGIN -> {
                String token = in.readUTF();
                if (!token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
                    message(session, "Đăng nhập thất bại!");
                    break;
                }
                String user = token.substring(TOKEN_PREFIX.length());
                Account account = server.accounts.get("fb_" + user);
                if (account == null) account = server.createAccount("fb_" + user, "", user);
                login(session, account);
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    private void message(Session session, String text) {
        server.send(session, MESSAGE, out -> out.writeUTF(text));
    }

    /** Answer body: long id, UTF name, UTF display name, long gold, long coins, int avatar index, UTF avatar URL, UTF phone, the statistics (Account.writeStats). */
    private void login(Session session, Account a) {
        session.account = a;
        server.send(session, LOGIN, out -> {
            out.writeLong(a.id);
            out.writeUTF(a.name);
            out.writeUTF(a.displayName);
            out.writeLong(a.gold);
            out.writeLong(a.coins);
            out.writeInt(a.avatarIndex);
            out.writeUTF(a.avatarUrl);
            out.writeUTF(a.phone);
            a.writeStats(out);
        });
        server.loginListeners.forEach(l -> l.accept(session));
    }
}
