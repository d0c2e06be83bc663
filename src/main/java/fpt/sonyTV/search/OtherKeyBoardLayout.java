package fpt.sonyTV.search;

/**
 * The symbol keyboard, three rows of five shares; the third row, after its blank, holds the full
 * stop, the space bar and the switch back to letters. Built as DefaultKeyBoardLayout is.
 */
class OtherKeyBoardLayout extends DefaultKeyBoardLayout {
	private static final String[][] ROWS = {
			{"!", "@", "#", "$", "%"},
			{"&amp;", "*", "(", ")", "-"},
			{".", "_", "&123"}};

	OtherKeyBoardLayout() {
		super(ROWS);
	}

	@Override
	KeyItemDefault newKey(int id, String label) {
		if (label.equals("_")) {
			return new KeyItem(id, label, 1.5f, "_");
		} else if (label.equals("&123")) {
			return new KeyItem(id, "ABC", 1, "&123");
		}
		return new KeyItem(id, label, 1, "key");
	}
}
