/*
 * Downloads one image over HTTP and caches it. A 200 answer's bytes overwrite the cached file for
 * the url, and displaying the image is handed to ImageFileLoader on the render thread. Any other
 * status, or a transport error, goes to failed, which sets GameState's imageLoadFailed flag and
 * logs the url. The Image is only touched later, by the posted loader.
 */
package auto.atm.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** Stores a downloaded image at ImageCache.getLocalPath(url), then shows it in the Image. */
public final class ImageDownloadListener implements Net.HttpResponseListener {
    final ImageCache cache;
    final String url;
    final Image image;

    public ImageDownloadListener(ImageCache cache, String url, Image image) {
        this.cache = cache;
        this.url = url;
        this.image = image;
    }

    @Override
    public void handleHttpResponse(Net.HttpResponse response) {
        if (response.getStatus().getStatusCode() != 200) {
            failed(new RuntimeException("HTTP " + response.getStatus().getStatusCode() + " for " + url));
            return;
        }
        FileHandle file = Gdx.files.local(ImageCache.getLocalPath(url));
        // false overwrites any earlier file for this url instead of appending to it.
        file.writeBytes(response.getResult(), false);
        // libGDX calls this listener off the render thread, and a Texture needs the GL context, so
        // the loading is posted rather than done here.
        Gdx.app.postRunnable(new ImageFileLoader(cache, file, image));
    }

    @Override
    public void failed(Throwable t) {
        GameState.getInstance().imageLoadFailed = true;
        Gdx.app.error("ImageCache", "download failed: " + url, t);
    }

    @Override
    public void cancelled() {
    }
}
