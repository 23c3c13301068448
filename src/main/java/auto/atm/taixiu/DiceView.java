/*
 * Shows three dice images in a row with 10 px gaps between them. showDice sets each face from the
 * skin and shows the dice, and reset hides all three.
 */
package auto.atm.taixiu;

import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** The round's three dice (skin faces "mat1".."mat6"), hidden until a result shows them. */
public final class DiceView extends Group
{
    final TaiXiuScreen screen;
    public final Image[] dice = new Image[3];

    public DiceView(TaiXiuScreen screen) {
        this.screen = screen;
        setTouchable(Touchable.disabled);
        for (int i = 0; i < dice.length; i++) {
            dice[i] = new Image(Assets.getInstance().skin.getDrawable("mat1"));
            // With a die width of w, the dice sit at x 0, w + 10 and 2w + 20, and the group ends
            // up 3w + 20 wide.
            dice[i].setX(i * (dice[i].getWidth() + 10.0F));
            addActor(dice[i]);
        }
        setSize(dice[2].getRight(), dice[0].getHeight());
    }

    /** Faces 1-6. */
    public final void showDice(int... faces) {
        for (int i = 0; i < dice.length; i++) {
            // faces needs at least three values, or the loop runs past its end. Faces 2, 5 and 6
            // pick the drawables mat2, mat5 and mat6.
            dice[i].setDrawable(Assets.getInstance().skin.getDrawable("mat" + faces[i]));
            dice[i].setVisible(true);
        }
    }

    public final void reset() {
        for (Image die : dice) die.setVisible(false);
    }
}
