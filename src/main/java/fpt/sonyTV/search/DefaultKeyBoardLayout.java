package fpt.sonyTV.search;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter keyboard, four rows of ten shares: the digits, then the letters in QWERTY order, the
 * last row ending with the space bar and the switch to symbols.
 */
class DefaultKeyBoardLayout {
	private static final String[][] ROWS = {
			{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
			{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p"},
			{"a", "s", "d", "f", "g", "h", "j", "k", "l"},
			{"z", "x", "c", "v", "b", "n", "m", "_", "&123"}};
	private final List<KeyItemDefault> keys = new ArrayList<>();
	private final int[] rowEnds = new int[ROWS.length];

	DefaultKeyBoardLayout() {
		for (int row = 0; row < ROWS.length; row++) {
			for (String label : ROWS[row]) {
				keys.add(new KeyItemDefault(keys.size(), label, label.equals("_") ? 2 : 1));
			}
			rowEnds[row] = keys.size();
		}
	}

	List getKeys() {
		return keys;
	}

	int size() {
		return keys.size();
	}

	int firstRowEnd() {
		return rowEnds[0];
	}

	int secondRowEnd() {
		return rowEnds[1];
	}

	int thirdRowEnd() {
		return rowEnds[2];
	}

	KeyItemDefault getKey(String label) {
		for (KeyItemDefault key : keys) {
			if (key.getLabel().equals(label)) {
				return key;
			}
		}
		return null;
	}
}
