package auto.atm.taixiu;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;
import auto.atm.screen.Game;
import auto.atm.util.ResourceUtil;

final class TaixiuClickListener extends ClickListener
{
    final DraggableTaixiuButton button;
    final Game gameScreen;

    TaixiuClickListener(DraggableTaixiuButton button, Game gameScreen) {
        this.button = button;
        this.gameScreen = gameScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Releasing after a drag still reaches clicked. This check stops a drag from opening the
        // screens.
        if(!this.button.dragListener.isDragging()) {
            this.gameScreen.taiXiuScreen.open();
            ResourceUtil.onTaiXiuOpened();
            this.gameScreen.betResultScreen.show();
        }

        super.clicked(event, x, y);
    }
}
