/*
 * Global switches and contact values, kept as public static fields that any class can read or
 * reassign at run time.
 */
package auto.atm.config;

/** Switches and fixed values the client reads. */
public final class Constants {
    public static boolean networkEnabled = true;
    public static boolean featureEnabled = true;
    public static boolean connected = true;
    public static boolean online = true;
    public static boolean smsEnabled = true;
    public static boolean depositEnabled = true;
    public static boolean confirmed = false;
    public static boolean dialogVisible = false;
    public static String hotlineNumber = "1900000000";
    /**
     * Takes hotlineNumber's value when the class initialises; later assignments to hotlineNumber
     * leave it unchanged.
     */
    public static String DEFAULT_CONTACT = hotlineNumber;
    public static String FANPAGE_URL = "http://127.0.0.1/fanpage";
    public static float moveDuration = 0.3f;
}
