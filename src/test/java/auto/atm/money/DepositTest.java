/*
 * Exercises the deposit dialog against a test server, one fresh signed-in account per test
 * starting at 50,000 gold. open signs in and waits until the server's top-up data has arrived.
 * card and transfer then type on the on-screen keyboard and submit. The tests check gold through
 * GameState, and check the server's own account objects and what the Device recorded: purchases,
 * SMS and copied text. The last test uses the lobby instead, covering the shop, the back key and a
 * withdrawal with auto-withdraw.
 */
package auto.atm.money;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.TestGame;
import auto.atm.game.GameState;
import auto.atm.popup.AgentDialog;
import auto.atm.popup.CardTopUpPanel;
import auto.atm.popup.TransferPanel;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import java.util.List;
import org.junit.jupiter.api.Test;
import stubs.Account;

/** The deposit dialog's tabs, transfers and withdraw against the stand-in server. */
class DepositTest extends MoneyBase {
    /**
     * The deposit dialog's content, set by open and used by every helper that taps inside it.
     */
    AgentDialog dialog;

    /** Opens the deposit dialog and waits for the server's top-up info (agents, SMS, packs). */
    void open(int partner) {
        start(partner);
        dialog = (AgentDialog) t.game.depositDialog.content;
        t.run(() -> t.game.depositDialog.open());
        // A non-empty goldPacks list shows the server's reply was processed; the visible IAP panel
        // shows the dialog has built its default tab.
        t.waitFor(() -> !GameState.getInstance().goldPacks.isEmpty() && dialog.iapPanel.isVisible());
        t.idle(0.2f); // the rebuilt tab column and pack grid are laid out on the next frame
    }

    void card(String code, String serial) {
        tap(dialog, "CardTabButton");
        tap(dialog, "MobiButton");
        CardTopUpPanel panel = dialog.cardPanel;
        // Taps the first InputField in the card panel to focus it and bring up the keyboard. keys
        // then types the code, Next moves to the serial, and the second Next leaves the last
        // field.
        t.tap(t.call(() -> (Actor) panel.getChildren().select(a -> a instanceof auto.atm.widget.InputField).iterator().next()));
        keys(code, "Next", serial, "Next");
        tap(dialog, "SubmitCardButton");
    }

    @Test
    void cardTopUpCreditsTheCard() {
        open(0);
        card("1234567890123", "9876543210");
        message("Nạp thẻ thành công");
        // The account starts with 50,000 gold, so a credited card takes it to 100,000, and the
        // balance label shows it with a thousands separator.
        assertEquals(100000, gold());
        assertNotNull(t.label("100,000"));
    }

    @Test
    void blankCodeOrSerialIsNotSent() {
        open(0);
        // A blank code is refused on the client, and the message is dismissed before a code
        // without a serial is tried.
        card("", "");
        message("Mã số thẻ không hợp lệ!");
        tap(t.game.messageDialog, "MessageOkButton");
        card("1234567890123", "");
        message("Bạn hãy nhập vào số Serial");
        t.idle(0.3f);
        // After both refusals the balance is still the starting 50,000, so no card was credited.
        assertEquals(50000, gold());
    }

    void transfer(long id, String amount) {
        tap(dialog, "TransferTabButton");
        TransferPanel panel = dialog.transferPanel;
        t.tap(t.call(() -> panel.getChildren().select(a -> a instanceof auto.atm.widget.InputField).iterator().next()));
        // Types the recipient id, moves to the amount with Next, types it, and leaves the field.
        keys(String.valueOf(id), "Next", amount, "Next");
        tap(dialog, "ConfirmButton2");
    }

    @Test
    void transferMovesGoldAndIsListed() {
        open(0);
        Account other = account();
        transfer(other.id, "1500");
        t.waitFor(() -> t.game.transferConfirmDialog.showing);
        assertNotNull(t.label(other.displayName));
        tap(t.game.transferConfirmDialog, "SubmitTransferAction");
        message("Chuyển thành công");
        // 50,000 − 1,500 = 48,500 for the sender and 50,000 + 1,500 = 51,500 for the recipient,
        // read straight from the server's Account object.
        assertEquals(48500, gold());
        assertEquals(51500, other.gold);
        tap(t.game.messageDialog, "MessageOkButton");
        tap(dialog, "HistoryButton");
        t.waitFor(() -> t.game.transferHistoryDialog.showing && shows(t.game.transferHistoryDialog, "-1,500"));
        assertNotNull(t.label(String.valueOf(other.id)));
        // The date label is found by its "/20" fragment and must be in dd/mm/yyyy form.
        assertTrue(t.label("/20").getText().toString().matches("\\d\\d/\\d\\d/\\d{4}"));
        timeReached(t.game.transferHistoryDialog);
    }

