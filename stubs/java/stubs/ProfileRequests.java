package stubs;

import java.io.DataInputStream;
import java.io.IOException;

/** Stand-in server: the logged-in player's avatar, display name, password and account details. */
public final class ProfileRequests implements GameServer.Handler {
    static final byte ACCOUNT_DETAILS = 13;
    static final byte AVATAR = -78;
    static final byte CHANGE_NAME = 111;
    static final byte CHANGE_PASSWORD = 112;

    private final GameServer server;

    ProfileRequests(GameServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        if (type != ACCOUNT_DETAILS && type != AVATAR && type != CHANGE_NAME && type != CHANGE_PASSWORD) return false;
        Account a = session.account;
        if (a == null) {
            server.send(session, AccountRequests.MESSAGE, out -> out.writeUTF("Bạn chưa đăng nhập!"));
            return true;
        }
        switch (type) {
            case AVATAR -> {
                a.avatarIndex = in.readInt();
                server.send(session, AVATAR, out -> out.writeInt(a.avatarIndex));
            }
            case ACCOUNT_DETAILS -> { // UTF phone, UTF name, byte account type, UTF "", int avatar index
                a.phone = in.readUTF();
                a.displayName = in.readUTF();
                in.readByte();
                in.readUTF();
                a.avatarIndex = in.readInt();
                server.send(session, ACCOUNT_DETAILS, out -> {
                    out.writeUTF(a.phone);
                    out.writeUTF(a.displayName);
                    out.writeInt(a.avatarIndex);
                    out.writeUTF("Cập nhật thông tin tài khoản thành công!");
                });
            }
            case CHANGE_NAME -> {
                a.displayName = in.readUTF();
                server.send(session, CHANGE_NAME, out -> {
                    out.writeUTF(a.displayName);
                    out.writeUTF("Đổi tên hiển thị thành " + a.displayName + "!");
                });
            }
            default -> {
                String old = in.readUTF();
                String next = in.readUTF();
                if (!a.password.equals(old)) {
                    server.send(session, AccountRequests.MESSAGE, out -> out.writeUTF("Mật khẩu cũ không đúng!"));
                } else {
                    a.password = next;
                    server.send(session, CHANGE_PASSWORD, out -> out.writeUTF("Đổi mật khẩu thành công!"));
                }
            }
        }
        return true;
    }
}
