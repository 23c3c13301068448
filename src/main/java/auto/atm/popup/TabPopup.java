/*
 * Notice popup with a scrolling column of tab buttons on the left and a scrolling content label on
 * the right. showNotices builds one tab per GameState notice and selects the first. selectTab
 * moves the highlight and loads that notice's content. selected must point into tabs whenever
 * selectTab runs, because the previous tab is un-highlighted first. build must run before either
 * method, since it creates the table, list and label.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public final class TabPopup extends BasePopup {
   /**
    * Used as each tab's overlay, the look a tab takes when highlighted.
    */
   public com.badlogic.gdx.graphics.g2d.TextureRegion selectedTexture;
   public com.badlogic.gdx.graphics.g2d.TextureRegion normalTexture;
   public Table table;
   public ArrayList<SelectableItem> tabs;
   private ScrollPane tabScroll;
   private ScrollPane contentScroll;
   /**
    * Index into tabs of the highlighted tab; reset to 0 whenever tabs are rebuilt.
    */
   private int selected;
   private Label contentLabel;

   public TabPopup(MainGame game, AccountPopupBase parent) {
      super(game, parent);
   }

   @Override
   public final void build() {
      Image background = new Image(Assets.getInstance().atlas.findRegion("bg_popup"));
      this.addActor(background);
      this.setSize(background.getWidth(), background.getHeight());
      this.setOrigin(1);
      Label title = new Label("THÔNG BÁO", Assets.getInstance().headerFont);
      title.setColor(Color.valueOf("feffb5"));
      title.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
      this.addActor(title);
      title.setSize(background.getWidth(), 100.0F);
      title.setAlignment(1);
      title.setPosition(0.0F, this.getHeight() - title.getHeight() - 50.0F);
      SelectableItem closeButton = new TabCloseButton(this, "ic_x");
      this.addActor(closeButton);
      closeButton.setPosition(this.getWidth() - closeButton.getWidth() - 4.0F, this.getHeight() - closeButton.getHeight() + 5.0F);
      this.selectedTexture = Assets.getInstance().atlas.findRegion("btn_tap_bat");
      this.normalTexture = Assets.getInstance().atlas.findRegion("btn_tap");
      this.table = new Table();
      // 10 is Align.topLeft, so tabs stack from the top-left rather than centring in the pane.
      this.table.align(10);
      this.tabScroll = new ScrollPane(this.table);
      // Vertical scrolling only, for lists taller than 770.
      this.tabScroll.setScrollingDisabled(true, false);
      this.tabScroll.setSize(345.0F, 770.0F);
      this.addActor(this.tabScroll);
      this.tabScroll.setPosition(110.0F, 108.0F);
      this.tabs = new ArrayList<>();
      this.selected = 0;
      this.contentLabel = new Label("noi dung", Assets.getInstance().contentFont);
      this.contentLabel.setAlignment(10);
      this.contentLabel.setWrap(true);
      this.contentScroll = new ScrollPane(this.contentLabel);
      this.contentScroll.setScrollingDisabled(true, false);
      this.contentScroll.setSize(1340.0F, 780.0F);
      this.addActor(this.contentScroll);
      this.contentScroll.setPosition(475.0F, 95.0F);
   }

   public final void selectTab(int index) {
      // Un-highlighting the old tab first keeps exactly one tab highlighted.
      this.tabs.get(this.selected).setHighlighted(false);
      this.selected = index;
      this.tabs.get(index).setHighlighted(true);

      try {
         // show the content of the notification that belongs to this tab
         this.contentLabel.setText(GameState.getInstance().notices.get(index).content);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /** One tab per notice in GameState, the first one selected. */
   public final void showNotices() {
      this.table.clear();
      this.tabs.clear();
      // Reset before the new tabs exist, so selectTab never reaches back to an index from the
      // previous list.
      this.selected = 0;
      for (int i = 0; i < GameState.getInstance().notices.size(); i++) {
         SelectableItem tab = new TabButton(this, GameState.getInstance().notices.get(i).title, this.normalTexture, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"), i);
         tab.setOverlay(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(this.selectedTexture));
         this.tabs.add(tab);
         // One tab per row, with a 5-pixel gap below each.
         this.table.add(tab).padBottom(5.0F).row();
      }
      // With no notices, nothing is selected and the content keeps its current text.
      if (this.tabs.size() > 0) this.selectTab(0);
   }
}
