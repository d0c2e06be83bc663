package fpt.sonyTV.search;

/**
 * A key of the letter keyboard: its view id (its place in the layout), its label ("_" the space
 * bar, "&123" the switch to symbols) and its share of the row.
 */
class KeyItemDefault {
	private final int id;
	private final String label;
	private final float weight;

	KeyItemDefault(int id, String label, float weight) {
		this.id = id;
		this.label = label;
		this.weight = weight;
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
}
