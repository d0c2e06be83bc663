package fpt.sonyTV.search;

/**
 * The clear-all button focused: -2 is where focus comes back to.
 */
class ClearAllFocusListener extends ClearFocusListener {

	ClearAllFocusListener(SearchVodActivity activity) {
		super(activity, -2);
	}
}
