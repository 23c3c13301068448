/*
 * A sliding overlay that lists four WaitingRow entries, each made from three card ids and a type,
 * in a table that scrolls vertically. The constructor sizes the panel from its background, starts
 * the slide, then builds the rows. Tapping the dimmed full-screen image sets hidden, slides the
 * panel to x = -width and then removes it from its parent. The panel stops its own clicks so they
 * go no further up the actor tree.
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

public final class WaitingPanel extends Group {

    private Image background;

    private ScrollPane scrollPane;

    /**
     * Set true as soon as a dismissing tap starts the slide-out, before the panel is removed.
     */
    public boolean hidden;


    private ArrayList<Group> rows;

    public WaitingPanel() {
        Card.setDeckMode(1);
        hidden = false;
        rows = new ArrayList<Group>();
        Image black = new Image(Assets.getInstance().atlas.findRegion("bkgwaiting2"));
        black.setSize(MainGame.width, MainGame.height);
        // Keeps the region's own colour and sets alpha to 0.7, so whatever lies behind shows
        // through dimmed.
        black.setColor(black.getColor().r, black.getColor().g, black.getColor().b, 0.7F);
        black.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hidden = true;
                // Slides out over 0.5 s, then the trailing action removes the panel; it returns
                // false, but once removed the panel is no longer acted on by the stage.
                WaitingPanel.this.addAction(Actions.sequence(Actions.moveTo(-getWidth(), 0, 0.5F), new Action() {
                    @Override
                    public boolean act(float delta) {
                        WaitingPanel.this.remove();
                        return false;
                    }
                }));
            }
        });
        background = new Image(Assets.getInstance().atlas.findRegion("bkgwaiting"));
        background.setSize(860, MainGame.extraHeight + 960);
        // The group takes the background's size, 860 by extraHeight + 960; slideIn and buildRows
        // read this size, so it must be set before they run.
        setSize(background.getWidth(), background.getHeight());
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Stopping the event keeps clicks on the panel from reaching listeners on its
                // ancestors.
                event.stop();
            }
        });
        addActor(background);
        // Added after the background, so the dim image draws above it; the scroll pane, added
        // later, draws above both.
        addActor(black);
        slideIn();
        buildRows();
    }

    private void buildRows() {
        Table table = new Table();
        // top-left
        table.align(10);
        WaitingRow r0 = new WaitingRow(this);
        // Each row gets three card ids and a flag array of the same length, all false here.
        r0.setCards(new int[]{24, 37, 50}, new boolean[]{false, false, false});
        r0.setType(0);
        rows.add(r0);
        WaitingRow r1 = new WaitingRow(this);
        r1.setCards(new int[]{20, 21, 35}, new boolean[]{false, false, false});
        r1.setType(2);
        rows.add(r1);
        WaitingRow r2 = new WaitingRow(this);
        r2.setCards(new int[]{47, 49, 34}, new boolean[]{false, false, false});
        r2.setType(1);
        rows.add(r2);
        WaitingRow r3 = new WaitingRow(this);
        r3.setCards(new int[]{39, 43, 45}, new boolean[]{false, false, false});
        r3.setType(3);
        rows.add(r3);
        for (int i = 0; i < rows.size(); i++) {
            table.row();
            table.add(rows.get(i));
        }
        scrollPane = new ScrollPane(table, Assets.getInstance().skin);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setPosition(0, 0);
        // The pane is 910 wide, 50 more than the panel, and exactly as tall as the panel.
        scrollPane.setSize(getWidth() + 50, getHeight());
        addActor(scrollPane);
    }

    public final void slideIn() {
        // Moves to x = -860, y = 0 over 0.5 s, the same spot the dismiss tap uses; the trailing
        // action never returns true, so the sequence stays attached to the panel.
        addAction(Actions.sequence(Actions.moveTo(-getWidth(), 0.0F, 0.5F), new Action() {
            public boolean act(float delta) {
                return false;
            }
        }));
    }

}
