package fpt.sonyTV.search;

/**
 * A key of the symbol keyboard: a KeyItemDefault with its type ("_" the space bar, "&123" the
 * switch back to letters, "key" the others).
 */
class KeyItem extends KeyItemDefault {
	private final String type;

	KeyItem(int id, String label, float weight, String type) {
		super(id, label, weight);
		this.type = type;
	}

	String getType() {
		return type;
	}
}
