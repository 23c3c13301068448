package stubs;

import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Stand-in server: reward exchange. Phone cards (Mobi, Vina, Viettel) and items with their gold
 * prices; an exchange the balance can't pay is refused, else the price is deducted and the exchange
 * kept in the account's history. Item pictures are served over HTTP on loopback (a blank PNG).
 */
public final class ExchangeRequests implements GameServer.Handler {
    static final byte MESSAGE = 5;
    static final byte EXCHANGE_CARDS = 82;
    static final byte EXCHANGE_ITEMS = 83;
    static final byte EXCHANGE = 84;
    static final byte EXCHANGE_HISTORY = -75;
    static final String[] NETWORKS = {"Mobifone", "Vinaphone", "Viettel"};
    static final long[] CARD_VALUES = {10000, 20000, 50000, 100000, 200000, 500000};
    /** A card costs 1.2 gold per VND of its value. */
    static long cardPrice(long value) {
        return value * 6 / 5;
    }

    static final Object[][] ITEMS = {{1001, "Mũ bảo hiểm", 20000L}, {1002, "Tai nghe Bluetooth", 300000L}, {1003, "Điện thoại Samsung Galaxy", 5000000L}};

    private final GameServer server;
    private final HttpServer images;
    /** Exchanges per account id: title, status, time. */
    private final Map<Long, List<String[]>> history = new HashMap<>();

    ExchangeRequests(GameServer server) {
        this.server = server;
        try {
            images = startImages();
        } catch (IOException ex) {
            throw new java.io.UncheckedIOException(ex);
        }
    }

    private static HttpServer startImages() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
        byte[] blank = png.toByteArray();
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/items/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, blank.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(blank);
            }
        });
        images.start();
        return images;
    }

    @Override
    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        Account me = session.account;
        switch (type) {
            case EXCHANGE_CARDS -> server.send(session, EXCHANGE_CARDS, out -> {
                for (int n = 0; n < NETWORKS.length; n++) {
                    out.writeInt(CARD_VALUES.length);
                    for (int i = 0; i < CARD_VALUES.length; i++) writeItem(out, n * 100 + i, NETWORKS[n], "", cardPrice(CARD_VALUES[i]), CARD_VALUES[i]);
                }
            });
            case EXCHANGE_ITEMS -> server.send(session, EXCHANGE_ITEMS, out -> {
                out.writeInt(ITEMS.length);
                for (Object[] item : ITEMS) {
                    String url = "http://127.0.0.1:" + images.getAddress().getPort() + "/items/" + item[0] + ".png";
                    writeItem(out, (Integer) item[0], (String) item[1], url, (Long) item[2], 0);
                }
            });
            case EXCHANGE -> {
                int id = in.readInt();
                in.readLong();
                String title = null;
                long price = 0;
                if (id >= 0 && id / 100 < NETWORKS.length && id % 100 < CARD_VALUES.length) {
                    title = "Thẻ " + NETWORKS[id / 100] + " " + String.format("%,d", CARD_VALUES[id % 100]) + " VNĐ";
                    price = cardPrice(CARD_VALUES[id % 100]);
                }
                for (Object[] item : ITEMS) {
                    if ((Integer) item[0] == id) {
                        title = (String) item[1];
                        price = (Long) item[2];
                    }
                }
                if (me == null) message(session, "Bạn chưa đăng nhập!");
                else if (title == null) message(session, "Phần thưởng không tồn tại!");
                else if (price > me.gold) message(session, "Bạn không đủ Gold để đổi " + title + "!");
                else {
                    me.gold -= price;
                    String time = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
                    history.computeIfAbsent(me.id, k -> new ArrayList<>()).add(0, new String[] {title, "Đang xử lý", time});
                    MoneyRequests.balance(session, me);
                    message(session, "Đổi " + title + " thành công, vui lòng chờ hệ thống duyệt!");
                }
            }
            case EXCHANGE_HISTORY -> {
                List<String[]> list = me == null ? List.of() : history.getOrDefault(me.id, List.of());
                server.send(session, EXCHANGE_HISTORY, out -> {
                    out.writeInt(list.size());
                    for (String[] h : list) for (String s : h) out.writeUTF(s);
                });
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    /** Body of one reward: int id, UTF name, UTF imageUrl, long gold, long value. */
    private static void writeItem(DataOutputStream out, int id, String name, String url, long gold, long value) throws IOException {
        out.writeInt(id);
        out.writeUTF(name);
        out.writeUTF(url);
        out.writeLong(gold);
        out.writeLong(value);
    }

    private void message(Session session, String text) {
        server.send(session, MESSAGE, out -> out.writeUTF(text));
    }
}
