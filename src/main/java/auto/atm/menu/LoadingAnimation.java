/*
 * Builds a row of four looping frame animations from eight textures, vi_1 to vi_8, with linear
 * filtering. The layers alternate between two frame orders, so neighbouring layers show frames
 * four steps apart. They sit side by side with 20-unit gaps, and the group is sized to fit all
 * four.
 */
package auto.atm.menu;

import com.badlogic.gdx.scenes.scene2d.Group;
import auto.atm.image.AvatarImage;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class LoadingAnimation extends Group{
    
    TextureRegion[] frames = new TextureRegion[8];
    TextureRegion[] reversedFrames = new TextureRegion[8];
    private AvatarImage layer1;
    private AvatarImage layer2;
    private AvatarImage layer3;
    private AvatarImage layer4;
    public LoadingAnimation() {
        // The loop runs i from 1 to 8 to match the file names and stores each texture at index i -
        // 1.
        for (int i = 1; i < frames.length+1;i ++) {
            com.badlogic.gdx.graphics.Texture texture = new com.badlogic.gdx.graphics.Texture(
                    com.badlogic.gdx.Gdx.files.internal("data/loading/vi/vi_" + i + ".png"));
            texture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
            frames[i - 1] = new TextureRegion(texture);
        }
        // same frames, starting four frames later
        reversedFrames[0] = frames[4];
        reversedFrames[1] = frames[5];
        reversedFrames[2] = frames[6];
        reversedFrames[3] = frames[7];
        reversedFrames[4] = frames[0];
        reversedFrames[5] = frames[1];
        reversedFrames[6] = frames[2];
        reversedFrames[7] = frames[3];
        layer1 = new AvatarImage(frames);
        layer2 = new AvatarImage(reversedFrames);
        layer3 = new AvatarImage(frames);
        layer4 = new AvatarImage(reversedFrames);
        layer1.looping = true;
        layer2.looping = true;
        layer3.looping = true;
        layer4.looping = true;
        // Width is four layer widths plus three gaps. For example, layers 100 wide give 4 * 100 +
        // 60 = 460.
        this.setSize(layer1.getWidth()*4+20*3, layer1.getHeight());
        layer1.setPosition(0,0);
        // getX(16) is the right edge of the previous layer, so each layer starts 20 units after
        // it.
        layer2.setPosition(layer1.getX(16)+20,layer1.getY());
        layer3.setPosition(layer2.getX(16)+20,layer2.getY());
        layer4.setPosition(layer3.getX(16)+20,layer3.getY());
        this.addActor(layer1);
        this.addActor(layer2);
        this.addActor(layer3);
        this.addActor(layer4);
    }
}
