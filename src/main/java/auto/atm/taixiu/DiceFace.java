/*
 * A centered image that shows one of two skin drawables, picked by index, and keeps an int value
 * for its caller.
 */
package auto.atm.taixiu;

import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class DiceFace extends Group
{
    private com.badlogic.gdx.scenes.scene2d.utils.Drawable[] faces;
    private Image image;
    public int   value;
    public int   faceIndex;

    public DiceFace() {
        // Indexes 0 and 1 map to the two drawables, so setFace with any other index throws
        // ArrayIndexOutOfBoundsException.
        this.faces = new com.badlogic.gdx.scenes.scene2d.utils.Drawable[2];
        this.faces[0] = Assets.getInstance().skin.getDrawable("do1");
        this.faces[1] = Assets.getInstance().skin.getDrawable("trang1");
        this.image = new Image(this.faces[0]);
        this.image.setOrigin(this.image.getWidth() / 2.0F, this.image.getHeight() / 2.0F);
        // Center origin, so scale actions such as the history pulse grow the face about its
        // middle.
        this.setOrigin(1);
        this.setSize(this.image.getWidth(), this.image.getHeight());
        this.value = 1;
        this.addActor(this.image);
        this.image.setPosition(this.getWidth() / 2.0F - this.image.getWidth() / 2.0F, this.getHeight() / 2.0F - this.image.getHeight() / 2.0F);
        this.faceIndex = 0;
    }

    /**
     * The value is separate from the picture. The history panel stores a session number in it.
     */
    public final void setFace(int faceIndex, int value) {
        this.faceIndex = faceIndex;
        this.image.setDrawable(this.faces[faceIndex]);
        this.value = value;
    }
}
