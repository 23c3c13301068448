/*
 * Builds the change-avatar window. It draws a fixed-size background, a title, a close button, the
 * gold balance, an ID badge, a preview of the current avatar and one preselected tab. Below these
 * sits a vertically scrolling grid with one AvatarItemListener per entry of Assets' avatars array.
 * build creates every widget once. refresh, run on each open, fills the balance, ID, name and
 * preview from GameState's player, so build must have run before refresh.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import auto.atm.widget.SelectableItem;
import auto.atm.MainGame;
import auto.atm.image.AvatarImage;
import auto.atm.core.Assets;
import auto.atm.game.GameState;
import auto.atm.game.ImageCache;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public final class AvatarPopup extends BasePopup {

    private ScrollPane avatarScroll;
    private Image avatarImage;
    private Image avatarFrame;
    private Label nameLabel;
    private Label balanceLabel;
    private Label idLabel;
    private Image frameImage;

    public AvatarPopup(MainGame mainGame, AccountPopupBase window) {
        super(mainGame, window);
    }

    @Override
    public final void build() {
        frameImage = new Image(Assets.getInstance().atlas.findRegion("bg_popup"));
        addActor(frameImage);
        // The popup takes the background's size, and every later position is measured from this
        // width and height.
        setSize(frameImage.getWidth(), frameImage.getHeight());
        // A centred origin makes any scale or rotation applied to the popup pivot about its
        // middle.
        setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);


        Label label = new Label("ĐỔI AVATAR", Assets.getInstance().largeTitleStyle);
        label.setColor(Color.valueOf("feffb5"));
        label.setTouchable(Touchable.disabled);
        addActor(label);
        label.setSize(frameImage.getWidth(), 100);
        label.setAlignment(Align.center);
        // The 100-px title band sits 50 px below the top edge and spans the full background width,
        // so centred text lands mid-popup.
        label.setPosition(0, getHeight() - label.getHeight() - 50);


        SelectableItem button = new AvatarCloseButton(this, "ic_x");
        addActor(button);
        button.setPosition(getWidth() - button.getWidth() - 10, getHeight() - button.getHeight() - 2);


        // money
        Image board = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
        addActor(board);

        Image image = new Image(Assets.getInstance().atlas.findRegion("bg_id"));
        // The ID backing is drawn at twice its atlas size; idLabel below is sized to this doubled
        // area.
        image.setSize(image.getWidth()*2.0f,image.getHeight()*2.0f);
        addActor(image);

        board.setPosition(getWidth() - board.getWidth() - 140, getHeight() - board.getHeight() - 80);
        image.setPosition(130, getHeight() - 150);

        // money label
        balanceLabel = new Label(GameState.formatCoins(GameState.getInstance().player.gold), Assets.getInstance().mediumLabelStyle);
        balanceLabel.setColor(Color.YELLOW);
        balanceLabel.setSize(board.getWidth() - 60, board.getHeight());
        balanceLabel.setAlignment(Align.center);
        // The label starts 35 px into the board and is 60 px narrower, leaving 25 px on the right;
        // with a 300-px board, the text is centred in x+35 to x+275.
        balanceLabel.setPosition(board.getX() + 35, board.getY());
        addActor(balanceLabel);

        // This text is only a starting value; refresh replaces it with the player's real ID.
        idLabel = new Label("ID: 12345678", Assets.getInstance().smallLabelStyle);
        idLabel.setSize(image.getWidth(), image.getHeight());
        idLabel.setAlignment(Align.center);
        idLabel.setPosition(image.getX(), image.getY() + 2);
        addActor(idLabel);


        avatarFrame = new AvatarImage("khungAvatarMenu");
        // The player's avatarIndex is used directly as an index into the avatars array here;
        // refresh handles the -1 case later.
        avatarImage = new AvatarImage(Assets.getInstance().avatars[GameState.getInstance().player.avatarIndex]);
        avatarImage.setSize(85, 85);
        avatarImage.setTouchable(Touchable.disabled);
        avatarFrame.setPosition(50, getHeight() - avatarFrame.getHeight() - 15);
        // Align.center places the 85×85 picture's centre on the frame's centre rather than its
        // corner.
        avatarImage.setPosition(avatarFrame.getX(Align.center), avatarFrame.getY(Align.center), Align.center);

        Image temp = new AvatarImage("ten");
        temp.setTouchable(Touchable.disabled);
        // The name plate is centred horizontally under the avatar frame, 20 px below its bottom.
        temp.setPosition(avatarFrame.getX(Align.center) - temp.getWidth() / 2, avatarFrame.getY() - 20);

        nameLabel = new Label("Hoa Mai", Assets.getInstance().mediumLabelStyle);
        nameLabel.setSize(temp.getWidth(), temp.getHeight());
        nameLabel.setAlignment(Align.center);
        nameLabel.setPosition(temp.getX(), temp.getY() + 3);


        AtlasRegion drawable = Assets.getInstance().atlas.findRegion("btn_tap_bat");
        AtlasRegion drawable2 = Assets.getInstance().atlas.findRegion("btn_tap");


        // The only tab, drawn with the highlighted overlay and selected from the start.
        SelectableItem buton = new AvatarTabButton(this, "Avatars", drawable2, Assets.getInstance().tabFont, Color.valueOf("1dd2ff"));
        buton.setOverlay(new TextureRegionDrawable(drawable));
        buton.setSelected(true);
        buton.setPosition(113, getHeight() - 290);
        addActor(buton);

        Table avatarRoot = new Table();
        // The table has 20 px of outer padding, and every cell defaults to expanding vertically
        // with 30 px of spacing.
        avatarRoot.pad(20).defaults().expandY().space(30);
        for (int i = 0; i < Assets.getInstance().avatars.length; i++) {
            // A row break before indices 0, 5, 10 and so on gives five avatars per row; 12 avatars
            // fill rows 0–4 and 5–9, then 10–11.
            if (i % 5 == 0) {
                avatarRoot.row();
            }

            Group avatarWrapper = new Group();
            Image frame = new Image(Assets.getInstance().atlas.findRegion("khungAvatarMenu"));
            frame.setTouchable(Touchable.disabled);
            // The tile's name carries the index i, which AvatarItemListener parses back when the
            // tile is chosen.
            SelectableItem button2 = new AvatarItemListener(this, Assets.getInstance().avatars[i], String.valueOf(i));
            avatarWrapper.setSize(frame.getWidth(), frame.getHeight());
            // The wrapper has the frame's size, so this offset works out to 0 and the frame sits
            // at the wrapper's origin.
            frame.setPosition(avatarWrapper.getWidth() / 2 - frame.getWidth() / 2, avatarWrapper.getHeight() / 2 - frame.getHeight() / 2);
            button2.setSize(120, 120);
            // The 120×120 clickable avatar is centred on its frame.
            button2.setPosition(frame.getX(Align.center), frame.getY(Align.center), Align.center);

            avatarWrapper.addActor(frame);
            avatarWrapper.addActor(button2);

            avatarRoot.add(avatarWrapper);
        }

        avatarScroll = new ScrollPane(avatarRoot, Assets.getInstance().scrollPaneStyle);
        // Horizontal scrolling is off and vertical scrolling is on, so a long list extends
        // downward in rows of five.
        avatarScroll.setScrollingDisabled(true, false);
        avatarScroll.setSize(1384, 790);

        avatarScroll.setPosition(455, 95);


        addActor(avatarScroll);


    }

    /** Each open shows the current balance, ID, name and avatar. */
    @Override
    public final void onOpen() {
        refresh();
    }

    @Override
    public final void refresh() {
        balanceLabel.setText(GameState.formatCoins(GameState.getInstance().player.gold));

        idLabel.setText("ID: " + GameState.getInstance().player.id);

        // A non-empty displayName is preferred over userName; either one is cut to 8 characters
        // plus "..." when longer, so "abcdefghij" shows as "abcdefgh...".
        if (!GameState.getInstance().player.displayName.equals("")) {
            nameLabel.setText(GameState.getInstance().player.displayName.length() > 8 ? GameState.getInstance().player.displayName.substring(0, 8) + "..." : GameState.getInstance().player.displayName);
        } else {
            nameLabel.setText(GameState.getInstance().player.userName.length() > 8 ? GameState.getInstance().player.userName.substring(0, 8) + "..." : GameState.getInstance().player.userName);
        }

        // An avatarIndex of -1 means no built-in avatar. The picture then comes from avatarUrl
        // through ImageCache, and an empty URL or an exception falls back to avatars[0].
        if (GameState.getInstance().player.avatarIndex == -1) {
            if (!GameState.getInstance().player.avatarUrl.equals("")) {
                try {

                    new ImageCache().loadAvatar(null, GameState.getInstance().player.avatarUrl, this.avatarImage, GameState.getInstance().player.userName);
                } catch (Exception ex) {
                    avatarImage.setDrawable(new TextureRegionDrawable(Assets.getInstance().avatars[0]));
                    ex.printStackTrace();
                }
            } else {
                avatarImage.setDrawable(new TextureRegionDrawable(Assets.getInstance().avatars[0]));
            }
        } else {
            avatarImage.setDrawable(new TextureRegionDrawable(Assets.getInstance().avatars[GameState.getInstance().player.avatarIndex]));
        }
        // The base refresh runs only after this popup's own labels and picture have been updated.
        super.refresh();
    }
}
