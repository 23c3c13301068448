package auto.atm.popup;

import auto.atm.MainGame;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.game.GameState;
import auto.atm.resources.Assets;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.scenes.scene2d.b.t;
import com.badlogic.gdx.scenes.scene2d.l;

/**
 * Support popup with two tabs, Hotline and rules. Their panels share one spot and both start
 * hidden until selectTab picks one.
 */
public final class DicePopup extends BasePopup {

    private SelectableItem hotlineButton;
    private SelectableItem rulesButton;
    SupportInfoPanel supportPanel;
    private RulesPanel rulesPanel;
    Label balanceLabel;
    Label idLabel;

    public DicePopup(MainGame game, AccountPopupBase parent) {
        super(game, parent);
    }

    @Override
    public final void buildContent() {

        j bkg = new j(Assets.getInstance().atlas.findRegion("bg_popup"), 5, 5, 100, 100);
        Image i = new Image(bkg);
        i.setSize(MainGame.SCREEN_WIDTH, MainGame.SCREEN_HEIGHT);
        addActor(i);
        // The popup takes the full screen size. Every position below is measured from getWidth and
        // getHeight, so this must come first.
        setSize(i.getWidth(), i.getHeight());
        // Centre origin, so scale or rotation actions pivot around the middle of the screen.
        setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);
        SelectableItem closeButton = new CloseButton(this, "ic_x");
        addActor(closeButton);
        // Top-right corner, 4 from the right edge and 2 from the top.
        closeButton.setPosition(getWidth() - closeButton.getWidth() - 4.0F, getHeight() - closeButton.getHeight() - 2.0F);
        Label troHoLabel = new Label("HỖ TRỢ", Assets.getInstance().titleFont);
        troHoLabel.setTouchable$7fd68730(l.b);
        troHoLabel.setColor(Color.valueOf("feffb5"));
        addActor(troHoLabel);
        troHoLabel.setSize(i.getWidth(), 100.0F);
        troHoLabel.setAlignment(1);
        troHoLabel.setPosition(0.0F, getHeight() - troHoLabel.getHeight() - 50.0F);

        Image balanceBackground = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
        addActor(balanceBackground);

        Image idBackground = new Image(Assets.getInstance().atlas.findRegion("bg_id"));
        // Drawn at twice the region's size. The ID label below takes this doubled size.
        idBackground.setSize(idBackground.getWidth() * 2, idBackground.getHeight() * 2);
        addActor(idBackground);

        balanceBackground.setPosition(getWidth() - balanceBackground.getWidth() - 140.0F, getHeight() - balanceBackground.getHeight() - 80.0F);
        idBackground.setPosition(130, getHeight() - 150);

        // The balance is read from the wallet once, when the popup is built.
        balanceLabel = new Label(GameState.formatCoins(GameState.getInstance().wallet.coins), Assets.getInstance().balanceFont);
        balanceLabel.setColor(Color.YELLOW);
        // 60 narrower than its background and shifted 35 right, so the text sits inside the coin
        // artwork.
        balanceLabel.setSize(balanceBackground.getWidth() - 60, balanceBackground.getHeight());
        balanceLabel.setAlignment(1);
        balanceLabel.setPosition(balanceBackground.getX() + 35, balanceBackground.getY());
        addActor(balanceLabel);

        idLabel = new Label("ID: 12345678", Assets.getInstance().idFont);
        idLabel.setSize(idBackground.getWidth(), idBackground.getHeight());
        idLabel.setAlignment(1);
        idLabel.setPosition(idBackground.getX(), idBackground.getY() + 2);
        addActor(idLabel);

        ad pressedTexture = Assets.getInstance().atlas.findRegion("btn_tap_bat");
        ad normalTexture = Assets.getInstance().atlas.findRegion("btn_tap");
        hotlineButton = new HotlineTabButton(this, "Hotline", normalTexture, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
        // Both tab buttons share the same normal and pressed regions. Only their labels differ.
        hotlineButton.setOverlay(new t(pressedTexture));
        addActor(hotlineButton);
        rulesButton = new RulesTabButton(this, "Luật chơi", normalTexture, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
        rulesButton.setOverlay(new t(pressedTexture));
        addActor(rulesButton);
        hotlineButton.setPosition(113, getHeight() - 290.0F);
        // Stacked 10 below the Hotline button.
        rulesButton.setPosition(hotlineButton.getX(), hotlineButton.getY() - rulesButton.getHeight() - 10.0F);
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
     * Tab 1 shows Hotline and tab 2 shows rules. Any other value changes nothing.
     */
    final void selectTab(int tab) {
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
