package stubs;

/** Stand-in server: one in-memory account. */
public final class Account {
    public static final long STARTING_GOLD = 50000;
    public final long id;
    public final String name;
    public String password;
    public String displayName;
    public long gold = STARTING_GOLD;
    public long coins;
    public int avatarIndex;
    public String avatarUrl = "";
    public String phone = "";

    public Account(long id, String name, String password, String displayName) {
        this.id = id;
        this.name = name;
        this.password = password;
        this.displayName = displayName;
    }
}
