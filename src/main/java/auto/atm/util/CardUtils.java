/*
 * Groups card codes into melds. Runs within one suit come first, then sets of one rank, then the
 * leftovers, and each group is returned sorted in ascending order.
 */
package auto.atm.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Card rules shared by the card tables. A code's suit is code / 13, its rank code % 13. */
public final class CardUtils {
	private CardUtils() {
	}

	/**
	 * Splits cards laid on the table into melds: first runs (three or more consecutive ranks of one
	 * suit), then sets (three or more of one rank) among the rest. Cards in no meld come last, as one
	 * group. extra (may be null) holds more cards to group with ids.
	 */
	public static int[][] group(int[] ids, int[] extra) {
		List<Integer> rest = new ArrayList<Integer>();
		for (int id : ids) rest.add(id);
		if (extra != null) for (int id : extra) rest.add(id);
		// Suit first, then rank, so a run's cards sit next to each other.
		rest.sort(null);
		List<int[]> groups = new ArrayList<int[]>();
		int start = 0;
		while (start < rest.size()) {
			// A run grows only while codes go up by one and stay in the starting suit. So 12 (suit
			// 0, rank 12) never runs on into 13 (suit 1, rank 0).
			int end = start + 1;
			while (end < rest.size() && rest.get(end) == rest.get(end - 1) + 1 && rest.get(end) / 13 == rest.get(start) / 13) end++;
			if (end - start >= 3) {
				groups.add(toArray(rest.subList(start, end)));
				// After a run is cleared, start stays put, so scanning goes on from the same
				// index. A run takes its whole stretch, even a card that a set could have used.
				rest.subList(start, end).clear();
			} else {
				start++;
			}
		}
		// Example: 3, 4, 5, 9, 17, 30, 43 gives the run [3, 4, 5], then the rank-4 set [17, 30,
		// 43], then the leftovers [9]. Empty input gives an empty array.
		for (int rank = 0; rank < 13; rank++) {
			List<Integer> set = new ArrayList<Integer>();
			for (int id : rest) if (id % 13 == rank) set.add(id);
			if (set.size() >= 3) {
				groups.add(toArray(set));
				rest.removeAll(set);
			}
		}
		if (!rest.isEmpty()) groups.add(toArray(rest));
		return groups.toArray(new int[0][]);
	}

	private static int[] toArray(List<Integer> list) {
		int[] result = new int[list.size()];
		for (int i = 0; i < result.length; i++) result[i] = list.get(i);
		Arrays.sort(result);
		return result;
	}
}
