/*
 * Profile popup: avatar in a frame, name, three dotted info rows (points, gold, phone), four stat
 * boxes, and a row of action buttons. build creates every actor once, with positions chained from
 * earlier actors, so moving one element shifts those placed relative to it. The labels start with
 * placeholder text. updateStats fills the match count and win rate from two comma-separated
 * tallies. The invite button is positioned on every platform but added only off iOS.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;
import auto.atm.image.AvatarImage;
import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.graphics.Color;

import java.text.DecimalFormat;

public final class ProfilePopup extends BasePopup {
   /**
    * One optional decimal: 66.666 gives "66.7" and 50.0 gives "50".
    */
   public static DecimalFormat percentFormat = new DecimalFormat("#.#");
   Label nameLabel;
   Label goldCountLabel;
   Label pointsLabel;
   Label phoneLabel;
   Label maxGoldLabel;
   Label updatedLabel;
   Image avatar;
   SelectableItem renameButton;
   SelectableItem changePasswordButton;
   SelectableItem changeAvatarButton;
   SelectableItem facebookButton;
   private Label matchCountLabel;
   private Label winRateLabel;
   private Image avatarFrame;
   private Image background;

   public ProfilePopup(MainGame game, AccountPopupBase parent) {
      super(game, parent);
   }

   @Override
   public final void build() {
      this.background = new Image(Assets.getInstance().atlas.findRegion("popup_dangnhap_dangky"));
      this.addActor(this.background);
      this.setSize(this.background.getWidth(), this.background.getHeight());
      this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      SelectableItem closeButton = new ProfileCloseButton(this, "ic_x");
      this.addActor(closeButton);
      // Placed half past the top-right corner, so the icon straddles the popup's edge.
      closeButton.setPosition(this.getWidth() - closeButton.getWidth() / 2.0F, this.getHeight() - closeButton.getHeight() / 2.0F);
      Label title = new Label("THÔNG TIN CÁ NHÂN", Assets.getInstance().titleFont);
      title.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
      title.setColor(Color.valueOf("feffb5"));
      this.addActor(title);
      title.setSize(this.background.getWidth(), 80.0F);
      title.setAlignment(1);
      title.setPosition(0.0F, this.getHeight() - title.getHeight() - 10.0F);
      this.avatarFrame = new AvatarImage("khungAvatarMenu");
      // The avatar image is chosen from player.avatarIndex when build runs.
      this.avatar = new AvatarImage(Assets.getInstance().avatars[GameState.getInstance().player.avatarIndex]);
      this.avatar.setSize(125.0F, 125.0F);
      this.addActor(this.avatarFrame);
      this.addActor(this.avatar);
      this.avatar.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
      this.avatarFrame.setPosition(90.0F, this.getHeight() - this.avatarFrame.getHeight() - 130.0F);
      // getX(1) and getY(1) give the frame's centre, and the trailing 1 (Align.center) centres the
      // avatar on that point.
      this.avatar.setPosition(this.avatarFrame.getX(1), this.avatarFrame.getY(1), 1);
      this.nameLabel = new Label("Minh An", Assets.getInstance().goldFont);
      this.nameLabel.setSize(this.avatarFrame.getWidth(), this.avatarFrame.getHeight());
      this.nameLabel.setAlignment(1);
      // Same size as the frame, shifted down by half the frame height plus 30, so the name sits
      // under the avatar.
      this.nameLabel.setPosition(this.avatarFrame.getX(), this.avatarFrame.getY() - this.avatarFrame.getHeight() / 2.0F - 30.0F);
      this.addActor(this.nameLabel);
      Image divider = new Image(Assets.getInstance().atlas.findRegion("dongke"));
      this.addActor(divider);
      // Centred horizontally, 30 below the vertical middle; the stat boxes hang below it.
      divider.setPosition(this.getWidth() / 2.0F - divider.getWidth() / 2.0F, this.getHeight() / 2.0F - divider.getHeight() / 2.0F - 30.0F);
      Image firstDot = new Image(Assets.getInstance().atlas.findRegion("diem"));
      this.addActor(firstDot);
      firstDot.setSize(firstDot.getWidth() * 2.0F, firstDot.getHeight() * 2.0F);
      // The first dot is 250 left of centre and 170 below the top; the next two follow 60 apart in
      // the same column.
      firstDot.setPosition(this.getWidth() / 2.0F - 250.0F, this.getHeight() - 170.0F);
      Image secondDot = new Image(Assets.getInstance().atlas.findRegion("diem"));
      this.addActor(secondDot);
      secondDot.setSize(secondDot.getWidth() * 2.0F, secondDot.getHeight() * 2.0F);
      secondDot.setPosition(firstDot.getX(), firstDot.getY() - 60.0F);
      Image thirdDot = new Image(Assets.getInstance().atlas.findRegion("diem"));
      thirdDot.setSize(thirdDot.getWidth() * 2.0F, thirdDot.getHeight() * 2.0F);
      this.addActor(thirdDot);
      thirdDot.setPosition(firstDot.getX(), secondDot.getY() - 60.0F);
      this.pointsLabel = new Label("111", Assets.getInstance().contentFont);
      this.addActor(this.pointsLabel);
      // Text begins 35 right of its dot, 1 lower.
      this.pointsLabel.setPosition(firstDot.getX() + 35.0F, firstDot.getY() - 1.0F);
      this.pointsLabel.setColor(Color.valueOf("1dd2ff"));
      Image goldIcon = new Image(Assets.getInstance().atlas.findRegion("gold"));
      goldIcon.setSize(goldIcon.getWidth() * 1.6F, goldIcon.getHeight() * 1.6F);
      this.addActor(goldIcon);
      // getY(1) is the second dot's vertical centre, so the icon is centred on that row.
      goldIcon.setPosition(secondDot.getX() + 35.0F, secondDot.getY(1) - goldIcon.getHeight() / 2.0F);
      this.goldCountLabel = new Label("122", Assets.getInstance().contentFont);
      this.goldCountLabel.setColor(Color.YELLOW);
      this.addActor(this.goldCountLabel);
      // getX(16) is the icon's right edge.
      this.goldCountLabel.setPosition(goldIcon.getX(16) + 15.0F, goldIcon.getY() + 5.0F);
      this.phoneLabel = new Label("SĐT: ", Assets.getInstance().contentFont);
      this.phoneLabel.setColor(Color.valueOf("1dd2ff"));
      this.phoneLabel.setPosition(thirdDot.getX() + 35.0F, thirdDot.getY() - 1.0F);
      this.addActor(this.phoneLabel);
      Image matchBox = new Image(Assets.getInstance().atlas.findRegion("textbox"));
      // All four boxes share this scale, so they end up the same size.
      matchBox.setSize(matchBox.getWidth() * 0.57F, matchBox.getHeight() * 0.8F);
      this.addActor(matchBox);
      // First row: 40 from the left, 40 below the divider.
      matchBox.setPosition(40.0F, divider.getY() - matchBox.getHeight() - 40.0F);
      Image winRateBox = new Image(Assets.getInstance().atlas.findRegion("textbox"));
      winRateBox.setSize(winRateBox.getWidth() * 0.57F, winRateBox.getHeight() * 0.8F);
      this.addActor(winRateBox);
      // Second column starts 54 right of the first box's right edge.
      winRateBox.setPosition(matchBox.getX(16) + 54.0F, matchBox.getY());
      Image maxGoldBox = new Image(Assets.getInstance().atlas.findRegion("textbox"));
      maxGoldBox.setSize(maxGoldBox.getWidth() * 0.57F, maxGoldBox.getHeight() * 0.8F);
      this.addActor(maxGoldBox);
      // Second row: 40 below the first.
      maxGoldBox.setPosition(matchBox.getX(), matchBox.getY() - maxGoldBox.getHeight() - 40.0F);
      Image updatedBox = new Image(Assets.getInstance().atlas.findRegion("textbox"));
      updatedBox.setSize(updatedBox.getWidth() * 0.57F, updatedBox.getHeight() * 0.8F);
      this.addActor(updatedBox);
      updatedBox.setPosition(winRateBox.getX(), maxGoldBox.getY());
      this.matchCountLabel = new Label("Số ván đấu:", Assets.getInstance().font);
      this.addActor(this.matchCountLabel);
      this.matchCountLabel.setColor(Color.valueOf("1dd2ff"));
      // Each label is 20 narrower than its box, inset 10, and left-aligned (8) inside it.
      this.matchCountLabel.setSize(matchBox.getWidth() - 20.0F, matchBox.getHeight());
      this.matchCountLabel.setAlignment(8);
      this.matchCountLabel.setPosition(matchBox.getX() + 10.0F, matchBox.getY());
      this.winRateLabel = new Label("Tỷ lệ thắng:", Assets.getInstance().font);
      this.addActor(this.winRateLabel);
      this.winRateLabel.setColor(Color.valueOf("1dd2ff"));
      this.winRateLabel.setSize(winRateBox.getWidth() - 20.0F, winRateBox.getHeight());
      this.winRateLabel.setAlignment(8);
      this.winRateLabel.setPosition(winRateBox.getX() + 10.0F, winRateBox.getY());
      this.maxGoldLabel = new Label("Số Gold lớn nhất:", Assets.getInstance().font);
      this.addActor(this.maxGoldLabel);
      this.maxGoldLabel.setColor(Color.valueOf("1dd2ff"));
      this.maxGoldLabel.setSize(updatedBox.getWidth() - 20.0F, updatedBox.getHeight());
      this.maxGoldLabel.setAlignment(8);
      this.maxGoldLabel.setPosition(maxGoldBox.getX() + 10.0F, maxGoldBox.getY());
      this.updatedLabel = new Label("Cập nhật:", Assets.getInstance().font);
      this.addActor(this.updatedLabel);
      this.updatedLabel.setColor(Color.valueOf("1dd2ff"));
      this.updatedLabel.setSize(updatedBox.getWidth() - 20.0F, updatedBox.getHeight());
      this.updatedLabel.setAlignment(8);
      this.updatedLabel.setPosition(updatedBox.getX() + 10.0F, updatedBox.getY());
      this.renameButton = new ReloadPanelAction(this, "btn_doiten");
      this.addActor(this.renameButton);
      // Three buttons share one row 20 from the bottom: at x 40, centred, and 40 from the right
      // edge.
      this.renameButton.setPosition(40.0F, 20.0F);
      this.changePasswordButton = new ShowWhenReadyAction(this, "btn_doimatkhau");
      this.addActor(this.changePasswordButton);
      this.changePasswordButton.setPosition(this.getWidth() / 2.0F - this.changePasswordButton.getWidth() / 2.0F, this.renameButton.getY());
      this.changeAvatarButton = new ConfirmAndHideAction(this, "btn_doiavanta");
      this.addActor(this.changeAvatarButton);
      this.changeAvatarButton.setPosition(this.getWidth() - this.changeAvatarButton.getWidth() - 40.0F, this.renameButton.getY());
      this.facebookButton = new RefreshBalanceAction(this, "btn_moifb");
      // the invite button is left out on one application type
      if(com.badlogic.gdx.Gdx.app.getType() != Application.ApplicationType.iOS) {
         this.addActor(this.facebookButton);
      }

      // Positioned even when it was not added, so it has its place if added later.
      this.facebookButton.setPosition(this.getWidth() / 2.0F - this.facebookButton.getWidth() / 2.0F, this.getHeight() / 2.0F - this.facebookButton.getHeight() + 60.0F);
   }

   // both lists hold comma separated "name-count" entries; the counts are summed
   final void updateStats(String wins, String losses) {
      // Shared by the wins and losses arrays: entry i of each is read together.
      int i = 0;
      String[] winEntries = wins.split(",");
      String[] lossEntries = losses.split(",");
      int lossCount = 0;
      int winCount = 0;

      try {
         for(; i < winEntries.length; ++i) {
            // The part after the first dash is parsed; an entry with no dash or a non-number
            // throws into the catch below.
            winCount += Integer.parseInt(winEntries[i].split("-")[1].trim());
            // The losses list is read at the same index, so it needs at least as many entries as
            // wins.
            lossCount += Integer.parseInt(lossEntries[i].split("-")[1].trim());
         }

         // Example: wins "a-3,b-1" and losses "a-2,b-0" give 4 and 2, so 6 matches and 4*100/6 =
         // 66.666, shown as "66.7%".
         this.matchCountLabel.setText("Số ván đấu: " + (winCount + lossCount));
         // Avoids 0/0, which in float would print as NaN.
         if(winCount + lossCount == 0) {
            this.winRateLabel.setText("Tỷ lệ thắng: 0%");
         } else {
            this.winRateLabel.setText("Tỷ lệ thắng: " + percentFormat.format(winCount * 100.0F / (lossCount + winCount)) + "%");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void act(float delta) {
      super.act(delta);
   }
}
