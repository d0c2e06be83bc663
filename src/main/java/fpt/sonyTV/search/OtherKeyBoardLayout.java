package fpt.sonyTV.search;

import java.util.ArrayList;
import java.util.List;

/**
 * The symbol keyboard, three rows of five shares; the third row, after its blank, holds the full
 * stop, the space bar and the switch back to letters.
 */
class OtherKeyBoardLayout {
	private static final String[][] ROWS = {
			{"!", "@", "#", "$", "%"},
			{"&amp;", "*", "(", ")", "-"},
			{".", "_", "&123"}};
	private final List<KeyItem> keys = new ArrayList<>();
	private final int[] rowEnds = new int[ROWS.length];

	OtherKeyBoardLayout() {
		for (int row = 0; row < ROWS.length; row++) {
			for (String label : ROWS[row]) {
				if (label.equals("_")) {
					keys.add(new KeyItem(keys.size(), label, 1.5f, "_"));
				} else if (label.equals("&123")) {
					keys.add(new KeyItem(keys.size(), "ABC", 1, "&123"));
				} else {
					keys.add(new KeyItem(keys.size(), label, 1, "key"));
				}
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
}
