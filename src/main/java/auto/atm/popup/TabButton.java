/*
 * One entry in the tab list of TabPopup. It keeps its own position and, on activation, asks the
 * popup to select that tab, which moves the highlight and swaps the content text.
 */
package auto.atm.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import auto.atm.widget.SelectableItem;

public final class TabButton extends SelectableItem {
   final TabPopup owner;
   /**
    * Position in TabPopup.tabs and in GameState notices.
    */
   final int index;

   public TabButton(TabPopup owner, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont font, Color color, int index) {
      super(text, region, font, color);
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final void onActivate() {
      this.owner.selectTab(this.index);
   }
}
