/*
 * Moves the floating button with the finger, keeps it fully on screen and, on release, slides it
 * to the nearest edge. Drag start makes the button translucent and stops pending actions. Touch
 * down and touch up restore full opacity, and release schedules the same delayed fade that
 * DraggableTaixiuButton.setVisible uses. drag, dragStop and touchUp clamp the position in the same
 * way.
 */
package auto.atm.taixiu;

import auto.atm.MainGame;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class TaixiuDragListener extends DragListener
{
    final DraggableTaixiuButton button;

    TaixiuDragListener(DraggableTaixiuButton button) {
        this.button = button;
    }

    @Override
    public final void drag(InputEvent event, float x, float y, int pointer) {
        super.drag(event, x, y, pointer);
        // x and y are local to the button, so subtracting half its size centers it under the touch
        // point. The result is then clamped to 0..width−w and 0..height−h.
        float newX = this.button.getX() + x - this.button.getWidth() / 2.0F;
        float newY = this.button.getY() + y - this.button.getHeight() / 2.0F;
        if(newX <= 0.0F) {
            newX = 0.0F;
        }

        if(newX >= (float)MainGame.width - this.button.getWidth()) {
            newX = (float)MainGame.width - this.button.getWidth();
        }

        newY = newY <= 0.0F?0.0F:newY;
        if(newY >= (float)MainGame.height - this.button.getHeight()) {
            newY = (float)MainGame.height - this.button.getHeight();
        }

        this.button.setPosition(newX, newY);
    }

    @Override
    public final void dragStart(InputEvent event, float x, float y, int pointer) {
        // The button is translucent while dragged. Clearing actions cancels a running slide or
        // fade so that it does not fight the drag.
        this.button.getColor().a = 0.3F;
        this.button.clearActions();
        super.dragStart(event, x, y, pointer);
    }

    @Override
    public final void dragStop(InputEvent event, float x, float y, int pointer) {
        super.dragStop(event, x, y, pointer);
        float newX = this.button.getX() + x - this.button.getWidth() / 2.0F;
        float newY = this.button.getY() + y - this.button.getHeight() / 2.0F;
        if(newX <= 0.0F) {
            newX = 0.0F;
        }

        if(newX >= (float)MainGame.width - this.button.getWidth()) {
            newX = (float)MainGame.width - this.button.getWidth();
        }

        newY = newY <= 0.0F?0.0F:newY;
        if(newY >= (float)MainGame.height - this.button.getHeight()) {
            newY = (float)MainGame.height - this.button.getHeight();
        }

        this.button.setPosition(newX, newY);
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.button.getColor().a = 1.0F;
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.button.getColor().a = 1.0F;
        super.touchUp(event, x, y, pointer, button);
        float newX = this.button.getX() + x - this.button.getWidth() / 2.0F;
        float newY = this.button.getY() + y - this.button.getHeight() / 2.0F;
        if(newX <= 0.0F) {
            newX = 0.0F;
        }

        if(newX >= (float)MainGame.width - this.button.getWidth()) {
            newX = (float)MainGame.width - this.button.getWidth();
        }

        if(newY <= 0.0F) {
            newY = 0.0F;
        }

        if(newY >= (float)MainGame.height - this.button.getHeight()) {
            newY = (float)MainGame.height - this.button.getHeight();
        }

        // Snap to the nearest screen edge
        float distanceX = newX < (float)(MainGame.width / 2) ? newX : Math.abs(newX - (float)MainGame.width);
        float distanceY = newY < (float)(MainGame.height / 2) ? newY : Math.abs(newY - (float)MainGame.height);
        float targetX = 0.0F;
        if(distanceX < distanceY) {
            if(newX > (float)(MainGame.width / 2)) {
                targetX = (float)MainGame.width - this.button.getWidth();
            }
        } else if(!(newY < (float)(MainGame.height / 4)) && !(newY > (float)(MainGame.height * 3 / 4))) {
            if(newX > (float)(MainGame.width / 2)) {
                targetX = (float)MainGame.width - this.button.getWidth();
            }
        } else if(newY > (float)(MainGame.height / 2)) {
            newY = (float)MainGame.height - this.button.getHeight();
            targetX = newX;
        } else {
            newY = 0.0F;
            targetX = newX;
        }

        // Clearing drops any earlier fade or move. The 0.2 s sine-out slide and the fade 5 s later
        // then run side by side.
        this.button.clearActions();
        this.button.addAction(Actions.moveTo(targetX, newY, 0.2F, com.badlogic.gdx.math.Interpolation.sineOut));
        this.button.addAction(Actions.delay(5.0F, Actions.alpha(0.3F, 0.3F)));
    }
}
