/*
 * Posted task that hides the hint image of the seat reached through the ArenaBadgeShower's Owner
 * field.
 */
package auto.atm.scene;

/** Hides the hand badge that ArenaBadgeShower put on the hint image. */
final class BadgeHider implements Runnable {
	private final ArenaBadgeShower shower;

	BadgeHider(ArenaBadgeShower shower) {
		this.shower = shower;
	}

	@Override
	public void run() {
		shower.Owner.hintImage.setVisible(false);
	}
}
