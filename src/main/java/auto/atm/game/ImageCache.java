/*
 * Looks up a cache file named from the URL's hash. An existing file is loaded on the render thread
 * through ImageFileLoader; otherwise a GET request is sent and ImageDownloadListener handles the
 * answer.
 */
package auto.atm.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** Images loaded from URLs (reward items, avatars), kept as local files once downloaded. */
public class ImageCache {
    /** The local file (Gdx.files.local) that holds the image of the URL. */
    public static String getLocalPath(String url) {
        // String hashCode in hex; for example, a hash of -1 becomes ffffffff.png, and equal URLs
        // always map to the same file.
        return "cache/images/" + Integer.toHexString(url.hashCode()) + ".png";
    }

    /** Shows the URL's image in the target: from the local file if there is one, else downloaded into it first. */
    public void loadAvatar(Object owner, String url, Image target, String name) {
        FileHandle file = Gdx.files.local(getLocalPath(url));
        if (file.exists()) {
            Gdx.app.postRunnable(new ImageFileLoader(this, file, target));
        } else {
            Net.HttpRequest request = new Net.HttpRequest("GET");
            request.setUrl(url);
            Gdx.net.sendHttpRequest(request, new ImageDownloadListener(this, url, target));
        }
    }
}
