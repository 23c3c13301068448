/*
 * Press feedback and click dispatch for a GoldOptionButton. Pressing scales the tile to 1.1,
 * releasing restores 1, and a completed click calls onPurchase.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class GoldOptionListener extends ClickListener {
	final GoldOptionButton option;

	final AgentDialog screen9;

	GoldOptionListener(GoldOptionButton option, AgentDialog screen) {
		this.option = option;
		this.screen9 = screen;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		option.onPurchase();
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
			final int button) {
		option.setScale(1.1f);
		return super.touchDown(event, x, y, pointer, button);

	}

	@Override
	public final void touchUp(final InputEvent event, final float x, final float y, final int pointer,
			final int button) {
		// ClickListener.touchUp calls clicked when the release lands over the actor, so onPurchase
		// runs before the scale is reset.
		super.touchUp(event, x, y, pointer, button);
		option.setScale(1f);
	}
}
