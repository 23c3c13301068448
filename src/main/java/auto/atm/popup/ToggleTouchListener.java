/*
 * Listener for a ToggleOption: each touch release flips the option's on flag and then calls
 * onToggled.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ToggleTouchListener extends ClickListener {
   final ToggleOption option;

   ToggleTouchListener(ToggleOption option) {
      super();
      this.option = option;
   }

   @Override
   public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      // ClickListener's own touch state is updated first; touchUp runs on any release of a touch
      // that began on the actor, even if it ends outside it.
      super.touchUp(event, x, y, pointer, button);
      ToggleOption target = this.option;
      // Inverts the current state: on becomes off, off becomes on.
      if(this.option.on) {
         target.setOn(false);
      } else {
         target.setOn(true);
      }

      // Called after the new state is set, so it sees the flipped value.
      this.option.onToggled();
   }
}
