/*
 * Shows a remaining time as a centered "MM:SS" label that counts itself down every frame and hides
 * once less than a second is left. setTime starts or stops the count, and act subtracts the
 * frame's delta time from Gdx.graphics and reformats the text.
 */
package auto.atm.taixiu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class CountdownLabel extends Group
{
    public Label   timeLabel;
    float   remainingTime;

    public CountdownLabel(float width, float height, Label.LabelStyle style) {
        this.setSize(width, height);
        // Not touchable, so touches pass through to the actors beneath it.
        this.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        this.remainingTime = 0.0F;
        this.timeLabel = new Label("00:00", style);
        this.timeLabel.setSize(this.getWidth(), this.getHeight());
        this.timeLabel.setAlignment(1);
        this.addActor(this.timeLabel);
        this.setTime(0.0F);
    }

    /**
     * Any value at or below zero hides the label and stops the count, because act only does work
     * while the time is positive.
     */
    public final void setTime(float time) {
        this.remainingTime = time;
        if (this.remainingTime > 0.0F) {
            this.timeLabel.setVisible(true);
        } else {
            this.timeLabel.setVisible(false);
        }

    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        if (this.remainingTime > 0.0F) {
            delta = com.badlogic.gdx.Gdx.graphics.getDeltaTime();
            this.remainingTime -= delta;
            // The float is truncated before dividing: 75.4 s becomes 75, which is 1 minute and 15
            // seconds, shown as "01:15". Below one second both parts are 0, so the label shows
            // "00:00" and hides.
            int minutes = (int)this.remainingTime / 60;
            int seconds = (int)this.remainingTime % 60;
            if (minutes <= 0 && seconds <= 0) {
                this.timeLabel.setText("00:00");
                this.setTime(0.0F);
            } else {
                Label label = this.timeLabel;
                StringBuilder builder = new StringBuilder();
                Object minutesText = minutes >= 10 ? Integer.valueOf(minutes) : "0" + minutes;
                label.setText(builder.append(minutesText).append(":").append(seconds >= 10 ? Integer.valueOf(seconds) : "0" + seconds).toString());
            }
        }

    }
}
