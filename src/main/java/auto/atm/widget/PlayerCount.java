/*
 * Lays an icon and a count label side by side and sizes the group from them. It ignores touches,
 * so taps fall through to the row beneath.
 */
package auto.atm.widget;

import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The seat count of a lobby table row: a person icon and "players/max". */
public final class PlayerCount extends Group {
    public PlayerCount(int players, int maxPlayers) {
        Image icon = new Image(Assets.getInstance().atlas.findRegion("ic_nguoi"));
        Label label = new Label(players + "/" + maxPlayers, Assets.getInstance().fontTitle);
        label.setPosition(icon.getWidth() + 10.0f, 0.0f);
        // The width ends at the label's right edge, 10 past the icon, and the height is the taller
        // of the two. Icon 40 and label 30 give 40, with the icon at y 0 and the label stretched
        // to 40.
        setSize(label.getX() + label.getPrefWidth(), Math.max(icon.getHeight(), label.getPrefHeight()));
        icon.setY(getHeight() / 2.0f - icon.getHeight() / 2.0f);
        label.setHeight(getHeight());
        addActor(icon);
        addActor(label);
        setTouchable(Touchable.disabled);
    }
}
