/*
 * Full-screen popup with a gold readout, a player ID label, a close icon, one highlighted text
 * button and the event carousel. build lays everything out once and ends with refresh. onOpen
 * rewrites the gold and ID text from GameState before the parent's open logic runs. The carousel
 * starts hidden and refresh is what makes it visible.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

public final class InfoPopup extends BasePopup {
   public Carousel carousel;
   private Image background;
   private SelectableItem infoButton;
   private SelectableItem closeButton;
   private Label goldLabel;
   private Label idLabel;

   public InfoPopup(MainGame game, AccountPopupBase parent) {
      super(game, parent);
   }

   @Override
   public final void build() {
      // The nine-patch keeps 5-pixel left and right borders and 100-pixel top and bottom borders
      // unstretched while it fills the screen size.
      com.badlogic.gdx.graphics.g2d.NinePatch patch = new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().atlas.findRegion("bg_popup"), 5, 5, 100, 100);
      this.background = new Image(patch);
      this.background.setSize(MainGame.width, MainGame.height);
      this.setSize(this.background.getWidth(), this.background.getHeight());
      // Origin 1 is Align.center, so scaling or rotating the popup pivots on its middle.
      this.setOrigin(1);
      this.addActor(this.background);
      Image goldIcon = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
      this.addActor(goldIcon);
      Image idBackground = new Image(Assets.getInstance().atlas.findRegion("bg_id"));
      this.addActor(idBackground);
      goldIcon.setPosition(570.0F, this.getHeight() - goldIcon.getHeight() - 10.0F);
      // The ID background sits 15 to the left of the gold icon, 5 lower.
      idBackground.setPosition(goldIcon.getX() - idBackground.getWidth() - 15.0F, goldIcon.getY() - 5.0F);
      // Gold text from build time; onOpen refreshes it each time the popup opens.
      this.goldLabel = new Label(GameState.formatCoins(GameState.getInstance().player.gold), Assets.getInstance().font);
      this.goldLabel.setColor(Color.YELLOW);
      this.goldLabel.setSize(goldIcon.getWidth() - 60.0F, goldIcon.getHeight());
      this.goldLabel.setAlignment(1);
      this.goldLabel.setPosition(goldIcon.getX() + 35.0F, goldIcon.getY());
      this.addActor(this.goldLabel);
      // Placeholder; onOpen writes the real player id.
      this.idLabel = new Label("ID: 12345678", Assets.getInstance().font);
      this.idLabel.setSize(idBackground.getWidth(), idBackground.getHeight());
      this.idLabel.setAlignment(1);
      this.idLabel.setPosition(idBackground.getX(), idBackground.getY());
      this.addActor(this.idLabel);
      this.closeButton = new InfoCloseButton(this, "ic_x");
      this.addActor(this.closeButton);
      this.closeButton.setPosition(this.getWidth() - this.closeButton.getWidth() - 10.0F, this.getHeight() - this.closeButton.getHeight() - 2.0F);
      this.infoButton = new InfoDetailButton(this, "Thông tin", Assets.getInstance().atlas.findRegion("btn_tap"), Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
      com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable pressedDrawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion("btn_tap_bat"));
      // The overlay is the highlighted look, switched on by refresh through setHighlighted.
      this.infoButton.setOverlay(pressedDrawable);
      this.infoButton.setPosition(9.0F, this.getHeight() - 215.0F);
      this.addActor(this.infoButton);
      this.carousel = new Carousel(this);
      this.addActor(this.carousel);
      // Anchored to the bottom-right, leaving the left strip for the button.
      this.carousel.setPosition(this.getWidth() - this.carousel.getWidth(), 0.0F);
      this.carousel.setVisible(false);
      // Runs last, so the carousel is made visible only after it has been built and placed.
      this.refresh();
   }

   @Override
   public final void onOpen() {
      this.goldLabel.setText(GameState.formatCoins(GameState.getInstance().player.gold));
      this.idLabel.setText("ID: " + GameState.getInstance().player.id);
      this.refresh();
      // The parent's onOpen runs last, after the labels and carousel are up to date.
      super.onOpen();
   }

   /**
    * Reached both from onOpen and from the text button; each call sets the same highlight and
    * visibility.
    */
   public final void refresh() {
      this.infoButton.setHighlighted(true);
      this.carousel.setVisible(true);
   }
}
