package stubs;

import auto.atm.core.Platform;
import auto.atm.util.ResourceUtil;
import com.badlogic.gdx.Gdx;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in device services for the desktop: opening a URL and copying are real (libGDX); dialling,
 * SMS and vibration are a device stand-in that records what it was asked; purchase is a billing
 * stand-in; social sign-in is a stand-in that signs in the desktop user and hands its token to the
 * game's login path.
 */
public class DesktopPlatform implements Platform {
    /** Device stand-in: what it was asked to dial, text (body, number) and vibrate, in order. */
    public final List<String> calls = new ArrayList<>();
    public final List<String[]> smsSent = new ArrayList<>();
    public final List<Integer> vibrations = new ArrayList<>();
    /** Billing stand-in: the products asked for; every purchase answers unpaid unless a test sets paid. */
    public final List<String> purchases = new ArrayList<>();
    public boolean paid;

    @Override
    public void call(String number) {
        calls.add(number);
        Gdx.app.log("phone", "dialling " + number);
    }

    @Override
    public void copyText(String text) {
        Gdx.app.getClipboard().setContents(text);
    }

    @Override
    public void openUrl(String url, String fallback) {
        Gdx.net.openURI(url == null || url.isEmpty() ? fallback : url);
    }

    @Override
    public void sendSms(String body, String number) {
        smsSent.add(new String[] {body, number});
        Gdx.app.log("sms", number + ": " + body);
    }

    @Override
    public boolean purchase(String productId) {
        purchases.add(productId);
        return paid;
    }

    @Override
    public void vibrate(int millis) {
        vibrations.add(millis);
    }

    @Override
    public void loginWithFacebook() {
        String token = AccountRequests.TOKEN_PREFIX + System.getProperty("user.name", "desktop");
        Gdx.app.postRunnable(() -> ResourceUtil.socialLogin(token));
    }
}
