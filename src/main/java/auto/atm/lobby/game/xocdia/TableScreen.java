package auto.atm.lobby.game.xocdia;

import auto.atm.MainGame;
import auto.atm.lobby.widget.Board;

/** The dice table (issue 13 builds it out; this is the bare type InfoGroup tests for). */
public class TableScreen extends Board {
	public TableScreen(MainGame game) {
		super(game, 9);
	}
}
