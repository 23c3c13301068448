/*
 * Turns a cached image file into a drawable for an Image. It must run on the render thread, which
 * is where ImageDownloadListener posts it, because creating a Texture needs the GL context.
 */
package auto.atm.game;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Runs on the render thread: loads an image file into a texture and shows it in the Image. */
public final class ImageFileLoader implements Runnable {
    final ImageCache cache;
    final FileHandle file;
    final Image image;

    public ImageFileLoader(ImageCache cache, FileHandle file, Image image) {
        this.cache = cache;
        this.file = file;
        this.image = image;
    }

    @Override
    public void run() {
        // Each run builds a new Texture from the file as it is at that moment.
        image.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(file))));
    }
}
