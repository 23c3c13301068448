/*
 * Maps the keys ":1" to ":12" to the atlas regions "emo1" to "emo12", filled once when the class
 * loads.
 */
package auto.atm.widget;

import java.util.HashMap;

/** The emoticon keys a chat line may carry, each with the atlas region it shows. */
public final class BubbleMessages {
	public static final HashMap<String, String> messages = new HashMap<String, String>();

	static {
		for (int i = 1; i <= 12; i++) {
			messages.put(":" + i, "emo" + i);
		}
	}

	private BubbleMessages() {
	}
}
