/*
 * Builds one fixed-layout row of a RankBoard leaderboard from a PlayerInfo. The board's rankBar
 * image sets the row size. A medal or a number for the rank, the avatar, the shortened name and
 * the formatted gold are then laid over it at fixed offsets. The background and the medal images
 * all come from the RankBoard passed in.
 */
package auto.atm.lobby;

import auto.atm.core.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.game.GameState;
import auto.atm.model.PlayerInfo;

import com.badlogic.gdx.graphics.Color;

public final class PlayerRow extends Group {
    /**
     * The board passed to the constructor, whose textures supply the row's background and medals.
     */
    final RankBoard game;

    public PlayerRow(RankBoard board, PlayerInfo info) {
        game = board;

        Image background = new Image(board.rankBar);
        background.setSize(background.getWidth(), background.getHeight());
        // The group takes the background's size, so each vertical position below is centred on
        // this height.
        setSize(background.getWidth(), background.getHeight());
        addActor(background);

        // the first three places get a medal icon, the rest a number
        if (info.rank < 4) {
            // Ranks 1 and 2 get their own medals; every other rank below 4, including 3 and also 0
            // or negatives, gets rankStt3, and ranks from 4 up fall to the numbered label.
            Image rankIcon;
            if (info.rank == 1) {
                rankIcon = new Image(board.rankStt1);
            } else if (info.rank == 2) {
                rankIcon = new Image(board.rankStt2);
            } else {
                rankIcon = new Image(board.rankStt3);
            }
            // Medals are drawn at twice their texture size, 4 px from the left edge and centred
            // vertically.
            rankIcon.setSize(
                    rankIcon.getWidth() * 2.0F,
                    rankIcon.getHeight() * 2.0F);
            addActor(rankIcon);
            rankIcon.setPosition(4.0F, getHeight() / 2.0F - rankIcon.getHeight() / 2.0F);
        } else {
            // Ranks from 4 up get a plain number in a 66 by 66 centred box, 2 px from the left,
            // where a medal would otherwise sit.
            Label rankLabel = new Label("" + info.rank, Assets.getInstance().rowFont);
            rankLabel.setSize(66.0F, 66.0F);
            rankLabel.setAlignment(1);
            rankLabel.setPosition(2.0F, getHeight() / 2.0F - rankLabel.getHeight() / 2.0F);
            addActor(rankLabel);
        }

        // avatar indexes the avatar array directly, so an id outside its range throws.
        Image avatarIcon = new Image(Assets.getInstance().avatars[info.avatar]);
        avatarIcon.setSize(66.0F, 66.0F);
        avatarIcon.setPosition(110.0F, getHeight() / 2.0F - avatarIcon.getHeight() / 2.0F);
        addActor(avatarIcon);

        // Names over 20 characters are cut to their first 20 plus "...", so a 25-character name
        // shows as 23 characters; shorter names show whole.
        Label nameLabel = new Label(info.name.length() > 20 ? info.name.substring(0, 20) + "..." : info.name,
                Assets.getInstance().rowFont);
        nameLabel.setSize(66.0F, 66.0F);
        // In libGDX's Align bits, 10 is top plus left and the gold label's 12 is bottom plus left;
        // with the +10 and -10 offsets, the name sits above the row's middle and the gold below
        // it.
        nameLabel.setAlignment(10);
        nameLabel.setPosition(
                avatarIcon.getX(16) + 5.0F,
                getHeight() / 2.0F - nameLabel.getHeight() / 2.0F + 10.0F);
        addActor(nameLabel);

        // Gold goes through GameState.formatCoins, the same formatting the lobby uses for the
        // player's own coins.
        Label coinLabel = new Label(GameState.formatCoins(info.gold), Assets.getInstance().rowFont);
        coinLabel.setSize(66.0F, 66.0F);
        coinLabel.setColor(Color.ORANGE);
        coinLabel.setAlignment(12);
        coinLabel.setPosition(
                avatarIcon.getX(16) + 5.0F,
                getHeight() / 2.0F - coinLabel.getHeight() / 2.0F - 10.0F);
        addActor(coinLabel);
    }
}
