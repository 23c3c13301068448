/*
 * Shows a countdown bar over an icon for a SamBoard. start begins a run, and each act call
 * advances the fill until the duration has passed. When time runs out, it hides the board's left
 * and right panels, refreshes the board, resets itself and then calls the subclass's onComplete,
 * in that order. Touches go to a TimerBarListener.
 */
package auto.atm.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import auto.atm.game.lobby.table.SamBoard;
import auto.atm.core.Assets;
import auto.atm.sprite.ProgressSprite;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public abstract class TimerBar extends Group {
	public boolean running;
	private ProgressSprite progressBar;
	private Image icon;
	private SamBoard table;
	
	/**
	 * Compared with the sum of act deltas, which libGDX gives in seconds.
	 */
	private int duration;
	private float elapsed = 0;
	public abstract void onComplete();
	public TimerBar(SamBoard table){
		progressBar = new ProgressSprite(Assets.getInstance().atlas.findRegion("timebaoxam"), new com.badlogic.gdx.graphics.g2d.Sprite());
		
		setSize(progressBar.getWidth(), progressBar.getHeight());
		
		icon = new Image(Assets.getInstance().atlas.findRegion("btn_baosam"));
		icon.setSize(icon.getWidth() * 2, icon.getHeight() * 2);
		icon.setPosition(getWidth()/2 - icon.getWidth()/2, getHeight()/2 - icon.getHeight()/2);
		icon.setTouchable(Touchable.disabled);
		progressBar.setTouchable(Touchable.disabled);
		setOrigin(getWidth()/2, getHeight()/2);
		addActor(icon);
		
		addActor(progressBar);
		this.table = table;
		addListener(new TimerBarListener(this));
	}
	
	public final void start(int duration){ 
		this.duration = duration;
		this.elapsed = 0;
		running = true;
		progressBar.setVisible(true);
		toFront();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(running){
			elapsed += delta;

			if(elapsed < duration){
				float progress;
				if( duration == 0)
					progress = 1;
				else
					progress = elapsed * 100 / duration;
				progressBar.setProgress(progress);
			}else{
				SamBoard t = table;
				t.leftPanel.setVisible(false);
				t.rightPanel.setVisible(false);
				t.refresh();
				
				// reset clears running before onComplete, so onComplete can call start to begin a
				// new run without it being undone.
				reset();
				onComplete();
			}
		}else{
			// While idle, elapsed is held at 0.
			elapsed = 0;
		}
	}
	
	public final void reset(){
		progressBar.setProgress(0);
		running = false;
		progressBar.setVisible(false);
	}
}
