/*
 * Runnable that calls the seat's showOptions with all three flags false; TwoCardSeat posts it for
 * every table button.
 */
package auto.atm.scene;

/** After a seat's action id: the seat's action options close. */
final class ResultRefreshTask implements Runnable {
	private final TwoCardSeat seat;

	ResultRefreshTask(TwoCardSeat seat) {
		this.seat = seat;
	}

	@Override
	public void run() {
		seat.showOptions(false, false, false);
	}
}
