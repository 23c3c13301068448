/*
 * The same sliding overlay as WaitingPanel, but 1100 wide and listing nine WaitingTableRow entries
 * of five card ids each, with no type. The constructor sizes the panel from its background, starts
 * the slide, then builds the rows in a table that scrolls vertically. Tapping the dim image sets
 * hidden, slides the panel to x = -width and removes it. Clicks on the panel stop there and go no
 * further up the actor tree.
 */
package auto.atm.popup;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.core.Assets;
import auto.atm.widget.Card;

import java.util.ArrayList;

public final class WaitingTablePanel extends Group {

    private Image background;

    private ScrollPane scrollPane;

    /**
     * Public flag that turns true when the dim image is tapped, before the slide-out finishes.
     */
    public boolean hidden;


    /**
     * Holds the rows in display order; buildRows adds them to the table from top to bottom.
     */
    private ArrayList<Group> rows;

    public WaitingTablePanel() {
        Card.setDeckMode(1);
        hidden = false;
        rows = new ArrayList<Group>();
        Image black = new Image(Assets.getInstance().atlas.findRegion("bkgwaiting2"));
        // setScale multiplies the image's own region size by MainGame.width and MainGame.height
        // instead of setting its size to them, so the drawn area is the region size times those
        // factors.
        black.setScale(MainGame.width, MainGame.height);
        // Alpha 0.7 over the region's own colour dims whatever lies behind.
        black.setColor(black.getColor().r, black.getColor().g, black.getColor().b, 0.7F);
        black.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hidden = true;
                // Slides to x = -1100 over 0.5 s, then detaches the panel; the final action
                // returns false, but after remove() the stage no longer acts on it.
                WaitingTablePanel.this.addAction(Actions.sequence(Actions.moveTo(-getWidth(), 0, 0.5F), new Action() {
                    @Override
                    public boolean act(float delta) {
                        WaitingTablePanel.this.remove();
                        return false;
                    }
                }));
            }
        });
        background = new Image(Assets.getInstance().atlas.findRegion("bkgwaiting"));
        background.setSize(1100, MainGame.extraHeight + 960);
        // The panel size of 1100 by extraHeight + 960 is set before slideIn and buildRows, which
        // read getWidth and getHeight.
        setSize(background.getWidth(), background.getHeight());
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Stops propagation so taps on the panel don't reach its ancestors' listeners.
                event.stop();
            }
        });
        addActor(background);
        addActor(black);
        slideIn();
        buildRows();
    }

    private void buildRows() {
        Table table = new Table();
        // top-left
        table.align(10);
        WaitingTableRow t0 = new WaitingTableRow(this);
        // setCards takes five card ids and five flags; rows t1, t5, t6 and t7 set some flags true,
        // and the rest are all false.
        t0.setCards(new int[]{46, 47, 48, 49, 50}, new boolean[]{false, false, false, false, false});
        rows.add(t0);
        WaitingTableRow t1 = new WaitingTableRow(this);
        t1.setCards(new int[]{11, 24, 37, 50, 49}, new boolean[]{false, false, false, false, true});
        rows.add(t1);
        WaitingTableRow t2 = new WaitingTableRow(this);
        t2.setCards(new int[]{24, 37, 50, 36, 49}, new boolean[]{false, false, false, false, false});
        rows.add(t2);
        WaitingTableRow t3 = new WaitingTableRow(this);
        t3.setCards(new int[]{51, 39, 43, 45, 46}, new boolean[]{false, false, false, false, false});
        rows.add(t3);
        WaitingTableRow t4 = new WaitingTableRow(this);
        t4.setCards(new int[]{20, 21, 35, 36, 50}, new boolean[]{false, false, false, false, false});
        rows.add(t4);
        WaitingTableRow t5 = new WaitingTableRow(this);
        t5.setCards(new int[]{8, 21, 34, 44, 45}, new boolean[]{false, false, false, true, true});
        rows.add(t5);
        WaitingTableRow t6 = new WaitingTableRow(this);
        t6.setCards(new int[]{0, 13, 5, 18, 23}, new boolean[]{false, false, false, false, true});
        rows.add(t6);
        WaitingTableRow t7 = new WaitingTableRow(this);
        t7.setCards(new int[]{37, 50, 43, 44, 45}, new boolean[]{false, false, true, true, true});
        rows.add(t7);
        WaitingTableRow t8 = new WaitingTableRow(this);
        t8.setCards(new int[]{3, 5, 11, 35, 43}, new boolean[]{false, false, false, false, false});
        rows.add(t8);
        // Each entry gets its own table row, so the rows stack one per line.
        for (int i = 0; i < rows.size(); i++) {
            table.row();
            table.add(rows.get(i));
        }
        scrollPane = new ScrollPane(table, Assets.getInstance().skin);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setPosition(0, 0);
        // The scroll area is 1150 wide, 50 past the panel, and as tall as the panel; only vertical
        // scrolling is on.
        scrollPane.setSize(getWidth() + 50, getHeight());
        addActor(scrollPane);
    }

    public final void slideIn() {
        // Moves to x = -1100, y = 0 over 0.5 s, the same spot the dismiss tap sends it; the empty
        // trailing action never finishes, so the sequence stays attached.
        addAction(Actions.sequence(Actions.moveTo(-getWidth(), 0.0F, 0.5F), new Action() {
            public boolean act(float delta) {
                return false;
            }
        }));
    }

}
