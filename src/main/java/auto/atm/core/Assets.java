/*
 * A lazily created singleton whose load() fills every art, font, style and sound field once Gdx is
 * running; until then all fields are null. Regions come from one atlas by name, or by name and
 * index. The styles are built over a single BitmapFont, a Skin gets the scroll and slider styles,
 * and the sounds go straight into GameState's fields. Everything that needs freeing is recorded in
 * loaded, which dispose() walks.
 */
package auto.atm.core;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import auto.atm.game.GameState;

/**
 * The game's art, fonts and sounds. All placeholders: one blank atlas (data/ui.atlas) serves every
 * atlas field, every font is libGDX's default font, and every sound is one silent clip.
 */
public class Assets {
	private static Assets instance;

	/**
	 * Created on first call; creating it loads nothing, so a caller that runs before load() sees
	 * null fields.
	 */
	public static Assets getInstance() {
		if (instance == null) {
			instance = new Assets();
		}
		return instance;
	}

	public TextureAtlas atlas, gameAtlas, keyboardAtlas;
	public Texture backgroundTexture;
	public Skin skin;
	public HashMap<String, TextureRegion> sprites;
	public TextureRegion coinFront, coinBack;
	public TextureRegion[] cardTextures, avatars, portraits;
	public TextureRegion[][] badges, overlayTextures;

	public BitmapFont fontBase, buttonFont, fontButton, linkFont, tabFont, tabStyle, toastFont;
	public LabelStyle font, badgeFont, badgeStyle, balanceFont, betLabelStyle, bodyFont, buttonLabelFont, buttonStyle,
			coinStyle, contactFont, contentFont, contentStyle, detailFont, fontBalance, fontBet, fontCaption,
			fontCountdown, fontMedium, fontNumber, fontSmall, fontTitle, goldFont, headerFont, headerLabelStyle,
			headerStyle, highlightLabelStyle, idFont, infoFont, infoStyle, itemFont, labelFont, labelFontLarge,
			labelFontSmall, labelFontWrap, labelStyle, largeTitleStyle, marqueeFont, mediumLabelStyle, mediumStyle,
			menuFont, messageFont, normalStyle, popupTitleFont, rowFont, smallFont, smallLabelStyle, smallStyle,
			textFont, textStyle, timerLabelStyle, titleFont, titleStyle, valueFont, valueStyle, whiteFont;
	public TextFieldStyle inputFont, inputStyle, textFieldStyle;
	public ScrollPaneStyle scrollPaneStyle;
	public TextButtonStyle deleteButtonStyle;
	public WindowStyle windowStyle;
	private final Array<Disposable> loaded = new Array<Disposable>();

