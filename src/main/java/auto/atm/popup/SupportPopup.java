/*
 * Builds the full-screen support popup once in build, then resets part of it on every open. onOpen
 * picks the Hotline tab, copies the player's Gold and ID into the header labels and requests the
 * support info. refresh fills the contact lines on the render thread. The two tab buttons call
 * back into selectTab, which keeps the button highlight and the visible panel in step.
 * supportPanel, balanceLabel and idLabel are package-private, so other classes in this package can
 * reach them.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.game.GameState;
import auto.atm.core.Assets;
import auto.atm.util.ResourceUtil;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Support popup with two tabs, Hotline and rules. Their panels share one spot and both start
 * hidden until selectTab picks one.
 */
public final class SupportPopup extends BasePopup {

    /**
     * The tab buttons are kept as fields so that selectTab can switch their highlight.
     */
    private SelectableItem hotlineButton;
    private SelectableItem rulesButton;
    /**
     * The two content panels. selectTab shows exactly one of them.
     */
    SupportInfoPanel supportPanel;
    private RulesPanel rulesPanel;
    Label balanceLabel;
    Label idLabel;

    public SupportPopup(MainGame game, AccountPopupBase parent) {
        super(game, parent);
    }

    @Override
    public final void build() {

        // NinePatch keeps the 5-wide left and right borders and the 100-tall top and bottom
        // borders unscaled while the rest stretches to the full screen size.
        NinePatch bkg = new NinePatch(Assets.getInstance().atlas.findRegion("bg_popup"), 5, 5, 100, 100);
        Image i = new Image(bkg);
        i.setSize(MainGame.width, MainGame.height);
        addActor(i);
        // The popup takes the full screen size. Every position below is measured from getWidth and
        // getHeight, so this must come first.
        setSize(i.getWidth(), i.getHeight());
        // Centre origin, so scale or rotation actions pivot around the middle of the screen.
        setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);
        SelectableItem closeButton = new SupportCloseButton(this, "ic_x");
        addActor(closeButton);
        // Top-right corner, 4 from the right edge and 2 from the top.
        closeButton.setPosition(getWidth() - closeButton.getWidth() - 4.0F, getHeight() - closeButton.getHeight() - 2.0F);
        Label troHoLabel = new Label("HỖ TRỢ", Assets.getInstance().titleFont);
        // The title ignores touches, so taps on it pass to the actors behind it.
        troHoLabel.setTouchable(Touchable.disabled);
        troHoLabel.setColor(Color.valueOf("feffb5"));
        addActor(troHoLabel);
        troHoLabel.setSize(i.getWidth(), 100.0F);
        troHoLabel.setAlignment(1);
        // The title spans the full popup width, is 100 tall and centred, and its top is 50 below
        // the popup's top edge.
        troHoLabel.setPosition(0.0F, getHeight() - troHoLabel.getHeight() - 50.0F);

        Image balanceBackground = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
        addActor(balanceBackground);

        Image idBackground = new Image(Assets.getInstance().atlas.findRegion("bg_id"));
        // Drawn at twice the region's size. The ID label below takes this doubled size.
        idBackground.setSize(idBackground.getWidth() * 2, idBackground.getHeight() * 2);
        addActor(idBackground);

        // The coin background sits 140 from the right edge and 80 below the top. The ID background
        // is fixed at x 130, with its bottom 150 below the top.
        balanceBackground.setPosition(getWidth() - balanceBackground.getWidth() - 140.0F, getHeight() - balanceBackground.getHeight() - 80.0F);
        idBackground.setPosition(130, getHeight() - 150);

        // The balance is read from the player when the popup is built and again at each open.
        balanceLabel = new Label(GameState.formatCoins(GameState.getInstance().player.gold), Assets.getInstance().balanceFont);
        balanceLabel.setColor(Color.YELLOW);
        // 60 narrower than its background and shifted 35 right, so the text sits inside the coin
        // artwork.
        balanceLabel.setSize(balanceBackground.getWidth() - 60, balanceBackground.getHeight());
        balanceLabel.setAlignment(1);
        balanceLabel.setPosition(balanceBackground.getX() + 35, balanceBackground.getY());
        addActor(balanceLabel);

        idLabel = new Label("ID: 12345678", Assets.getInstance().idFont);
        // Sized to idBackground after the doubling, and raised 2 within it.
        idLabel.setSize(idBackground.getWidth(), idBackground.getHeight());
        idLabel.setAlignment(1);
        idLabel.setPosition(idBackground.getX(), idBackground.getY() + 2);
        addActor(idLabel);

        AtlasRegion pressedTexture = Assets.getInstance().atlas.findRegion("btn_tap_bat");
        AtlasRegion normalTexture = Assets.getInstance().atlas.findRegion("btn_tap");
        hotlineButton = new HotlineTabButton(this, "Hotline", normalTexture, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
        // Both tab buttons share the same normal and pressed regions. Only their labels differ.
        hotlineButton.setOverlay(new TextureRegionDrawable(pressedTexture));
        addActor(hotlineButton);
        rulesButton = new RulesTabButton(this, "Luật chơi", normalTexture, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
        rulesButton.setOverlay(new TextureRegionDrawable(pressedTexture));
        addActor(rulesButton);
        // The Hotline button sits at x 113, with its bottom edge 290 below the popup's top.
        hotlineButton.setPosition(113, getHeight() - 290.0F);
        // Stacked 10 below the Hotline button.
        rulesButton.setPosition(hotlineButton.getX(), hotlineButton.getY() - rulesButton.getHeight() - 10.0F);
        // The panels are added last, so they are drawn above the buttons and labels.
        supportPanel = new SupportInfoPanel(this);
        supportPanel.setVisible(false);
        // Both panels sit at (455, 88). selectTab keeps only one visible.
        supportPanel.setPosition(455.0F, 88);
        addActor(supportPanel);
        rulesPanel = new RulesPanel(this);
        rulesPanel.setVisible(false);
        rulesPanel.setPosition(455.0F, 88);
        addActor(rulesPanel);
    }

    /**
     * Each open shows the Hotline tab with the player's balance and ID, and asks the server for the
     * support contacts.
     */
    @Override
    public void onOpen() {
        // Every open starts on Hotline, whichever tab was shown when the popup last closed.
        selectTab(1);
        balanceLabel.setText(GameState.formatCoins(GameState.getInstance().player.gold));
        idLabel.setText("ID: " + GameState.getInstance().player.id);
        // The contact lines are not written here. They are filled when refresh runs.
        ResourceUtil.requestSupportInfo();
    }

    /** Fills the contact lines from game.supportInfo. */
    @Override
    public void refresh() {
        // postRunnable runs SupportLabelUpdater on the render thread before the next frame, so
        // refresh itself touches no actor and can be called from another thread.
        Gdx.app.postRunnable(new SupportLabelUpdater(supportPanel));
    }

    /**
     * Tab 1 shows Hotline and tab 2 shows rules. Any other value changes nothing.
     */
    final void selectTab(int tab) {
        // Selecting the current tab again writes the same values and changes nothing visible.
        switch (tab) {
            case 1:
                hotlineButton.setHighlighted(true);
                rulesButton.setHighlighted(false);
                supportPanel.setVisible(true);
                rulesPanel.setVisible(false);
                break;
            case 2:
                hotlineButton.setHighlighted(false);
                rulesButton.setHighlighted(true);
                supportPanel.setVisible(false);
                rulesPanel.setVisible(true);
        }
    }
}
