/*
 * Click listener bound to one SelectableItem; each completed tap, a press and release over the
 * actor, calls that item's onActivate.
 */
package auto.atm.widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tap on a SelectableItem runs its onActivate. */
final class ItemListener extends ClickListener {
    final SelectableItem item;

    ItemListener(SelectableItem item) {
        this.item = item;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        item.onActivate();
    }
}
