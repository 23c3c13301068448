/*
 * Attached to each carousel slide; a tap opens the slide's link URL through libGDX's Gdx.net,
 * provided the URL is non-empty.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import auto.atm.model.Link;

public final class CopyLinkListener extends ClickListener {
   final Carousel owner;
   final Link link;

   public CopyLinkListener(Carousel owner, Link link) {
      super();
      this.owner = owner;
      this.link = link;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // An empty URL does nothing beyond the base click handling.
      if(this.link.url.length() > 0) {
         com.badlogic.gdx.Gdx.net.openURI(this.link.url);
      }

      super.clicked(event, x, y);
   }
}
