/*
 * Keeps a strip of up to 17 result faces on a background image. Slots fill from left to right;
 * once all are used, older results scroll off the left edge. An indicator image moves under the
 * newest result. Each slot's click listener uses the slot's value to request that session's
 * details. reset hides every slot and moves the indicator back to its start.
 */
package auto.atm.taixiu;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class DiceHistoryPanel extends Group
{
    private Image      indicator;
    public int   currentIndex;
    public int[] values;
    DiceFace[]         slots;

    public DiceHistoryPanel(MainGame game) {
        Image background = new Image(Assets.getInstance().gameAtlas.findRegion("imgtaixiu"));
        this.addActor(background);
        this.setSize(background.getWidth(), background.getHeight());
        this.indicator = new Image(Assets.getInstance().gameAtlas.findRegion("icontaixiu3"));
        this.indicator.setSize(this.indicator.getWidth() * 1.9F, this.indicator.getHeight() * 1.9F);
        this.addActor(this.indicator);
        this.indicator.setPosition(15.0F, this.getHeight() / 2.0F - this.indicator.getHeight() / 2.0F + 2.0F);
        // -1 means no slot is shown yet; addResult advances it before it is used.
        this.currentIndex = -1;
        this.values = new int[17];

        for(int i = 0; i < this.values.length; ++i) {
            this.values[i] = 0;
        }

        this.slots = new DiceFace[17];

        for(int i = 0; i < this.slots.length; ++i) {
            this.slots[i] = new DiceFace();
            this.slots[i].addListener(new HistoryItemClickListener(this, game, i));
            this.addActor(this.slots[i]);
            // Slots step right by their width plus 15. With a 30-wide face, slot 2 sits at 25 + 45
            // × 2 = 115.
            this.slots[i].setPosition(25.0F + (this.slots[i].getWidth() + 15.0F) * (float)i, this.getHeight() / 2.0F - this.slots[i].getHeight() / 2.0F + 2.0F);
            this.slots[i].setVisible(false);
        }

    }

    public final void addResult(int face, int value) {
        if(this.currentIndex < this.slots.length - 1) {
            ++this.currentIndex;
            this.slots[this.currentIndex].setVisible(true);
        } else {
            // All slots used: shift results one slot to the left
            this.currentIndex = this.slots.length - 1;
            int i = 0;

            while(true) {
                if(i >= this.slots.length - 1) {
                    break;
                }

                // Each slot takes its right neighbour's face and value, which frees the last slot
                // for the new result.
                this.slots[i].setFace(this.slots[i + 1].faceIndex, this.slots[i + 1].value);
                ++i;
            }
        }

        // face is 1-based, so 1 and 2 pick the two drawables. The indicator is then centered on
        // the slot's center x.
        this.slots[this.currentIndex].setFace(face - 1, value);
        this.indicator.setX(this.slots[this.currentIndex].getX(1) - this.indicator.getWidth() / 2.0F);
    }

    public final void reset() {
        for(int i = 0; i < this.slots.length; ++i) {
            this.slots[i].setVisible(false);
            // Only value is zeroed; faceIndex keeps its old value until the slot is filled again.
            this.slots[i].value = 0;
        }
        this.currentIndex = -1;
        this.indicator.setX(15.0F);

    }
}
