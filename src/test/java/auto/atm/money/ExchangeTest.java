/*
 * Exercises the reward exchange window against a test server. open reloads both exchange lists
 * before opening the window, the same way the lobby button does. exchangeCardAndItemThenHistory
 * spends gold step by step from the 50,000 starting balance, checking each result and the history
 * tab. stepThroughAllFiveTabs checks the heading each tab shows.
 */
package auto.atm.money;

import auto.atm.TestGame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auto.atm.game.GameState;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The reward exchange window against the stand-in server. */
class ExchangeTest extends MoneyBase {
    /**
     * The exchange window's content group, set by open.
     */
    Group popup;

    /** Loads the exchange lists as the lobby's exchange button does, then opens the window. */
    void open() {
        start(0);
        t.run(() -> {
            // The lists are cleared first because GameState is a singleton. Without that, the
            // waitFor below could pass on lists left over from an earlier test instead of fresh
            // replies.
            GameState.getInstance().exchangeCards.clear();
            GameState.getInstance().exchangeItems.clear();
            GameState.getInstance().loadExchangeCards();
            GameState.getInstance().loadExchangeItems();
        });
        t.waitFor(() -> !GameState.getInstance().exchangeCards.isEmpty() && !GameState.getInstance().exchangeItems.isEmpty());
        t.run(() -> t.game.exchangeDialog.open());
        popup = t.game.exchangeDialog.content;
    }

    /** Taps the item tile whose name label reads name, and confirms. */
    void exchangeItem(String name) {
        List<Actor> tiles = t.call(() -> TestGame.all(popup, "PackageItemButton"));
        // A tile's name label is one of its siblings, so the first tile whose parent holds a label
        // equal to the name is chosen; orElseThrow fails the test when no tile matches.
        Actor tile = t.call(() -> tiles.stream().filter(a -> a.getParent().getChildren().select(
                c -> c instanceof Label l && l.getText().toString().equals(name)).iterator().hasNext()).findFirst().orElseThrow());
        t.tap(tile);
        confirm();
    }

    @Test
    void exchangeCardAndItemThenHistory() {
        open();
        assertNotNull(t.label("12,000 Gold"));
        // The first ConfirmButton exchanges the 12,000-gold card: 50,000 − 12,000 = 38,000.
        tap(popup, "ConfirmButton");
        confirm();
        message("thành công");
        assertEquals(38000, gold());
        tap(t.game.messageDialog, "MessageOkButton");

        tap(popup, "ItemTabButton");
        // Item tiles are tapped only after an item image has loaded its drawable at width 240.
        t.waitFor(() -> TestGame.all(popup, "Image").stream().anyMatch(
                a -> ((Image) a).getDrawable() != null && a.getWidth() == 240f));
        exchangeItem("Mũ bảo hiểm");
        message("thành công");
        // The item costs 20,000: 38,000 − 20,000 = 18,000.
        assertEquals(18000, gold());
        tap(t.game.messageDialog, "MessageOkButton");
        exchangeItem("Tai nghe Bluetooth");
        // The next item costs more than the remaining 18,000, so it is refused and the balance
        // stays the same.
        message("Bạn không đủ Gold để đổi Tai nghe Bluetooth!");
        assertEquals(18000, gold());
        tap(t.game.messageDialog, "MessageOkButton");

        tap(popup, "HistoryTabButton");
        t.waitFor(() -> shows(popup, "Mũ bảo hiểm") && shows(popup, "Thẻ Viettel 10,000 VNĐ"));
        assertTrue(t.label("/20").getText().toString().matches("\\d\\d/\\d\\d/\\d{4}"));
        timeReached(popup);
    }

    @Test
    void stepThroughAllFiveTabs() {
        open();
        assertNotNull(t.label("Chọn mệnh giá"));
        tap(popup, "ItemTabButton");
        assertNotNull(t.label("Điện thoại Samsung Galaxy"));
        tap(popup, "RulesTabButton");
        assertNotNull(t.label("Quy định tham gia đổi thưởng"));
        tap(popup, "GuideTabButton");
        assertNotNull(t.label("Bước 1"));
        tap(popup, "HistoryTabButton");
        assertNotNull(t.label("Lịch sử đổi thưởng"));
        tap(popup, "CardTabButton");
        assertNotNull(t.label("Chọn mệnh giá"));
    }
}
