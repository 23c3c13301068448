package auto.atm.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;

/** Class tạo đối tượng lá bài */
public final class Card extends Group{
	public boolean faceUp;
	float flipProgress = 0;
	private TextureRegion frontTexture;
	private TextureRegion backTexture = Assets.getInstance().atlas.findRegion("cardmo");
	boolean animating = false;
	/**
	 * Maps an index from 0 to 52 to a cardTextures slot. It must be set through setDeckMode before
	 * setIndex runs. The chosen array is shared, not copied.
	 */
	public static int[] currentDeck;
	static int[] orderedIndices = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
									14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26,
									27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41,
									42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52};

	/**
	 * Within each block of 13, the first two slots move to the end. For example, index 0 maps to
	 * 2, index 11 maps to 0, and 52 maps to itself.
	 */
	public static int[] shuffleOrder = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 0, 1,
									15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 13, 14,
									28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 26, 27,
									41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 39, 40, 52};
	boolean selectedFlag = false;
	public int index;
	public boolean highlighted = false;
	
	public Card(){
		// Shows texture 51 until setIndex picks a card.
		frontTexture = Assets.getInstance().cardTextures[51];
		setWidth(frontTexture.getRegionWidth() * 0.9F);
		setHeight(frontTexture.getRegionHeight() * 0.9F);
		setOrigin(getWidth()/2, getHeight()/2);
	}
	
	public Card(byte mode){
		frontTexture = Assets.getInstance().cardTextures[51];
		// Drawn at 0.75 of texture size, which matches the small-card size getters.
		setWidth(frontTexture.getRegionWidth() * 0.75F);
		setHeight(frontTexture.getRegionHeight() * 0.75F);
		setOrigin(getWidth()/2, getHeight()/2);
	}
	
	public final void setFaceUp(boolean faceUp) {
		this.faceUp = faceUp;
		animating = false;
	}

	public final void setIndex(int index) {
		// Indices out of range, including negative ones, clamp to 52.
		if(index > 52 )index = 52;
		if(index < 0 )index = 52;
		this.index = index;
		frontTexture = Assets.getInstance().cardTextures[currentDeck[index]];
		// A new card always starts face-down and unlifted.
		faceUp =  false;
		flipProgress = 0;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(faceUp){
			// flipProgress eases toward 40 when face up and toward 0 otherwise. Each draw covers
			// half the remaining gap times parentAlpha. At alpha 1 from zero this gives 20, 30, 35
			// and so on, per frame rather than per second.
			if(flipProgress < 40){
				flipProgress += (40 - flipProgress) * parentAlpha / 2;
			}else{
				flipProgress = 40;
			}
		}else{
			if(flipProgress > 0){
				flipProgress += (0 - flipProgress) * parentAlpha / 2;
			}else{
				flipProgress = 0;
			}
		}
		
		batch.setColor(getColor());
		// The card texture is drawn after the children, raised by flipProgress.
		batch.draw(frontTexture, getX(), getY() + flipProgress, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		
		if(highlighted){
			// When highlighted, the back texture is drawn on top of the front.
			batch.draw(backTexture, getX(), getY() + flipProgress, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		}
	}
	
	/**
	 * Lấy width của lá bài kích thước lớn
	 * @return width of card
	 */
	public static float getLargeCardWidth(){
		return Assets.getInstance().cardTextures[0].getRegionWidth() * 0.9F;
	}
	/**
	 * Lấy width của lá bài kích thước nhỏ
	 * @return width of card
	 */
	public static float getSmallCardWidth(){
		return Assets.getInstance().cardTextures[0].getRegionWidth() * 0.75F;
	}
	/**
	 * Lấy height của lá bài kích thước lớn
	 * @return height of card
	 */
	public static float getLargeCardHeight(){
		return Assets.getInstance().cardTextures[0].getRegionHeight() * 0.9F;
	}
	/**
	 * Lấy height của lá bài kích thước nhỏ
	 * @return height of card
	 */
	public static float getSmallCardHeight(){
		return Assets.getInstance().cardTextures[0].getRegionHeight() * 0.75F;
	}

	/***
	 * Chọn bảng thứ tự lá bài
	 * @param deckMode 0: thứ tự gốc, khác 0: thứ tự đã đổi
	 */
	public static void setDeckMode(int deckMode){
		// 0 selects natural order. Any other value selects the rotated table.
		if(deckMode == 0)
			currentDeck = orderedIndices;
		else
			currentDeck = shuffleOrder;
	}
}
