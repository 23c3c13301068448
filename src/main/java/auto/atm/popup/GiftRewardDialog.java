/*
 * Builds a full-screen gift popup: a centered gift image, a centered claim button near the bottom,
 * and a yellow gold label just above that button. goldAmount, claimButton and goldLabel are
 * public, and the label starts with the text " Gold".
 */
package auto.atm.popup;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

public final class GiftRewardDialog extends BasePopup {
 private Image giftImage;
 public long goldAmount;
 public SelectableItem claimButton;
 public Label goldLabel;

 public GiftRewardDialog(MainGame maingame, AccountPopupBase accountpopupbase) {
  super(maingame, accountpopupbase);
 }

 @Override
 public final void build() {
  setSize(MainGame.width, MainGame.height);
  giftImage = new Image(Assets.getInstance().atlas.findRegion("hopqua"));
  // The gift image is centered horizontally with its bottom edge at y = 250.
  giftImage.setPosition(getWidth() / 2.0F - giftImage.getWidth() / 2.0F, 250F);
  addActor(giftImage);
  claimButton = new ClaimRewardButton(this, "btn_nhanthuong");
  addActor(claimButton);
  claimButton.setPosition(getWidth() / 2.0F - claimButton.getWidth() / 2.0F, 40F);
  goldLabel = new Label(" Gold", Assets.getInstance().titleStyle);
  goldLabel.setWidth(claimButton.getWidth());
  goldLabel.setColor(Color.YELLOW);
  goldLabel.setAlignment(1);
  // The label matches the claim button's width and left edge, so its centered text lines up over
  // the button. It sits 40 px above the button's top edge.
  goldLabel.setPosition(claimButton.getX(), claimButton.getY(2) + 40F);
  addActor(goldLabel);
  // Setting the origin to the center makes any scale or rotation applied to the popup pivot around
  // the middle of the screen.
  setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);
 }
}
