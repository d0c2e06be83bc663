package fpt.sonyTV.search;

/**
 * Keeps the focused space bar's id, as KeyDefaultFocusListener does.
 */
class SpaceDefaultFocusListener extends KeyDefaultFocusListener {

	SpaceDefaultFocusListener(SearchVodActivity activity, KeyItemDefault key) {
		super(activity, key);
	}
}