	/** Loads everything; called from MainGame.create(), once Gdx is up. */
	public void load() {
		atlas = new TextureAtlas(Gdx.files.internal("data/ui.atlas"));
		// The three atlas fields are one object, so code using any of them finds the same regions.
		gameAtlas = atlas;
		keyboardAtlas = atlas;
		backgroundTexture = new Texture(Gdx.files.internal("data/background.png"));

		sprites = new HashMap<String, TextureRegion>();
		// Regions that share a name but differ in index land on one key, so the last such region
		// in the atlas wins.
		for (TextureAtlas.AtlasRegion region : atlas.getRegions()) {
			sprites.put(region.name, region);
		}
		coinFront = atlas.findRegion("coin_front");
		coinBack = atlas.findRegion("coin_back");
		// Indexed lookups run from 0 to count minus 1; cards get 53 slots, and BaseScreen deals
		// face-down cards as id 52, the last one.
		cardTextures = regions("card", 53);
		avatars = regions("avatar", 10);
		portraits = regions("portrait", 7);
		// The two badges per row come from the flat index i * 2 + j, so badges[3][1] is badge 7.
		badges = new TextureRegion[9][2];
		for (int i = 0; i < badges.length; i++) {
			for (int j = 0; j < badges[i].length; j++) {
				badges[i][j] = atlas.findRegion("badge", i * 2 + j);
			}
		}
		overlayTextures = new TextureRegion[][] { regions("overlay", 1) };

		fontBase = new BitmapFont();
		// Chained assignment: all these names refer to the one default font.
		buttonFont = fontButton = linkFont = tabFont = tabStyle = toastFont = fontBase;
		// All these names share one LabelStyle instance, so changing a field on any of them
		// changes every label style listed; only goldFont is separate.
		font = badgeFont = badgeStyle = balanceFont = betLabelStyle = bodyFont = buttonLabelFont = buttonStyle =
				coinStyle = contactFont = contentFont = contentStyle = detailFont = fontBalance = fontBet = fontCaption =
				fontCountdown = fontMedium = fontNumber = fontSmall = fontTitle = headerFont = headerLabelStyle =
				headerStyle = highlightLabelStyle = idFont = infoFont = infoStyle = itemFont = labelFont = labelFontLarge =
				labelFontSmall = labelFontWrap = labelStyle = largeTitleStyle = marqueeFont = mediumLabelStyle =
				mediumStyle = menuFont = messageFont = normalStyle = popupTitleFont = rowFont = smallFont =
				smallLabelStyle = smallStyle = textFont = textStyle = timerLabelStyle = titleFont = titleStyle =
				valueFont = valueStyle = whiteFont = new LabelStyle(fontBase, Color.WHITE);
		goldFont = new LabelStyle(fontBase, Color.GOLD);

		// The same focus region serves as both cursor and selection, with textbox as the
		// background; the three names share one style.
		inputFont = inputStyle = textFieldStyle = new TextFieldStyle(fontBase, Color.WHITE, drawable("focus"),
				drawable("focus"), drawable("textbox"));
		scrollPaneStyle = new ScrollPaneStyle();
		// Nine-patches with 5-pixel borders on every side, so the key images stretch without
		// distorting their edges; there is no checked state.
		deleteButtonStyle = new TextButtonStyle(
				new NinePatchDrawable(new NinePatch(keyboardAtlas.findRegion("default_btn_keyboard_key_normal1"), 5, 5, 5, 5)),
				new NinePatchDrawable(new NinePatch(keyboardAtlas.findRegion("default_btn_keyboard_key_pressed"), 5, 5, 5, 5)),
				null, fontBase);
		deleteButtonStyle.fontColor = Color.BLACK;
		windowStyle = new WindowStyle(fontBase, Color.WHITE, drawable("dim"));

		// The Skin is built on the atlas; the scroll style is registered under "default" and the
		// slider under "taoban-horizontal", the names widgets look them up by.
		skin = new Skin(atlas);
		skin.add("default", scrollPaneStyle);
		skin.add("taoban-horizontal", new SliderStyle(drawable("slider"), drawable("slider_knob")));
		// Only the skin, background texture and font are registered here; styles need no disposal,
		// and sounds add themselves in sound() and music().
		loaded.add(skin);
		loaded.add(backgroundTexture);
		loaded.add(fontBase);

		loadSounds();
	}

	/**
	 * findRegion returns null for a missing index, so a short atlas leaves null entries instead of
	 * failing here.
	 */
	private TextureRegion[] regions(String name, int count) {
		TextureRegion[] result = new TextureRegion[count];
		for (int i = 0; i < count; i++) {
			result[i] = atlas.findRegion(name, i);
		}
		return result;
	}

	private TextureRegionDrawable drawable(String name) {
		return new TextureRegionDrawable(atlas.findRegion(name));
	}

	/** Every sound and music field of GameState gets its own instance of the silent clip. */
	private void loadSounds() {
		// Needs GameState's singleton; each field below gets a separate instance, so stopping one
		// does not stop another.
		GameState state = GameState.getInstance();
		state.bgMusic = music();
		state.ambientMusic = music();
		state.sfxTap = sound();
		state.sfxBet = sound();
		state.sfxHit = sound();
		state.sfxNext = sound();
		state.sfxSkip = sound();
		state.sfxDone = sound();
		state.sfxReady = sound();
		state.sfxPlace = sound();
		state.sfxClick = sound();
		state.sfxCoin = sound();
		state.sfxError = sound();
		state.sfxOpen = sound();
		state.sfxClose = sound();
		state.sfxTick = sound();
		state.sfxDeal = sound();
		state.sfxChip = sound();
		state.sfxStart = sound();
		state.sfxStop = sound();
		state.sfxWin = sound();
		state.sfxLose = sound();
		state.sfxFlip = sound();
		state.sfxShuffle = sound();
		state.sfxAlert = sound();
		state.sfxRoll = sound();
	}

	private static FileHandle silentClip() {
		return Gdx.files.internal("data/sound/silent.wav");
	}

	private Sound sound() {
		Sound sound = Gdx.audio.newSound(silentClip());
		// Recorded so that dispose() frees it.
		loaded.add(sound);
		return sound;
	}

	private Music music() {
		Music music = Gdx.audio.newMusic(silentClip());
		loaded.add(music);
		return music;
	}

	/** Frees what load() made; the Skin frees the atlas it was built on. */
	public void dispose() {
		// Clearing the list afterwards means a second dispose() frees nothing twice.
		for (Disposable disposable : loaded) {
			disposable.dispose();
		}
		loaded.clear();
	}
}
