/*
 * A tap handler that forwards taps to its TimerBar only while the bar is running.
 */
package auto.atm.widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A tap on the running bar: its onComplete runs while the bar still runs (the player acted in
 * time, e.g. declared), then the bar stops. At expiry onComplete runs after the bar has stopped.
 */
public class TimerBarListener extends ClickListener {
	private final TimerBar timerBar;

	public TimerBarListener(TimerBar timerBar) {
		this.timerBar = timerBar;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Taps on a stopped bar are ignored. onComplete is called before reset, so it still sees
		// running as true.
		if (!timerBar.running) return;
		timerBar.onComplete();
		timerBar.reset();
	}
}
