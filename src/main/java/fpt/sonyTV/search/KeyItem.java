package fpt.sonyTV.search;

/**
 * A key of the symbol keyboard: its view id (its place in the layout), its label (HTML), its share
 * of the row and its type ("_" the space bar, "&123" the switch back to letters, "key" the others).
 */
class KeyItem {
	private final int id;
	private final String label;
	private final float weight;
	private final String type;

	KeyItem(int id, String label, float weight, String type) {
		this.id = id;
		this.label = label;
		this.weight = weight;
		this.type = type;
	}

	int getId() {
		return id;
	}

	String getLabel() {
		return label;
	}

	float getWeight() {
		return weight;
	}

	String getType() {
		return type;
	}
}
