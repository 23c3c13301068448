/*
 * Message popup with a title, a vertically scrolling wrapped message and a confirm button. build
 * lays these out once. showMessage changes the text later by posting a SetMessageTask. The confirm
 * button reads callback at press time, so it can be set any time before the user taps.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import auto.atm.core.Assets;
import auto.atm.core.Callback;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

public final class MessagePopup2 extends BasePopup {
   /**
    * Run by the confirm button just before the popup closes; left null for a plain notice.
    */
   public Callback callback;
   Image background;
   Label messageLabel;
   private ScrollPane scroll;
   private SelectableItem okButton;

   public MessagePopup2(MainGame game, AccountPopupBase parent) {
      super(game, parent);
   }

   @Override
   public final void build() {
      this.background = new Image(Assets.getInstance().atlas.findRegion("popup_thongbao_caidat_dangxuat"));
      this.background.setOrigin(1);
      this.addActor(this.background);
      this.setSize(this.background.getWidth(), this.background.getHeight());
      this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      Label title = new Label("THÔNG BÁO", Assets.getInstance().titleFont);
      title.setColor(Color.valueOf("feffb5"));
      title.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
      this.addActor(title);
      title.setSize(this.background.getWidth(), 80.0F);
      title.setAlignment(1);
      title.setPosition(0.0F, this.getHeight() - title.getHeight() - 10.0F);
      // the close button is positioned but never added to the popup
      SelectableItem closeButton = new MessageCloseButton(this, "ic_x");
      closeButton.setPosition(this.getWidth() - 4.0F, this.getHeight() - closeButton.getHeight() - 8.0F);
      this.messageLabel = new Label("noi dung", Assets.getInstance().messageFont);
      // Center alignment within the label, with lines aligned top-left (value 10, top plus left).
      this.messageLabel.setAlignment(1, 10);
      this.messageLabel.setWrap(true);
      this.scroll = new ScrollPane(this.messageLabel);
      // Width is the popup minus 45; height is half the popup minus 20, centred slightly right and
      // low.
      this.scroll.setSize(this.getWidth() - 45.0F, this.getHeight() / 2.0F - 20.0F);
      this.scroll.setPosition(this.getWidth() / 2.0F - this.scroll.getWidth() / 2.0F + 5.0F, this.getHeight() / 2.0F - this.scroll.getHeight() / 2.0F - 10.0F);
      this.addActor(this.scroll);
      // Horizontal scrolling is off, so the wrapped label keeps the pane's width and only scrolls
      // vertically.
      this.scroll.setScrollingDisabled(true, false);
      this.okButton = new MessageOkButton(this, "btn_dongy");
      this.okButton.setPosition(this.getWidth() / 2.0F - this.okButton.getWidth() / 2.0F, 30.0F);
      this.addActor(this.okButton);
   }

   public final void showMessage(String message) {
      // The text change runs through Gdx.app.postRunnable, so it lands on the render thread before
      // a later frame.
      com.badlogic.gdx.Gdx.app.postRunnable(new SetMessageTask(this, message));
   }
}
