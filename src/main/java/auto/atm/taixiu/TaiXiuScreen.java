/*
 * Builds and drives a Tai/Xiu dice table popup. build lays out every widget, then three stream
 * readers update it from server messages. showMarkers refills the history row, updateRound
 * refreshes the timer, bettor counts, totals and gold for the current session, and showResult
 * shows the dice, pulses the winning side and records it. A new session number in updateRound
 * clears the board first. The bet amount is held twice, in totalBet and as plain digits in
 * totalBetLabel, and the helpers here update both.
 */
package auto.atm.taixiu;

import auto.atm.MainGame;
import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.game.GameState;
import auto.atm.net.NetworkClient;
import auto.atm.net.Packet;
import auto.atm.popup.AccountPopupBase;
import auto.atm.popup.BasePopup;
import auto.atm.widget.SelectableItem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public final class TaiXiuScreen
  extends BasePopup
{
  /**
   * Groups thousands with the default locale's separator and drops fractions, e.g. 1234567 becomes
   * 1,234,567 under an English locale. It is static and shared by every caller of formatMoney.
   */
  public static DecimalFormat moneyFormat = new DecimalFormat("###,###");
  /**
   * Kept in step with totalBetLabel by addToTotalBet, doubleTotalBet and setBetAmount;
   * resetTotalBet changes only this field.
   */
  long totalBet;
  Label totalBetLabel;
  NumericKeypad betPopup;
  private Label balanceLabel;
  public Label playersLabelLeft;
  public Label playersLabelRight;
  public Label jackpotLabel;
  public Label taiTotalLabel;
  public Label xiuTotalLabel;
  public Label bet100kLabel;
  public Label bet200kLabel;
  Image taiButton;
  Image xiuButton;
  public DiceHistoryPanel resultBoard;
  public DiceView diceView;
  public CountdownLabel bowlView;
  public ResultPanel resultPanel;
  public BettorPanel bettorPanelLeft;
  public TimerBadge nextRoundTimer;
  public BetChipBar chipBar;
  Image background;
  /**
   * Set by open and cleared by leaveTable.
   */
  public boolean opened;
  private SelectableItem guideButton;
  private SelectableItem historyButton;
  private SelectableItem clearButton;
  private SelectableItem taiBetArea;
  private SelectableItem xiuBetArea;
  /**
   * The gold value last written to balanceLabel. Starting at 0 means a nonzero balance is
   * reformatted on the first act.
   */
  private long lastBalance = 0L;
  /** The round the board shows; a state for another round resets the board first. */
  private int session;
  
  public TaiXiuScreen(MainGame paramMainGame, AccountPopupBase paramAccountPopupBase)
  {
    super(paramMainGame, paramAccountPopupBase);
  }
  
  // Clears the stored bet total without touching its label.
  static long resetTotalBet(TaiXiuScreen paramTaiXiuScreen)
  {
    paramTaiXiuScreen.totalBet = 0L;
    return 0L;
  }
  
  /**
   * Zero and negative amounts both give "0" instead of being formatted, so a negative total never
   * shows a minus sign.
   */
  public static String formatMoney(long paramLong)
  {
    if (paramLong <= 0L) {
      return "0";
    }
    return moneyFormat.format(paramLong);
  }
  
  /**
   * The label gets the raw digits without grouping, so readTotalBet can parse it back. For
   * example, a total of 10000 plus 1000 shows "11000". A sum past Long.MAX_VALUE wraps silently.
   */
  static void addToTotalBet(TaiXiuScreen paramTaiXiuScreen, long paramLong)
  {
    paramTaiXiuScreen.totalBet += paramLong;
    paramTaiXiuScreen.totalBetLabel.setText("" + paramTaiXiuScreen.totalBet);
  }
  
  // Reads the bet amount currently shown in the label; an empty label counts as 0.
  static long readTotalBet(TaiXiuScreen paramTaiXiuScreen)
  {
    String text = paramTaiXiuScreen.totalBetLabel.getText().toString();
    // Long.parseLong throws NumberFormatException if the label holds anything but an optional sign
    // and digits, such as grouped text like "1,000".
    return text != null && text.length() != 0 ? Long.parseLong(paramTaiXiuScreen.totalBetLabel.getText().toString()) : 0L;
  }
  
  /**
   * Adding the total to itself doubles it: 5000 becomes 10000, and 0 stays 0. Overflow wraps as in
   * addToTotalBet.
   */
  static void doubleTotalBet(TaiXiuScreen paramTaiXiuScreen)
  {
    paramTaiXiuScreen.totalBet += paramTaiXiuScreen.totalBet;
    paramTaiXiuScreen.totalBetLabel.setText("" + paramTaiXiuScreen.totalBet);
  }
  
  /**
   * Creates every widget the other methods use, so it must run before act, updateRound, showResult
   * or resetBoard. Positions are chained off the background and earlier widgets, so moving one
   * element shifts everything placed relative to it.
   */
  @Override
  public final void build()
  {
    this.background = new Image(Assets.getInstance().atlas.findRegion("bg_banTX"));
    addActor(this.background);
    setSize(this.background.getWidth(), this.background.getHeight());
    // The background sits 100 px up inside the popup, which leaves room below for the chip bar
    // placed at the end of build.
    this.background.setPosition(0.0F, 100.0F);
    // Align.center, so any scaling of the popup happens around its middle.
    setOrigin(1);
    Image goldIcon = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
    addActor(goldIcon);
    goldIcon.setTouchable(Touchable.disabled);
    goldIcon.setPosition(80.0F, getHeight() - 10.0F);
    // Starts from the current shared gold; act keeps the text current afterwards.
    this.balanceLabel = new Label(GameState.formatCoins(GameState.getInstance().player.gold), Assets.getInstance().fontBalance);
    this.balanceLabel.setTouchable(Touchable.disabled);
    this.balanceLabel.setColor(Color.YELLOW);
    this.balanceLabel.setSize(goldIcon.getWidth() - 60.0F, goldIcon.getHeight());
    this.balanceLabel.setAlignment(1);
    this.balanceLabel.setPosition(goldIcon.getX() + 35.0F, goldIcon.getY());
    addActor(this.balanceLabel);
    SelectableItem closeButton = new CloseButton(this, "ic_x");
    closeButton.setPosition(this.background.getX() + getWidth() - 120.0F, this.background.getY(2) - 230.0F);
    this.guideButton = new GuideButton(this, "btn_huongdan");
    this.historyButton = new HistoryButton(this, "", Assets.getInstance().atlas.findRegion("btn_lichsu"));
    // The history button ends 5 px left of the popup's centre line, and the guide button starts 10
    // px right of the history button's right edge, so the pair sits about the centre.
    this.historyButton.setPosition(this.background.getX() + getWidth() / 2.0F - this.historyButton.getWidth() - 5.0F, this.background.getY() + getHeight() - this.historyButton.getHeight() - 30.0F);
    this.guideButton.setPosition(this.historyButton.getX(16) + 10.0F, this.historyButton.getY());
    addActor(this.historyButton);
    addActor(this.guideButton);
    addActor(closeButton);
    this.taiButton = new Image(Assets.getInstance().atlas.findRegion("tai"));
    this.taiButton.setSize(this.taiButton.getWidth() * 1.0F, this.taiButton.getHeight() * 1.0F);
    this.taiButton.addListener(new TaiClickListener(this));
    // A centred origin makes the endless scale pulse from showResult grow about the middle of the
    // image rather than its corner.
    this.taiButton.setOrigin(1);
    addActor(this.taiButton);
    this.taiButton.setPosition(this.background.getX() + 200.0F, this.background.getY(1) + 80.0F);
    this.xiuButton = new Image(Assets.getInstance().atlas.findRegion("xiu"));
    this.xiuButton.setSize(this.xiuButton.getWidth() * 1.0F, this.xiuButton.getHeight() * 1.0F);
    this.xiuButton.addListener(new XiuClickListener(this));
    addActor(this.xiuButton);
    this.xiuButton.setOrigin(1);
    // Mirrors the Tai button: 200 px in from the background's right edge, on the same row.
    this.xiuButton.setPosition(this.background.getX(16) - this.xiuButton.getWidth() - 200.0F, this.taiButton.getY());
    this.jackpotLabel = new Label("0", Assets.getInstance().fontNumber);
    this.jackpotLabel.setSize(300.0F, 50.0F);
    this.jackpotLabel.setPosition(this.background.getX(16) - this.jackpotLabel.getWidth() - 230.0F, this.background.getY(2) - 130.0F);
    addActor(this.jackpotLabel);
    this.bettorPanelLeft = new BettorPanel();
    // Hidden until a round shows it. resetBoard hides it and the next-round timer again.
    this.bettorPanelLeft.setVisible(false);
    addActor(this.bettorPanelLeft);
    this.bettorPanelLeft.setPosition(this.jackpotLabel.getX(), this.jackpotLabel.getY(2) + 10.0F);
    this.nextRoundTimer = new TimerBadge(this);
    this.nextRoundTimer.setVisible(false);
    addActor(this.nextRoundTimer);
    this.nextRoundTimer.setPosition(this.background.getX(1) - this.nextRoundTimer.getWidth() / 2.0F, this.background.getY(1) - this.nextRoundTimer.getHeight() - 25.0F);
    this.clearButton = new ClearBetButton(this, "btn_xoa");
    addActor(this.clearButton);
    this.clearButton.setPosition(this.background.getX(16) - this.clearButton.getWidth() - 250.0F, this.background.getY() + 130.0F);
    Image betInputImage = new Image(Assets.getInstance().atlas.findRegion("datcuoc"));
    addActor(betInputImage);
    betInputImage.setPosition(this.clearButton.getX() - betInputImage.getWidth() - 20.0F, this.clearButton.getY(1) - betInputImage.getHeight() / 2.0F);
    // The image is the tap target for manual entry; the label laid over it is made untouchable
    // below so clicks fall through to this image.
    betInputImage.addListener(new BetAreaClickListener(this));
    this.totalBetLabel = new Label("0", Assets.getInstance().fontNumber);
    this.totalBetLabel.setSize(betInputImage.getWidth() - 10.0F, betInputImage.getHeight());
    // Align.right, so digits grow leftwards from the right end of the input image.
    this.totalBetLabel.setAlignment(16);
    this.totalBetLabel.setPosition(betInputImage.getX(), betInputImage.getY() + 1.0F);
    this.totalBetLabel.setTouchable(Touchable.disabled);
    addActor(this.totalBetLabel);
    Label captionLabel = new Label("Tiền đặt: ", Assets.getInstance().fontCaption);
    addActor(captionLabel);
    captionLabel.setPosition(280.0F, 150.0F);
    this.resultBoard = new DiceHistoryPanel(this.game);
    addActor(this.resultBoard);
    this.resultBoard.setPosition(this.background.getX(1) - this.resultBoard.getWidth() / 2.0F, this.clearButton.getY(2) + 10.0F);
    this.bowlView = new CountdownLabel(360.0F, 360.0F, Assets.getInstance().fontCountdown);
    this.bowlView.timeLabel.setY(10.0F);
    this.bowlView.setPosition(this.background.getX() + getWidth() / 2.0F - this.bowlView.getWidth() / 2.0F, this.background.getY() + getHeight() / 2.0F - 80.0F);
    addActor(this.bowlView);
    this.resultPanel = new ResultPanel();
    this.resultPanel.setPosition(getWidth() / 2.0F - this.resultPanel.getWidth() / 2.0F, getHeight() - this.resultPanel.getHeight() - 150.0F);
    this.resultPanel.setVisible(false);
    addActor(this.resultPanel);
    this.diceView = new DiceView(this);
    addActor(this.diceView);
    this.diceView.setPosition(getWidth() / 2.0F - this.diceView.getWidth() / 2.0F, getHeight() - this.diceView.getHeight() - 45.0F);
    // Puts the dice in their idle state before any round data arrives.
    this.diceView.reset();
    this.taiBetArea = new TaiBetArea(this, "nen_datcuoc_taixiu");
    addActor(this.taiBetArea);
    // Widened by 20 px so the "btn_dat" image and the amount label fit side by side.
    this.taiBetArea.setSize(this.taiBetArea.getWidth() + 20.0F, this.taiBetArea.getHeight());
    Image localImage = new Image(Assets.getInstance().atlas.findRegion("btn_dat"));
    localImage.setTouchable(Touchable.disabled);
    this.taiBetArea.addActor(localImage);
    // This child image is placed in the area's own coordinates, hugging the left edge and centred
    // vertically.
    localImage.setPosition(-5.0F, this.taiBetArea.getHeight() / 2.0F - localImage.getHeight() / 2.0F);
    this.taiBetArea.setPosition(this.resultBoard.getX() + 15.0F, this.resultBoard.getY(2) + 60.0F);
    this.xiuBetArea = new XiuBetArea(this, "nen_datcuoc_taixiu");
    addActor(this.xiuBetArea);
    this.xiuBetArea.setSize(this.xiuBetArea.getWidth() + 20.0F, this.xiuBetArea.getHeight());
    Image localImage1 = new Image(Assets.getInstance().atlas.findRegion("btn_dat"));
    localImage1.setTouchable(Touchable.disabled);
    this.xiuBetArea.addActor(localImage1);
    // The Xiu copy hugs the right edge instead. Its vertical centring uses localImage's height,
    // which equals this image's because both come from the same region.
    localImage1.setPosition(this.xiuBetArea.getWidth() - localImage1.getWidth() + 5.0F, this.xiuBetArea.getHeight() / 2.0F - localImage.getHeight() / 2.0F);
    this.xiuBetArea.setPosition(this.resultBoard.getX(16) - this.xiuBetArea.getWidth() - 15.0F, this.taiBetArea.getY());
    // The initial text is placeholder; updateRound overwrites it with the player's own Tai bet.
    this.bet100kLabel = new Label("100000", Assets.getInstance().fontBet);
    this.bet100kLabel.setColor(Color.YELLOW);
    this.bet100kLabel.setTouchable(Touchable.disabled);
    this.bet100kLabel.setSize(this.taiBetArea.getWidth() - localImage.getWidth() - 10.0F, this.taiBetArea.getHeight());
    this.bet100kLabel.setAlignment(1);
    this.bet100kLabel.setPosition(localImage.getX(16) + 5.0F, -1.0F);
    this.taiBetArea.addActor(this.bet100kLabel);
    // updateRound overwrites this with the player's own Xiu bet.
    this.bet200kLabel = new Label("200000", Assets.getInstance().fontBet);
    this.bet200kLabel.setColor(Color.YELLOW);
    this.bet200kLabel.setTouchable(Touchable.disabled);
    this.bet200kLabel.setSize(this.xiuBetArea.getWidth() - localImage1.getWidth() - 10.0F, this.xiuBetArea.getHeight());
    this.bet200kLabel.setAlignment(1);
    this.bet200kLabel.setPosition(10.0F, 0.0F);
    this.xiuBetArea.addActor(this.bet200kLabel);
    this.taiTotalLabel = new Label("300000", Assets.getInstance().fontBet);
    this.taiTotalLabel.setTouchable(Touchable.disabled);
    this.taiTotalLabel.setSize(this.bet100kLabel.getWidth(), this.bet100kLabel.getHeight());
    this.taiTotalLabel.setAlignment(1);
    Label localLabel = this.taiTotalLabel;
    float f1 = this.taiBetArea.getX();
    // localImage.getX(16) is relative to taiBetArea, so adding the area's x (f1) turns it into
    // popup coordinates for this label, which is added to the popup itself.
    localLabel.setPosition(localImage.getX(16) + f1 + 5.0F, this.taiBetArea.getY(2) + 5.0F);
    addActor(this.taiTotalLabel);
    this.xiuTotalLabel = new Label("400000", Assets.getInstance().fontBet);
    this.xiuTotalLabel.setTouchable(Touchable.disabled);
    this.xiuTotalLabel.setSize(this.bet200kLabel.getWidth(), this.bet200kLabel.getHeight());
    this.xiuTotalLabel.setAlignment(1);
    // Same row as taiTotalLabel, 10 px inside the xiu area's left edge in screen coordinates.
    this.xiuTotalLabel.setPosition(this.xiuBetArea.getX() + 10.0F, this.taiTotalLabel.getY());
    addActor(this.xiuTotalLabel);
    Image playersIconLeft = new Image(Assets.getInstance().atlas.findRegion("nguoi"));
    addActor(playersIconLeft);
    playersIconLeft.setPosition(this.taiButton.getX(16) - playersIconLeft.getWidth(), this.taiButton.getY() - playersIconLeft.getHeight() - 8.0F);
    // Placeholder until updateRound writes the Tai bettor count. Align.right keeps it beside the
    // icon at the Tai button's right edge.
    this.playersLabelLeft = new Label("(12345)", Assets.getInstance().fontNumber);
    this.playersLabelLeft.setTouchable(Touchable.disabled);
    this.playersLabelLeft.setSize(this.taiButton.getWidth() - playersIconLeft.getWidth() - 25.0F, playersIconLeft.getHeight());
    this.playersLabelLeft.setAlignment(16);
    this.playersLabelLeft.setPosition(this.taiButton.getX() + playersIconLeft.getWidth() - 25.0F, playersIconLeft.getY());
    addActor(this.playersLabelLeft);
    Image playersIconRight = new Image(Assets.getInstance().atlas.findRegion("nguoi"));
    addActor(playersIconRight);
    playersIconRight.setPosition(this.xiuButton.getX(), playersIconLeft.getY());
    this.playersLabelRight = new Label("(98765)", Assets.getInstance().fontNumber);
    this.playersLabelRight.setTouchable(Touchable.disabled);
    this.playersLabelRight.setSize(this.playersLabelLeft.getWidth(), this.playersLabelLeft.getHeight());
    // Align.left, mirroring the left label so both counts read outward from their icons.
    this.playersLabelRight.setAlignment(8);
    this.playersLabelRight.setPosition(playersIconRight.getX(16) + 10.0F, playersIconRight.getY());
    addActor(this.playersLabelRight);
    this.chipBar = new BetChipBar(this);
    addActor(this.chipBar);
    this.chipBar.setPosition(this.background.getX(1) - this.chipBar.getWidth() / 2.0F, this.background.getY() - this.chipBar.getHeight() - 20.0F);
    this.betPopup = new NumericKeypad(this);
    addActor(this.betPopup);
    this.betPopup.setVisible(false);
    // Centre the keypad on the whole screen rather than on this popup.
    this.betPopup.setPosition(getWidth() / 2.0F - this.betPopup.getWidth() / 2.0F, -(MainGame.height - getHeight()) / 2.0F);
  }
  
  @Override
  public final void act(float paramFloat)
  {
    // The gold value can change elsewhere, for example in updateRound or showResult. Comparing
    // with lastBalance means the label is reformatted only on frames where the value actually
    // moved.
    if (GameState.getInstance().player.gold != this.lastBalance)
    {
      this.lastBalance = GameState.getInstance().player.gold;
      this.balanceLabel.setText(GameState.formatCoins(this.lastBalance));
    }
    super.act(paramFloat);
  }
  
  @Override
  public final void leaveTable()
  {
    // The leave packet is sent only while the host is showing. A send failure is printed and
    // swallowed so the popup still closes.
    if (this.host.showing)
    {
      try
      {
        Packet localPacket = new Packet((byte)-41);
        NetworkClient.getInstance().send(localPacket);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    // opened is cleared before the base class runs its own leave handling.
    this.opened = false;
    super.leaveTable();
  }
  
  /** Marks the screen open; the tap on the floating button then shows its window. */
  public final void open()
  {
    this.opened = true;
  }
  
  public final void clearBetAmount()
  {
    setBetAmount(0L);
  }
  
  public final void setBetAmount(long amount)
  {
    this.totalBet = amount;
    this.totalBetLabel.setText("" + amount);
  }
  
  /** The last results for the history row: int count, then per result byte face (1 Tai, 2 Xiu), int session. */
  public final void showMarkers(DataInputStream in) throws IOException
  {
    // The row is cleared first, so each message replaces the whole history. A count of zero or
    // less leaves it empty.
    this.resultBoard.reset();
    for (int i = in.readInt(); i > 0; i--) {
      this.resultBoard.addResult(in.readByte(), in.readInt());
    }
  }
  
  /**
   * The round's state: int session, int betting millis left, int Tai and Xiu bettor counts, long Tai and
   * Xiu totals, long own Tai and Xiu bets, long gold.
   */
  public final void updateRound(DataInputStream in) throws IOException
  {
    int round = in.readInt();
    // session starts at 0, so the first round with any other id resets the board. A repeated id
    // keeps the current dice and highlights.
    if (round != this.session)
    {
      resetBoard();
      this.session = round;
    }
    // Converts milliseconds to seconds, e.g. 15500 shows as 15.5.
    this.bowlView.setTime(in.readInt() / 1000.0F);
    int taiCount = in.readInt();
    int xiuCount = in.readInt();
    this.playersLabelLeft.setText("(" + taiCount + ")");
    this.playersLabelRight.setText("(" + xiuCount + ")");
    // The panel is shown only when someone has bet. Guarding the ratio avoids dividing by zero.
    // For example, 3 Tai and 1 Xiu bettors give a bar value of 0.75.
    this.bettorPanelLeft.setVisible(taiCount + xiuCount > 0);
    this.bettorPanelLeft.progress.setValue(taiCount + xiuCount > 0 ? taiCount / (float)(taiCount + xiuCount) : 0.0F);
    this.taiTotalLabel.setText(formatMoney(in.readLong()));
    this.xiuTotalLabel.setText(formatMoney(in.readLong()));
    this.bet100kLabel.setText(formatMoney(in.readLong()));
    this.bet200kLabel.setText(formatMoney(in.readLong()));
    // Only the shared value is written here; act updates balanceLabel on the next frame.
    GameState.getInstance().player.gold = in.readLong();
  }
  
  /** The round's end: int session, three dice bytes, int millis to the next round, long gold after settling. */
  public final void showResult(DataInputStream in) throws IOException
  {
    int round = in.readInt();
    // readByte is signed, which is harmless for die faces, since they fit in a byte either way.
    int die1 = in.readByte();
    int die2 = in.readByte();
    int die3 = in.readByte();
    int total = die1 + die2 + die3;
    // A total of 11 or more is Tai: 4+3+4 = 11 is Tai, while 3+3+4 = 10 is Xiu.
    boolean tai = total >= 11;
    this.bowlView.setTime(0.0F);
    this.diceView.showDice(die1, die2, die3);
    this.resultPanel.label.setText(total + " - " + (tai ? "TÀI" : "XỈU"));
    this.resultPanel.setVisible(true);
    Image winner = tai ? this.taiButton : this.xiuButton;
    // The pulse runs forever until resetBoard calls clearActions at the start of the next session.
    winner.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.2F, 1.2F, 0.3F), Actions.scaleTo(1.0F, 1.0F, 0.3F))));
    (tai ? this.xiuButton : this.taiButton).getColor().a = 0.4F;
    // Integer division truncates, so 9999 ms shows "9".
    this.nextRoundTimer.valueLabel.setText(String.valueOf(in.readInt() / 1000));
    this.nextRoundTimer.setVisible(true);
    // Uses the same face codes as showMarkers (1 Tai, 2 Xiu), so live results and replayed history
    // look the same.
    this.resultBoard.addResult(tai ? 1 : 2, round);
    GameState.getInstance().player.gold = in.readLong();
  }
  
  /**
   * Returns the board to its idle look before a new session. Clearing actions can stop the pulse
   * mid-scale, which is why the scale and alpha are set back explicitly afterwards.
   */
  public final void resetBoard()
  {
    try
    {
      this.playersLabelLeft.setText("0");
      this.playersLabelRight.setText("0");
      this.taiTotalLabel.setText("0");
      this.xiuTotalLabel.setText("0");
      this.bet100kLabel.setText("0");
      this.bet200kLabel.setText("0");
      this.bowlView.setTime(0.0F);
      this.bettorPanelLeft.setVisible(false);
      this.nextRoundTimer.setVisible(false);
      this.bettorPanelLeft.progress.setValue(0.0F);
      this.resultPanel.setVisible(false);
      this.diceView.reset();
      this.taiButton.clearActions();
      this.xiuButton.clearActions();
      this.taiButton.getColor().a = 1.0F;
      this.taiButton.setScale(1.0F);
      this.xiuButton.getColor().a = 1.0F;
      this.xiuButton.setScale(1.0F);
      return;
    }
    catch (Exception localException)
    {
      // Any failure is printed and swallowed, so updateRound goes on to fill the board for the new
      // session.
      localException.printStackTrace();
    }
  }
}
