/*
 * Right arrow of the carousel: it hides the current slide, advances index with wrap-around, and
 * shows the new slide.
 */
package auto.atm.popup;

import auto.atm.widget.SelectableItem;

final class NextButton extends SelectableItem {
   final Carousel carousel;
   final InfoPopup owner;

   NextButton(Carousel carousel, String regionName, InfoPopup owner) {
      super(regionName);
      this.carousel = carousel;
      this.owner = owner;
   }

   @Override
   public final void onActivate() {
      // With no slides, index is -1 and get would throw, so nothing happens.
      if(this.carousel.slides.size() > 0) {
         // The current slide is hidden before index moves.
         this.carousel.slides.get(this.carousel.index).setVisible(false);
         Carousel current = this.carousel;
         ++current.index;
         // wrap around to the first slide
         if(this.carousel.index > this.carousel.count - 1) {
            this.carousel.index = 0;
         }

         this.carousel.slides.get(this.carousel.index).setVisible(true);
      }

   }
}
