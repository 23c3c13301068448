package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.data.LinkInfo;

public final class CopyLinkListener extends ClickListener {
   final Carousel owner;
   final LinkInfo link;

   public CopyLinkListener(Carousel owner, LinkInfo link) {
      super();
      this.owner = owner;
      this.link = link;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // An empty url is not passed on. super.clicked still runs in both cases.
      if(this.link.url.length() > 0) {
         com.badlogic.gdx.h.f.a(this.link.url);
      }

      super.clicked(event, x, y);
   }
}
