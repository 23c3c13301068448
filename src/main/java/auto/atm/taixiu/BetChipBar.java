/*
 * Lays out a horizontal row of six buttons under the table: five chips labelled +1000 to +1M and
 * an x2 button. Each is built with the owning screen and this bar, and each is placed 30 px after
 * the right edge of the one before it. The bar's own size is fixed up front so the screen can
 * centre it before the buttons are touched again.
 */
package auto.atm.taixiu;

import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;

public final class BetChipBar
  extends Group
{
  final TaiXiuScreen owner;
  /**
   * Amounts for the five chips, kept as public fields next to their buttons rather than inside
   * them.
   */
  public long chip1kValue = 1000L;
  public long chip10kValue = 10000L;
  public long chip100kValue = 100000L;
  public long chip500kValue = 500000L;
  public long chip1mValue = 1000000L;
  public SelectableItem chip1kButton;
  public SelectableItem chip10kButton;
  public SelectableItem chip100kButton;
  public SelectableItem chip500kButton;
  public SelectableItem chip1mButton;
  private SelectableItem doubleButton;
  
  public BetChipBar(TaiXiuScreen paramTaiXiuScreen)
  {
    this.owner = paramTaiXiuScreen;
    this.chip1kButton = new Chip1kButton(this, "+1000", Assets.getInstance().atlas.findRegion("btn_datgold"), Assets.getInstance().fontButton, Color.WHITE, paramTaiXiuScreen);
    addActor(this.chip1kButton);
    // Six button widths plus 150 px covers the five 30 px gaps, assuming every button is as wide
    // as the first. All six use the same atlas region and font, so the row fills the bar exactly.
    setSize(this.chip1kButton.getWidth() * 6.0F + 150.0F, this.chip1kButton.getHeight());
    this.chip1kButton.setPosition(0.0F, 0.0F);
    this.chip10kButton = new Chip10kButton(this, "+10K", Assets.getInstance().atlas.findRegion("btn_datgold"), Assets.getInstance().fontButton, Color.WHITE, paramTaiXiuScreen);
    addActor(this.chip10kButton);
    // getX(16) is the right edge (Align.right), so each button starts 30 px past its neighbour.
    // Every button reuses the first one's y, keeping the row level.
    this.chip10kButton.setPosition(this.chip1kButton.getX(16) + 30.0F, this.chip1kButton.getY());
    this.chip100kButton = new Chip100kButton(this, "+100K", Assets.getInstance().atlas.findRegion("btn_datgold"), Assets.getInstance().fontButton, Color.WHITE, paramTaiXiuScreen);
    addActor(this.chip100kButton);
    this.chip100kButton.setPosition(this.chip10kButton.getX(16) + 30.0F, this.chip1kButton.getY());
    this.chip500kButton = new Chip500kButton(this, "+500K", Assets.getInstance().atlas.findRegion("btn_datgold"), Assets.getInstance().fontButton, Color.WHITE, paramTaiXiuScreen);
    addActor(this.chip500kButton);
    this.chip500kButton.setPosition(this.chip100kButton.getX(16) + 30.0F, this.chip1kButton.getY());
    this.chip1mButton = new Chip1mButton(this, "+1M", Assets.getInstance().atlas.findRegion("btn_datgold"), Assets.getInstance().fontButton, Color.WHITE, paramTaiXiuScreen);
    addActor(this.chip1mButton);
    this.chip1mButton.setPosition(this.chip500kButton.getX(16) + 30.0F, this.chip1kButton.getY());
    // The x2 button closes the row. In the screen, doubleTotalBet adds the total to itself.
    this.doubleButton = new DoubleButton(this, "x2", Assets.getInstance().atlas.findRegion("btn_datgold"), Assets.getInstance().fontButton, Color.WHITE, paramTaiXiuScreen);
    addActor(this.doubleButton);
    this.doubleButton.setPosition(this.chip1mButton.getX(16) + 30.0F, this.chip1kButton.getY());
  }
}
