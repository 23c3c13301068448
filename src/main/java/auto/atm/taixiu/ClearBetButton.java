package auto.atm.taixiu;

import auto.atm.widget.SelectableItem;

/**
 * Clears the bet when activated, zeroing both the stored total and the label the keypad reads
 * from.
 */
final class ClearBetButton
  extends SelectableItem
{
  final TaiXiuScreen screen;
  
  ClearBetButton(TaiXiuScreen paramTaiXiuScreen, String paramString)
  {
    super(paramString);
    this.screen = paramTaiXiuScreen;
  }
  
  @Override
  public final void onActivate()
  {
    // The field and the label are both reset so the two cannot disagree.
    this.screen.totalBet = 0L;
    this.screen.totalBetLabel.setText("0");
  }
}
