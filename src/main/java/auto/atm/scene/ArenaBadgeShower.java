/*
 * Runnable that shows frame 0 of badges[Index] in a TwoCardSeat's hintImage and schedules
 * BadgeHider to run 2 seconds later through the image's own actions.
 */
package auto.atm.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import auto.atm.core.Assets;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class ArenaBadgeShower implements Runnable {
    final TwoCardSeat Owner;
    final int Index;

    @Override
    public final void run() {
        // Clearing pending actions drops a hide scheduled by an earlier run, so each new badge
        // gets the full 2 seconds.
        this.Owner.hintImage.clearActions();
        this.Owner.hintImage.setVisible(true);
        TextureRegionDrawable drawable = new TextureRegionDrawable(Assets.getInstance().badges[this.Index][0]);
        this.Owner.hintImage.setDrawable(drawable);
        this.Owner.hintImage.addAction(Actions.sequence(Actions.delay(2.0F), Actions.run(new BadgeHider(this))));
    }

    ArenaBadgeShower(TwoCardSeat panel, int index) {
        Owner = panel;
        Index = index;
    }
}