    @Test
    void transferOfMoreThanYouHaveIsRefused() {
        open(0);
        // 50,001 is one more than the 50,000 balance, so the transfer is refused before the
        // confirm dialog opens.
        transfer(account().id, "50001");
        message("Bạn không đủ Gold để chuyển");
        t.idle(0.3f);
        assertFalse(t.call(() -> t.game.transferConfirmDialog.showing));
        assertEquals(50000, gold());
    }

    @Test
    void packPurchaseIsUnpaid() {
        open(0);
        tap(dialog.iapPanel, "PackPurchaseButton");
        // The device only records the product id; with no payment completing, gold stays at
        // 50,000.
        assertEquals("gold_pack_1", device.purchases.get(0));
        t.idle(0.3f);
        assertEquals(50000, gold());
    }

    @Test
    void smsTopUpHandsTextAndNumberToTheDevice() {
        // Partner id 1 makes the SMS tab available; the SMS text is "NAP10 " followed by the
        // account name.
        open(1);
        tap(dialog, "SmsTabButton");
        tap(dialog, "SmallGoldOption");
        confirm();
        assertEquals(me.name, device.smsSent.get(0)[0].replace("NAP10 ", ""));
        assertEquals("8736", device.smsSent.get(0)[1]);
    }

    @Test
    void agentContactIsCopied() {
        open(0);
        tap(dialog, "AgentTabButton");
        assertNotNull(t.label("Đại lý Minh Anh"));
        tap(dialog, "CopyContactButton");
        assertEquals("0901234567", device.copied);
    }

    @Test
    void shopAndWithdrawOpenByTaps() {
        start(0);
        // The first ActionButton in the lobby panel switches to the lobby screen.
        t.tap(t.find(t.game.lobbyPanel.getRoot(), "ActionButton").get(0));
        t.waitFor(() -> t.game.currentScreen == t.game.lobbyScreen);
        tap(t.game.lobbyScreen.getRoot(), "ShowShopButton");
        // Waits for the shop to show and for its pack grid to hold three purchase buttons.
        t.waitFor(() -> t.game.shopDialog.showing && TestGame.all(t.game.shopDialog, "PackPurchaseButton").size() == 3);
        assertNotNull(t.label("Nạp Gold"));
        assertNotNull(t.label("ID: " + me.id));
        assertNotNull(t.label("1,200K Gold"));
        assertNotNull(t.label("249,000 VNĐ"));
        // Index 1 is the second pack, so its product id is recorded and gold is unchanged.
        t.tap(t.call(() -> TestGame.all(t.game.shopDialog, "PackPurchaseButton").get(1)));
        assertEquals(List.of("gold_pack_2"), device.purchases);
        assertEquals(50000, gold());
        tap(t.game.shopDialog, "TopUpCloseButton");
        assertFalse(t.call(() -> t.game.shopDialog.showing));
        tap(t.game.lobbyScreen.getRoot(), "ShowShopButton");
        // Key code 4 is Keys.BACK in libGDX.
        t.key(4); // back closes the shop
        assertFalse(t.call(() -> t.game.shopDialog.showing));
        tap(t.game.lobbyScreen.getRoot(), "DepositButton");
        t.tap(t.label("Rút tiền"));
        t.waitFor(() -> t.game.withdrawDialog.showing);
        Slider slider = (Slider) find(t.game.withdrawDialog, "Slider");
        // The slider is set directly on the render thread; confirming moves 700 into coins,
        // leaving 50,000 − 700 = 49,300 gold, and the toggle saves 700 as the auto-withdraw
        // amount.
        t.run(() -> slider.setValue(700));
        tap(t.game.withdrawDialog, "AutoWithdrawToggle");
        tap(t.game.withdrawDialog, "WithdrawConfirmButton");
        t.waitFor(() -> GameState.getInstance().player.coins == 700);
        assertEquals(49300, gold());
        assertTrue(GameState.getInstance().autoWithdraw);
        assertEquals(700, GameState.getInstance().autoWithdrawAmount);
    }
}
