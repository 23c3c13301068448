package auto.atm.scene;

/** After a seat's action id: the seat's action options close. */
final class ResultRefreshTask implements Runnable {
	private final ArenaResultPanel panel;

	ResultRefreshTask(ArenaResultPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.showOptions(false, false, false);
	}
}
