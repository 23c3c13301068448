/*
 * MainGame keeps the implementation in its final platform field, so screens and dialogs reach
 * device features through that one object; the desktop launcher supplies DesktopPlatform.
 */
package auto.atm.core;

/** The services of the device the game runs on; the launcher hands in an implementation. */
public interface Platform {
    void call(String number);

    void loginWithFacebook();

    void copyText(String text);

    /** Opens url, or fallback when url is empty. */
    void openUrl(String url, String fallback);

    /** Sends an SMS with the given body to the number. */
    void sendSms(String body, String number);

    /** Buys the in-app product; true only when it was paid. */
    boolean purchase(String productId);

    void vibrate(int millis);
}
