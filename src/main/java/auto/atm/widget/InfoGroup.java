/*
 * Holds two left-aligned labels, each 300 wide: one uses the large label font and one the small.
 * Both branches build the same labels. The only difference is that a board which is a TableScreen
 * also gets the whole group scaled to 0.8.
 */
package auto.atm.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.lobby.game.xocdia.TableScreen;
import auto.atm.lobby.widget.Board;
import auto.atm.core.Assets;

import com.badlogic.gdx.utils.Align;

/** 
 * Class component chứa thông tin tại bàn
 */
public final class InfoGroup extends Group {
	public Label primaryLabel;
	public Label secondaryLabel;
	public InfoGroup(Board board){
		if(board instanceof TableScreen){
			primaryLabel = new Label("", Assets.getInstance().labelFontLarge);
			primaryLabel.setWidth(300);
			primaryLabel.setAlignment(Align.left);
			// Both labels start at the same origin and overlap, so callers that want them apart
			// must move one of them.
			primaryLabel.setPosition(0, 0);
			
			secondaryLabel = new Label("", Assets.getInstance().labelFontSmall);
			secondaryLabel.setWidth(300);
			secondaryLabel.setAlignment(Align.left);
			secondaryLabel.setPosition(0, 0);
			
			addActor(primaryLabel);
			addActor(secondaryLabel);
			
			setWidth(300);
			// Scale applies to the children, so the text draws at 80% size, and the 300 width
			// covers only 240 on screen.
			setScale(0.8F);
		}
		
		else{
			primaryLabel = new Label("", Assets.getInstance().labelFontLarge);
			primaryLabel.setWidth(300);
			primaryLabel.setAlignment(Align.left);
			primaryLabel.setPosition(0, 0);
			
			secondaryLabel = new Label("", Assets.getInstance().labelFontSmall);
			secondaryLabel.setWidth(300);
			secondaryLabel.setAlignment(Align.left);
			secondaryLabel.setPosition(0, 0);
			
			addActor(primaryLabel);
			addActor(secondaryLabel);
			
			setWidth(300);
		}
	}

}
