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
	private final int[] rowEnds;

	DefaultKeyBoardLayout() {
		this(ROWS);
	}

	DefaultKeyBoardLayout(String[][] rows) {
		rowEnds = new int[rows.length];
		for (int row = 0; row < rows.length; row++) {
			for (String label : rows[row]) {
				keys.add(newKey(keys.size(), label));
			}
			rowEnds[row] = keys.size();
		}
	}

	/** The key of this label at this place; the space bar takes two shares. */
	KeyItemDefault newKey(int id, String label) {
		return new KeyItemDefault(id, label, label.equals("_") ? 2 : 1);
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
