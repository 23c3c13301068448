/*
 * Shows a set of full-size slides inside the info popup, one at a time, with arrow buttons to step
 * through them and a page label in the top-right corner. showLinks rebuilds the slides from a list
 * of links and resets count and index. NextButton and PrevButton read and change index directly,
 * hiding one slide and showing another. drawChildren turns index and count into the page text on
 * every frame. With no slides, index stays -1, so the label reads "0/0" and the empty label covers
 * the area.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.model.Link;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public final class Carousel extends Group {
   final InfoPopup popup;
   /**
    * Equals slides.size() after each showLinks call; the arrow buttons use it as the wrap bound.
    */
   public int count;
   /**
    * Position of the visible slide in slides, or -1 when there are none; starts at -1 until
    * showLinks runs.
    */
   public int index;
   public ArrayList<Group> slides;
   public SelectableItem nextButton;
   public SelectableItem prevButton;
   public Label pageLabel;
   public Label emptyLabel;

   public Carousel(InfoPopup popup) {
      super();
      this.popup = popup;
      // The fixed base size grows by the game's extra width and height.
      this.setSize(MainGame.extraWidth + 758, MainGame.extraHeight + 487);
      this.count = 0;
      this.index = -1;
      this.slides = new ArrayList<>();
      this.nextButton = new NextButton(this, "ic_next", popup);
      this.addActor(this.nextButton);
      // Right edge inset by 10, centred vertically, then raised by 130.
      this.nextButton.setPosition(this.getWidth() - this.nextButton.getWidth() - 10.0F, this.getHeight() / 2.0F - this.nextButton.getHeight() / 2.0F + 130.0F);
      Image nextBackground = new Image(Assets.getInstance().atlas.findRegion("nen_nect"));
      // The background sits inside the button, so a touch on it must fall through to the button
      // itself.
      nextBackground.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
      this.nextButton.addActor(nextBackground);
      // Sent behind the arrow icon so the icon draws on top.
      nextBackground.toBack();
      nextBackground.setPosition(this.nextButton.getWidth() / 2.0F - nextBackground.getWidth() / 2.0F, this.nextButton.getHeight() / 2.0F - nextBackground.getHeight() / 2.0F);
      this.prevButton = new PrevButton(this, "ic_pres", popup);
      this.addActor(this.prevButton);
      this.prevButton.setPosition(13.0F, this.getHeight() / 2.0F - this.prevButton.getHeight() / 2.0F + 130.0F);
      Image prevBackground = new Image(Assets.getInstance().atlas.findRegion("nen_nect"));
      prevBackground.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
      this.prevButton.addActor(prevBackground);
      // Origin 1 is libGDX Align.center, so the 180-degree turn spins the image in place rather
      // than around its corner.
      prevBackground.setOrigin(1);
      prevBackground.toBack();
      // the same background, turned around for the opposite direction
      prevBackground.rotateBy(180.0F);
      prevBackground.setPosition(this.prevButton.getWidth() / 2.0F - prevBackground.getWidth() / 2.0F, this.prevButton.getHeight() / 2.0F - prevBackground.getHeight() / 2.0F);
      // Placeholder text; drawChildren replaces it on the first frame.
      this.pageLabel = new Label("3/4", Assets.getInstance().titleFont);
      this.pageLabel.setColor(Color.GREEN);
      this.pageLabel.setSize(this.getWidth() - 10.0F, 40.0F);
      // Align.right, so the page text hugs the right edge of a label 10 narrower than the
      // carousel.
      this.pageLabel.setAlignment(16);
      this.addActor(this.pageLabel);
      this.pageLabel.setPosition(0.0F, this.getHeight() - this.pageLabel.getHeight());
      this.emptyLabel = new Label("Hiện tại không có sự kiên!", Assets.getInstance().titleFont);
      this.emptyLabel.setSize(this.getWidth(), this.getHeight());
      this.emptyLabel.setAlignment(1);
      this.addActor(this.emptyLabel);
      this.emptyLabel.setPosition(0.0F, 0.0F);
      // Hidden until showLinks receives an empty list.
      this.emptyLabel.setVisible(false);
   }

   @Override
   protected final void drawChildren(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
      // The text is set after the children are drawn, so a page change shows on the next frame;
      // index 0 with count 4 gives "1/4".
      super.drawChildren(batch, parentAlpha);
      this.pageLabel.setText(this.index + 1 + "/" + this.count);
   }

   /** One slide per event (its title; a tap opens its page), the first one shown; the empty label when none. */
   public final void showLinks(ArrayList<Link> links) {
      // Old slides are detached from the group first; clearing the list alone would leave them
      // drawn.
      for (int i = 0; i < this.slides.size(); i++) {
         this.slides.get(i).remove();
      }
      this.slides.clear();
      for (int i = 0; i < links.size(); i++) {
         Group slide = new Group();
         slide.setSize(this.getWidth(), this.getHeight());
         Label title = new Label(links.get(i).title, Assets.getInstance().titleFont);
         title.setSize(this.getWidth(), this.getHeight());
         title.setAlignment(1);
         title.setWrap(true);
         slide.addActor(title);
         slide.addListener(new CopyLinkListener(this, links.get(i)));
         // Only the first slide starts visible, matching index 0 below.
         slide.setVisible(i == 0);
         // Behind the arrows, so they keep their taps.
         this.addActorAt(0, slide);
         this.slides.add(slide);
      }
      this.count = links.size();
      // -1 when the list is empty, so the arrows' guard on slides.size() is what keeps them from
      // indexing it.
      this.index = this.count > 0 ? 0 : -1;
      this.emptyLabel.setVisible(this.count == 0);
   }
}
