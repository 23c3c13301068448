/*
 * Text button on the info popup; activating it calls the popup's refresh, which highlights this
 * button and shows the carousel.
 */
package auto.atm.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import auto.atm.widget.SelectableItem;

final class InfoDetailButton extends SelectableItem {
   final InfoPopup owner;

   InfoDetailButton(InfoPopup owner, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont font, Color color) {
      super(text, region, font, color);
      this.owner = owner;
   }

   @Override
   public final void onActivate() {
      this.owner.refresh();
   }
}
